/*
 * Binds a Redeem_Class screen's grid, coin and title labels and back icon to its fields, and
 * forwards user input to it. A grid item tap goes to onItemClick$app_release with only the
 * position; a back tap goes to onClick. unbind clears those fields and both listeners, and may run
 * only once.
 */
package ixrotec.wineasymoney.Activity_Class;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixrotec.wineasymoney.R;

public final class Redeem_Class_ViewBinding implements Unbinder {
  private Redeem_Class target;

  /**
   * Typed as View, so both the wiring and unbind cast it to AdapterView to reach
   * setOnItemClickListener.
   */
  private View redeemGridView;

  private View backView;

  public Redeem_Class_ViewBinding(final Redeem_Class target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.grid_redeem_card, "field 'grid_redeem_card' and method 'onItemClick$app_release'");
    target.grid_redeem_card = Utils.castView(view, R.id.grid_redeem_card, "field 'grid_redeem_card'", GridView.class);
    redeemGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Only position is forwarded; parent, itemView and id are dropped, so the target must look
      // up the tapped item itself: position 2 is the grid adapter's third entry. Unlike the back
      // click, item taps are not debounced.
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick$app_release(position);
      }
    });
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
    Redeem_Class target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_redeem_card = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.iv_back = null;

    ((AdapterView<?>) redeemGridView).setOnItemClickListener(null);
    redeemGridView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
