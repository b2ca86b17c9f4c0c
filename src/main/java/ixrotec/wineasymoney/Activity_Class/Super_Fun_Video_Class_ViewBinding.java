/*
 * Binds a Super_Fun_Video_Class screen's watch-video label, coin and title labels and back icon to
 * its fields. Taps on watch-video and back both go through debouncing listeners to target.onClick.
 * unbind nulls the fields, detaches both listeners and throws if called again.
 */
package ixrotec.wineasymoney.Activity_Class;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixrotec.wineasymoney.R;

public final class Super_Fun_Video_Class_ViewBinding implements Unbinder {
  private Super_Fun_Video_Class target;

  /**
   * Holds the view apart from target.tv_watch_video because unbind nulls that field before it
   * detaches this view's listener.
   */
  private View watchVideoView;

  private View backView;

  public Super_Fun_Video_Class_ViewBinding(final Super_Fun_Video_Class target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_watch_video, "field 'tv_watch_video' and method 'onClick'");
    target.tv_watch_video = Utils.castView(view, R.id.tv_watch_video, "field 'tv_watch_video'", TextView.class);
    watchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    Super_Fun_Video_Class target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_watch_video = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.iv_back = null;

    // Removing the listener drops the anonymous class's captured reference to target, so a view
    // that outlives the screen no longer keeps it reachable.
    watchVideoView.setOnClickListener(null);
    watchVideoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
