/*
 * Checks an invite code the user types against the app's invite_code string resource and rewards a
 * match. On a match it shows a dialog that cannot be cancelled and records the referral task as
 * done in preferences. When the dialog's collect button is pressed, AppOffer.taskLimit is added to
 * the stored coin balance and the screen closes. Like the redeem screen, it binds views before
 * use, sets up a banner and interstitial ad, and reloads the balance label in onResume.
 */
package ixrotec.wineasymoney.Activity_Class

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.ads.AdView

import ixrotec.wineasymoney.R

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import unnamed.AppOffer

class Referral_Class : AppCompatActivity() {

    lateinit var context: Context
    lateinit var dialog: Dialog
    lateinit var collectView: TextView
    lateinit var adView: AdView
    lateinit var typeface: Typeface

    @BindView(R.id.iv_back)
    lateinit var iv_back: ImageView

    @BindView(R.id.et_referral)
    lateinit var et_referral: EditText

    @BindView(R.id.tv_coin)
    lateinit var tv_coin: TextView

    @BindView(R.id.tv_title)
    lateinit var tv_title: TextView

    @BindView(R.id.tv_redeem_now)
    lateinit var tv_redeem_now: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.referral_class)
        ButterKnife.bind(this)
        context = this@Referral_Class
        // The font is loaded from the assets folder and applied only to the code entry field.
        typeface = Typeface.createFromAsset(assets, "cambriab.ttf")

        et_referral.typeface = typeface

        tv_title.text = "Referral Task"


        //Ad Banners
        val adContainer = findViewById<RelativeLayout>(R.id.banner_ad)
        adView = AdView(context)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AppOffer.bannerAdUnitId
        adContainer.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        //Interstitial Ad Banner
        AppOffer.showInterstitialAd(context)
        AppOffer.loadInterstitialAd(context)
    }

    @OnClick(R.id.iv_back, R.id.tv_redeem_now)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.iv_back -> finish()
            R.id.tv_redeem_now ->
                if (AppOffer.isNetworkAvailable(context)) {
                    // The predicate trim strips every character at or below a space, so input that
                    // is only spaces or control characters counts as empty and triggers the
                    // prompt.
                    if (et_referral.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
                        AppOffer.showLongToast(context, "Enter Invite Code")
                    } else {
                        if (AppOffer.isNetworkAvailable(context)) {
                            // The comparison is exact after trimming, so letter case must match
                            // the resource string.
                            if (et_referral.text.toString().trim { it <= ' ' } == getString(R.string.invite_code)) {
                                showWinDialog()
                                // The task flag is written as soon as the code matches, before the
                                // user presses collect; the coins are added only later, in the
                                // dialog's handler.
                                AppOffer.putPref(context, AppOffer.referralTaskValue, "1")
                                AppOffer.showShortToast(context, "Successfully")
                            } else {
                                AppOffer.showLongToast(context, "Enter Correct Invite Code")
                            }
                        } else {
                            AppOffer.showNoInternetToast(context)
                        }
                    }
                } else {
                    AppOffer.showNoInternetToast(context)
                }
        }
    }




    private fun showWinDialog() {
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.referral_win_dialog)
        // The dialog cannot be dismissed with back or an outside tap, so the collect button is the
        // only way to close it.
        dialog.setCancelable(false)

        collectView = dialog.findViewById<TextView>(R.id.tv_collect)
        collectView.setOnClickListener {
            dialog.dismiss()
            // Worked example: with a stored balance of 120 and a taskLimit of 50, 170 is written
            // back as "170".
            val coins = Integer.parseInt(AppOffer.getPref(context, AppOffer.appCoin, "0")) + AppOffer.taskLimit
            AppOffer.putPref(context, AppOffer.appCoin, "" + coins)
            tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!
            // The screen closes right after the label update, so the refreshed label is only
            // briefly visible.
            finish()
        }

        dialog.show()

    }


    override fun onResume() {
        super.onResume()
        // Re-reading on resume shows the current balance whenever the screen comes back to the
        // foreground.
        tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!
    }


}
