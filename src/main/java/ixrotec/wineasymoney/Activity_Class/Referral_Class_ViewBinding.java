/*
 * Binds a Referral_Class screen's views to its fields: a redeem-now label, a referral text input,
 * coin and title labels and a back icon. Redeem-now and back taps both reach target.onClick
 * through debouncing listeners. unbind clears every field and both listeners, and fails on a
 * second call.
 */
package ixrotec.wineasymoney.Activity_Class;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixrotec.wineasymoney.R;

public final class Referral_Class_ViewBinding implements Unbinder {
  private Referral_Class target;

  private View redeemNowView;

  private View backView;

  public Referral_Class_ViewBinding(final Referral_Class target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused for the field, the stored reference and the listener,
    // so all three point at the same instance.
    view = Utils.findRequiredView(source, R.id.tv_redeem_now, "field 'tv_redeem_now' and method 'onClick'");
    target.tv_redeem_now = Utils.castView(view, R.id.tv_redeem_now, "field 'tv_redeem_now'", TextView.class);
    redeemNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_referral = Utils.findRequiredViewAsType(source, R.id.et_referral, "field 'et_referral'", EditText.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Referral_Class target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from calling
    // setOnClickListener on redeemNowView, which the first pass set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_redeem_now = null;
    target.et_referral = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.iv_back = null;

    redeemNowView.setOnClickListener(null);
    redeemNowView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
