/*
 * Binds a Profile_Class screen's views to its fields and routes clicks to it. The constructor
 * finds each view by id under source, checks its widget type and assigns it. The save and back
 * views also get a listener that calls target.onClick. unbind undoes all of this once, clearing
 * the fields and the listeners; a second call throws.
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

public final class Profile_Class_ViewBinding implements Unbinder {
  private Profile_Class target;

  private View saveView;

  private View backView;

  public Profile_Class_ViewBinding(final Profile_Class target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and castView throws if the view
    // is not a TextView, so a mismatched layout fails here, during construction.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    // Save and back both call the same target.onClick, which must tell them apart by the clicked
    // view; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_firstname = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'et_firstname'", EditText.class);
    target.et_lastname = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'et_lastname'", EditText.class);
    target.et_emailaddress = Utils.findRequiredViewAsType(source, R.id.et_emailaddress, "field 'et_emailaddress'", EditText.class);
    target.et_mobilenumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'et_mobilenumber'", EditText.class);
    target.et_country = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'et_country'", EditText.class);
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
    Profile_Class target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the null check above reject any later unbind
    // call.
    this.target = null;

    target.tv_save = null;
    target.et_firstname = null;
    target.et_lastname = null;
    target.et_emailaddress = null;
    target.et_mobilenumber = null;
    target.et_country = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.iv_back = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
