/*
 * Binds an Invite_Friends_Class screen. The invite row and back image are stored on target with
 * debounced clicks to target.onClick, while the invite-code, coin and title texts are stored
 * plain. unbind clears the five fields, then detaches both listeners through the two view
 * references kept here.
 */
package ixrotec.wineasymoney.Activity_Class;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixrotec.wineasymoney.R;

public final class Invite_Friends_Class_ViewBinding implements Unbinder {
  private Invite_Friends_Class target;

  private View viewLvInviteFriends;

  private View viewIvBack;

  public Invite_Friends_Class_ViewBinding(final Invite_Friends_Class target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a LinearLayout, throws here before any other field is
    // bound.
    view = Utils.findRequiredView(source, R.id.lv_invite_friends, "field 'lv_invite_friends' and method 'onClick'");
    target.lv_invite_friends = Utils.castView(view, R.id.lv_invite_friends, "field 'lv_invite_friends'", LinearLayout.class);
    viewLvInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This class only stores tv_invite_code and never writes to it.
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Invite_Friends_Class target = this.target;
    // Fails when unbind already ran, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_invite_friends = null;
    target.tv_invite_code = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.iv_back = null;

    // Both listeners captured target, so removing them ends onClick calls into the cleared screen.
    viewLvInviteFriends.setOnClickListener(null);
    viewLvInviteFriends = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
