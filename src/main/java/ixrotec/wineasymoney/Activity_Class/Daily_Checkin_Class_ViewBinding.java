/*
 * Binds a Daily_Checkin_Class screen's views. The constructor looks up each id in source, stores
 * the typed view in the matching target field, and routes clicks on the claim text and back image
 * to target.onClick; unbind later clears those fields and listeners. Construction throws as soon
 * as a required id is missing or has the wrong type.
 */
package ixrotec.wineasymoney.Activity_Class;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixrotec.wineasymoney.R;

public final class Daily_Checkin_Class_ViewBinding implements Unbinder {
  private Daily_Checkin_Class target;

  /**
   * Kept apart from target.tv_claim so unbind can still detach the listener after the target
   * fields are cleared.
   */
  private View viewTvClaim;

  private View viewIvBack;

  public Daily_Checkin_Class_ViewBinding(final Daily_Checkin_Class target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.tv_claim, "field 'tv_claim' and method 'onClick'");
    target.tv_claim = Utils.castView(view, R.id.tv_claim, "field 'tv_claim'", TextView.class);
    viewTvClaim = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the current one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_daily_chekin_points = Utils.findRequiredViewAsType(source, R.id.tv_daily_chekin_points, "field 'tv_daily_chekin_points'", TextView.class);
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
    Daily_Checkin_Class target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_claim = null;
    target.tv_daily_chekin_points = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.iv_back = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous classes.
    viewTvClaim.setOnClickListener(null);
    viewTvClaim = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
