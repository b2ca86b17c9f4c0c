/*
 * Assigns a Special_Offers_Class screen's offer list, coin and title labels, back icon and
 * not-available layout to its fields, and installs no listeners. unbind nulls those fields again
 * and throws if called twice.
 */
package ixrotec.wineasymoney.Activity_Class;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixrotec.wineasymoney.R;

public final class Special_Offers_Class_ViewBinding implements Unbinder {
  private Special_Offers_Class target;

  public Special_Offers_Class_ViewBinding(Special_Offers_Class target, View source) {
    this.target = target;

    target.list_special_offer = Utils.findRequiredViewAsType(source, R.id.list_special_offer, "field 'list_special_offer'", ListView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Unlike the back icons in the other bindings, iv_back is bound only as a field here, so any
    // click handling for it has to be set up by the target itself.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.lv_offer_not_available = Utils.findRequiredViewAsType(source, R.id.lv_offer_not_available, "field 'lv_offer_not_available'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Special_Offers_Class target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_special_offer = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.iv_back = null;
    target.lv_offer_not_available = null;
  }
}
