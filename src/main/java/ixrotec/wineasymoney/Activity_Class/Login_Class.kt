/*
 * Takes an email address and checks that it is non-blank and matches the platform email pattern.
 * When a network is available, it stores a login flag and the trimmed email as AppOffer
 * preferences, opens Welcome_Class and finishes. No password or server call is involved, and those
 * two preferences are the only state it writes.
 */
package ixrotec.wineasymoney.Activity_Class

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import ixrotec.wineasymoney.R

import unnamed.AppOffer

class Login_Class:AppCompatActivity() {
    lateinit var context: Context
    lateinit var typeface: Typeface

    @BindView(R.id.et_email)
    lateinit var et_email: EditText

    @BindView(R.id.tv_login)
    lateinit var tv_login: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.login_class)
        ButterKnife.bind(this)
        context = this
        // The font is read from the assets folder each time the screen is created and is applied
        // only to the email field.
        typeface=Typeface.createFromAsset(assets,"cambriab.ttf")
        et_email.typeface =typeface
    }

    @OnClick(R.id.tv_login,R.id.tv_reg)
    protected fun onClick(view: View) {
        when (view.id) {
            R.id.tv_login -> {
                    // trim { it <= ' ' } strips spaces and control characters from both ends, so
                    // whitespace-only input counts as empty. The same trimmed form is validated
                    // and stored.
                    if (et_email.text.toString().trim { it <= ' ' }.equals("", true)) {
                        AppOffer.showLongToast(context, "Enter Email Address")
                        return
                    }
                    if (!isValidEmail(et_email.text.toString().trim { it <= ' ' })) {
                        AppOffer.showLongToast(context, "Enter Valid Email Address")
                        return
                    }
                    if (AppOffer.isNetworkAvailable(context)) {
                        AppOffer.putPref(context, AppOffer.loginValue,"1")
                        AppOffer.putPref(context,AppOffer.loginEmail,et_email.text.toString().trim { it <= ' ' })
                        startActivity(Intent(context, Welcome_Class::class.java))
                        // finish() only schedules teardown, so the toast is still shown, and the
                        // back button from Welcome_Class will not return here.
                        finish()
                        AppOffer.showShortToast(context, "Login Successfully")
                    } else {
                        AppOffer.showNoInternetToast(context)
                    }

            }
        }
    }

    private fun isValidEmail(target: String): Boolean {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

}
