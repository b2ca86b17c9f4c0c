/*
 * Binds an Extra_Win_Class screen. Fourteen views are looked up by id and stored on target without
 * listeners, and only the back image gets a debounced click routed to target.onClick. unbind nulls
 * all fifteen target fields and detaches that one listener; a second call throws.
 */
package ixrotec.wineasymoney.Activity_Class;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixrotec.wineasymoney.R;

public final class Extra_Win_Class_ViewBinding implements Unbinder {
  private Extra_Win_Class target;

  /**
   * Only the back image needs a kept reference, since it alone carries a listener that unbind must
   * remove.
   */
  private View viewIvBack;

  public Extra_Win_Class_ViewBinding(final Extra_Win_Class target, View source) {
    this.target = target;

    // Used only for the back image; the other lookups assign straight into target fields.
    View view;
    // Nine coin texts, tv_coin1 to tv_coin9, each required. A layout missing any of them makes
    // construction throw before the later ones are bound.
    target.tv_coin1 = Utils.findRequiredViewAsType(source, R.id.tv_coin1, "field 'tv_coin1'", TextView.class);
    target.tv_coin2 = Utils.findRequiredViewAsType(source, R.id.tv_coin2, "field 'tv_coin2'", TextView.class);
    target.tv_coin3 = Utils.findRequiredViewAsType(source, R.id.tv_coin3, "field 'tv_coin3'", TextView.class);
    target.tv_coin4 = Utils.findRequiredViewAsType(source, R.id.tv_coin4, "field 'tv_coin4'", TextView.class);
    target.tv_coin5 = Utils.findRequiredViewAsType(source, R.id.tv_coin5, "field 'tv_coin5'", TextView.class);
    target.tv_coin6 = Utils.findRequiredViewAsType(source, R.id.tv_coin6, "field 'tv_coin6'", TextView.class);
    target.tv_coin7 = Utils.findRequiredViewAsType(source, R.id.tv_coin7, "field 'tv_coin7'", TextView.class);
    target.tv_coin8 = Utils.findRequiredViewAsType(source, R.id.tv_coin8, "field 'tv_coin8'", TextView.class);
    target.tv_coin9 = Utils.findRequiredViewAsType(source, R.id.tv_coin9, "field 'tv_coin9'", TextView.class);
    // The three lock images are bound as ImageView, so a different view type under those ids fails
    // the cast.
    target.iv_lock1 = Utils.findRequiredViewAsType(source, R.id.iv_lock1, "field 'iv_lock1'", ImageView.class);
    target.iv_lock2 = Utils.findRequiredViewAsType(source, R.id.iv_lock2, "field 'iv_lock2'", ImageView.class);
    target.iv_lock3 = Utils.findRequiredViewAsType(source, R.id.iv_lock3, "field 'iv_lock3'", ImageView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up untyped first, so the same View can be cast into iv_back and also given the
    // listener.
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
    Extra_Win_Class target = this.target;
    // target is copied to a local before being cleared, so the fields below can still be nulled
    // after this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coin1 = null;
    target.tv_coin2 = null;
    target.tv_coin3 = null;
    target.tv_coin4 = null;
    target.tv_coin5 = null;
    target.tv_coin6 = null;
    target.tv_coin7 = null;
    target.tv_coin8 = null;
    target.tv_coin9 = null;
    target.iv_lock1 = null;
    target.iv_lock2 = null;
    target.iv_lock3 = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.iv_back = null;

    // Without this, the back image's listener would keep calling onClick on a target whose fields
    // are null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
