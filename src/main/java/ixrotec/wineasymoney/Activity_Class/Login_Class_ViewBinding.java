/*
 * Binds a Login_Class screen's email field and login text, giving both a debounced click that
 * calls target.onClick; unbind nulls the two fields and removes both listeners, and throws if
 * called twice.
 */
package ixrotec.wineasymoney.Activity_Class;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixrotec.wineasymoney.R;

public final class Login_Class_ViewBinding implements Unbinder {
  private Login_Class target;

  private View viewEtEmail;

  private View viewTvLogin;

  public Login_Class_ViewBinding(final Login_Class target, View source) {
    this.target = target;

    View view;
    // The email field is cast to EditText and also gets a click listener, so taps on it reach the
    // same onClick as the login text.
    view = Utils.findRequiredView(source, R.id.et_email, "field 'et_email' and method 'onClick'");
    target.et_email = Utils.castView(view, R.id.et_email, "field 'et_email'", EditText.class);
    viewEtEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Login_Class target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_email = null;
    target.tv_login = null;

    // Listeners are removed through the kept references because target.et_email and
    // target.tv_login are already null at this point.
    viewEtEmail.setOnClickListener(null);
    viewEtEmail = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
