/*
 * Binds a Dashboard_Class screen. Fifteen LinearLayout rows are looked up in source, stored on
 * target and each given a debounced listener that calls target.onClick; three more views are
 * stored without listeners. unbind nulls all eighteen target fields, then detaches the fifteen
 * listeners through the view references this class keeps. Lookups run in the order written, so a
 * missing or mistyped id throws from the constructor with the earlier fields already assigned and
 * no binding object to unbind.
 */
package ixrotec.wineasymoney.Activity_Class;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixrotec.wineasymoney.R;

public final class Dashboard_Class_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind, which uses that null to detect a repeated
   * call.
   */
  private Dashboard_Class target;

  /**
   * Each viewLv* field mirrors one clickable row so unbind can still reach it after the target's
   * own fields are nulled.
   */
  private View viewLvRedeemMoney;

  private View viewLvDailyCheckin;

  private View viewLvReferralCode;

  private View viewLvCompleteProfile;

  private View viewLvInviteFriends;

  private View viewLvRateUs;

  private View viewLvSpecialOffers;

  private View viewLvHotOffer;

  private View viewLvExtraCoins;

  private View viewLvFacebookShare;

  private View viewLvTwitterShare;

  private View viewLvGoogleShare;

  private View viewLvInstaShare;

  private View viewLvSuperRewardsVideo;

  private View viewLvFunVideo;

  /**
   * target is final so the anonymous listeners can capture it; they keep calling it even after
   * this.target is cleared, until their listener is removed.
   */
  public Dashboard_Class_ViewBinding(final Dashboard_Class target, View source) {
    this.target = target;

    // Reused for each clickable row: fetched untyped, cast into the target field, saved in its
    // viewLv* field, then given its listener.
    View view;
    // findRequiredView fails when the id is absent from source, and castView then fails if the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lv_redeem_money, "field 'lv_redeem_money' and method 'onClick'");
    target.lv_redeem_money = Utils.castView(view, R.id.lv_redeem_money, "field 'lv_redeem_money'", LinearLayout.class);
    viewLvRedeemMoney = view;
    // All fifteen listeners call the same target.onClick, so the clicked view passed in is the
    // only thing that tells the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same four steps as the redeem row; the order of the rows here decides which lookup fails
    // first when the layout is incomplete.
    view = Utils.findRequiredView(source, R.id.lv_daily_checkin, "field 'lv_daily_checkin' and method 'onClick'");
    target.lv_daily_checkin = Utils.castView(view, R.id.lv_daily_checkin, "field 'lv_daily_checkin'", LinearLayout.class);
    viewLvDailyCheckin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The referral-code row gets its own listener, separate from the referral-point view bound
    // later without one.
    view = Utils.findRequiredView(source, R.id.lv_referral_code, "field 'lv_referral_code' and method 'onClick'");
    target.lv_referral_code = Utils.castView(view, R.id.lv_referral_code, "field 'lv_referral_code'", LinearLayout.class);
    viewLvReferralCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_complete_profile, "field 'lv_complete_profile' and method 'onClick'");
    target.lv_complete_profile = Utils.castView(view, R.id.lv_complete_profile, "field 'lv_complete_profile'", LinearLayout.class);
    viewLvCompleteProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_invite_friends, "field 'lv_invite_friends' and method 'onClick'");
    target.lv_invite_friends = Utils.castView(view, R.id.lv_invite_friends, "field 'lv_invite_friends'", LinearLayout.class);
    viewLvInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_rate_us, "field 'lv_rate_us' and method 'onClick'");
    target.lv_rate_us = Utils.castView(view, R.id.lv_rate_us, "field 'lv_rate_us'", LinearLayout.class);
    viewLvRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Special offers and hot offer are separate ids with separate listeners, though both end in
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.lv_special_offers, "field 'lv_special_offers' and method 'onClick'");
    target.lv_special_offers = Utils.castView(view, R.id.lv_special_offers, "field 'lv_special_offers'", LinearLayout.class);
    viewLvSpecialOffers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_hot_offer, "field 'lv_hot_offer' and method 'onClick'");
    target.lv_hot_offer = Utils.castView(view, R.id.lv_hot_offer, "field 'lv_hot_offer'", LinearLayout.class);
    viewLvHotOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_extra_coins, "field 'lv_extra_coins' and method 'onClick'");
    target.lv_extra_coins = Utils.castView(view, R.id.lv_extra_coins, "field 'lv_extra_coins'", LinearLayout.class);
    viewLvExtraCoins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four share rows follow the same pattern. Each keeps its own viewLv* field because unbind
    // removes listeners one view at a time.
    view = Utils.findRequiredView(source, R.id.lv_facebook_share, "field 'lv_facebook_share' and method 'onClick'");
    target.lv_facebook_share = Utils.castView(view, R.id.lv_facebook_share, "field 'lv_facebook_share'", LinearLayout.class);
    viewLvFacebookShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_twitter_share, "field 'lv_twitter_share' and method 'onClick'");
    target.lv_twitter_share = Utils.castView(view, R.id.lv_twitter_share, "field 'lv_twitter_share'", LinearLayout.class);
    viewLvTwitterShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_google_share, "field 'lv_google_share' and method 'onClick'");
    target.lv_google_share = Utils.castView(view, R.id.lv_google_share, "field 'lv_google_share'", LinearLayout.class);
    viewLvGoogleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_insta_share, "field 'lv_insta_share' and method 'onClick'");
    target.lv_insta_share = Utils.castView(view, R.id.lv_insta_share, "field 'lv_insta_share'", LinearLayout.class);
    viewLvInstaShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two video rows close the clickable set; after them only plain lookups remain.
    view = Utils.findRequiredView(source, R.id.lv_super_rewards_video, "field 'lv_super_rewards_video' and method 'onClick'");
    target.lv_super_rewards_video = Utils.castView(view, R.id.lv_super_rewards_video, "field 'lv_super_rewards_video'", LinearLayout.class);
    viewLvSuperRewardsVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_fun_video, "field 'lv_fun_video' and method 'onClick'");
    target.lv_fun_video = Utils.castView(view, R.id.lv_fun_video, "field 'lv_fun_video'", LinearLayout.class);
    viewLvFunVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views get no listener, so no view field is kept for them and unbind only nulls
    // their target fields.
    target.lv_referral_point = Utils.findRequiredViewAsType(source, R.id.lv_referral_point, "field 'lv_referral_point'", LinearLayout.class);
    target.lv_profile_point = Utils.findRequiredViewAsType(source, R.id.lv_profile_point, "field 'lv_profile_point'", LinearLayout.class);
    // tv_coin is bound as a TextView, the only view here that is not a LinearLayout.
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
  }

  @Override
  public void unbind() {
    Dashboard_Class target = this.target;
    // Fails when unbind already ran, since the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared before the listeners. This order works because the listeners are
    // reached through this class's own fields, not the target's.
    target.lv_redeem_money = null;
    target.lv_daily_checkin = null;
    target.lv_referral_code = null;
    target.lv_complete_profile = null;
    target.lv_invite_friends = null;
    target.lv_rate_us = null;
    target.lv_special_offers = null;
    target.lv_hot_offer = null;
    target.lv_extra_coins = null;
    target.lv_facebook_share = null;
    target.lv_twitter_share = null;
    target.lv_google_share = null;
    target.lv_insta_share = null;
    target.lv_super_rewards_video = null;
    target.lv_fun_video = null;
    target.lv_referral_point = null;
    target.lv_profile_point = null;
    target.tv_coin = null;

    // Each listener is set to null before its reference is dropped. Skipping one would leave that
    // row calling onClick on a screen whose fields are already null.
    viewLvRedeemMoney.setOnClickListener(null);
    viewLvRedeemMoney = null;
    viewLvDailyCheckin.setOnClickListener(null);
    viewLvDailyCheckin = null;
    viewLvReferralCode.setOnClickListener(null);
    viewLvReferralCode = null;
    viewLvCompleteProfile.setOnClickListener(null);
    viewLvCompleteProfile = null;
    viewLvInviteFriends.setOnClickListener(null);
    viewLvInviteFriends = null;
    viewLvRateUs.setOnClickListener(null);
    viewLvRateUs = null;
    viewLvSpecialOffers.setOnClickListener(null);
    viewLvSpecialOffers = null;
    viewLvHotOffer.setOnClickListener(null);
    viewLvHotOffer = null;
    viewLvExtraCoins.setOnClickListener(null);
    viewLvExtraCoins = null;
    viewLvFacebookShare.setOnClickListener(null);
    viewLvFacebookShare = null;
    viewLvTwitterShare.setOnClickListener(null);
    viewLvTwitterShare = null;
    viewLvGoogleShare.setOnClickListener(null);
    viewLvGoogleShare = null;
    viewLvInstaShare.setOnClickListener(null);
    viewLvInstaShare = null;
    viewLvSuperRewardsVideo.setOnClickListener(null);
    viewLvSuperRewardsVideo = null;
    viewLvFunVideo.setOnClickListener(null);
    viewLvFunVideo = null;
  }
}
