/*
 * Binds a Welcome_Class screen's view pager, dots layout and skip and next labels to its fields.
 * Skip and next taps both reach target.onClick through debouncing listeners, so the target tells
 * them apart by the clicked view. unbind clears all four fields and both listeners once; a second
 * call throws.
 */
package ixrotec.wineasymoney.Activity_Class;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixrotec.wineasymoney.R;

public final class Welcome_Class_ViewBinding implements Unbinder {
  private Welcome_Class target;

  private View skipView;

  private View nextView;

  public Welcome_Class_ViewBinding(final Welcome_Class target, View source) {
    this.target = target;

    // view is reused for each clickable lookup; the pager and the dots layout need no listener, so
    // they are found with findRequiredViewAsType directly.
    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'layoutDots'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onClick'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Welcome_Class target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.layoutDots = null;
    target.tv_skip = null;
    target.tv_next = null;

    // Listeners are detached through skipView and nextView because target.tv_skip and
    // target.tv_next were nulled just above.
    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
