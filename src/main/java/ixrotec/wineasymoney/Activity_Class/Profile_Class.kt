/*
 * Shows a profile form (first name, last name, email, mobile number, country) whose values are
 * read and written through AppOffer.getPref and AppOffer.putPref, and pays a coin reward once.
 * onCreate binds the views with ButterKnife, fills the fields from the stored keys, applies the
 * bundled font and starts a banner ad and an interstitial ad. Tapping save checks the fields and
 * stores them when AppOffer.isNetworkAvailable returns true. While the profileValue key is still
 * empty, saving also opens a dialog whose collect button adds profileLimit to appCoin and sets
 * profileValue to "1". The coin label is refreshed in onResume and again after collecting.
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

class Profile_Class : AppCompatActivity() {

    lateinit var context: Context
    lateinit var adView: AdView
    /**
     * Assigned only in showCompleteDialog, so no code outside that dialog's flow may read it
     * first.
     */
    lateinit var dialog: Dialog
    lateinit var typeface: Typeface
    /**
     * Set only when the reward dialog is built; reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var tvCollect: TextView

    @BindView(R.id.iv_back)
    lateinit var iv_back: ImageView

    @BindView(R.id.tv_title)
    lateinit var tv_title: TextView

    @BindView(R.id.tv_coin)
    lateinit var tv_coin: TextView

    @BindView(R.id.et_firstname)
    lateinit var et_firstname: EditText

    @BindView(R.id.et_lastname)
    lateinit var et_lastname: EditText

    @BindView(R.id.et_emailaddress)
    lateinit var et_emailaddress: EditText

    @BindView(R.id.et_mobilenumber)
    lateinit var et_mobilenumber: EditText

    @BindView(R.id.et_country)
    lateinit var et_country: EditText

    @BindView(R.id.tv_save)
    lateinit var tv_save: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.profile_class)
        // Must follow setContentView, because ButterKnife looks the bound views up in the inflated
        // layout; every @BindView field below is unset until this runs.
        ButterKnife.bind(this@Profile_Class)
        // onClick, showCompleteDialog and onResume all use this context, and onResume always runs
        // after onCreate, so it is set by then.
        context = this@Profile_Class

        typeface = Typeface.createFromAsset(assets, "cambriab.ttf")

        tv_title.text = "Profile Task"

        // This only warns the user: the form still loads and can be saved, and the profileValue
        // check at save time is what keeps the reward from being offered again.
        if (AppOffer.getPref(context, AppOffer.profileValue, "")!!.equals("1", true)) {
            AppOffer.showLongToast(context, "Sorry! You are already completed Profile Task\n Just update your Profile")

        }

        et_emailaddress.setText(AppOffer.getPref(context, AppOffer.loginEmail, ""))
        et_firstname.setText(AppOffer.getPref(context, AppOffer.profileFirstName, ""))
        et_lastname.setText(AppOffer.getPref(context, AppOffer.profileLastName, ""))
        et_mobilenumber.setText(AppOffer.getPref(context, AppOffer.profileMobileNumber, ""))
        et_country.setText(AppOffer.getPref(context, AppOffer.profileCountry, ""))

        et_firstname.typeface = typeface
        et_lastname.typeface = typeface
        et_emailaddress.typeface = typeface
        et_mobilenumber.typeface = typeface
        et_country.typeface = typeface

        // The banner is built in code and added to the banner_ad container from the layout, using
        // the unit id held in AppOffer.bannerAdUnitId.
        val layout = findViewById<RelativeLayout>(R.id.banner_ad)
        adView = AdView(context)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AppOffer.bannerAdUnitId
        layout.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        AppOffer.showInterstitialAd(context)
        AppOffer.loadInterstitialAd(context)

    }

    @OnClick(R.id.iv_back, R.id.tv_save)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.iv_back ->

                finish()

            R.id.tv_save -> {

                // The trim predicate strips leading and trailing characters up to and including
                // the space, so a name of only spaces counts as empty and stops the save.
                if (et_firstname.text.toString().trim { it <= ' ' }.equals("", true)) {
                    AppOffer.showLongToast(context, "Enter First Name")
                    return
                }

                if (et_lastname.text.toString().trim { it <= ' ' }.equals("", true)) {
                    AppOffer.showLongToast(context, "Enter Last Name")
                    return
                }

                if (et_mobilenumber.text.toString().equals("", true)) {
                    AppOffer.showLongToast(context, "Enter Mobile Number")
                    return
                }

                if (et_country.text.toString().equals("", true)) {
                    AppOffer.showLongToast(context, "Enter Country Name")
                    return
                }

                // When the network check fails, no field is stored and the reward dialog is not
                // shown.
                if (AppOffer.isNetworkAvailable(context)) {
                    AppOffer.putPref(context, AppOffer.profileFirstName, et_firstname.text.toString().trim { it <= ' ' })
                    AppOffer.putPref(context, AppOffer.profileLastName, et_lastname.text.toString().trim { it <= ' ' })
                    AppOffer.putPref(context, AppOffer.loginEmail, et_emailaddress.text.toString().trim { it <= ' ' })
                    AppOffer.putPref(context, AppOffer.profileMobileNumber, et_mobilenumber.text.toString().trim { it <= ' ' })
                    AppOffer.putPref(context, AppOffer.profileCountry, et_country.text.toString().trim { it <= ' ' })
                    AppOffer.showShortToast(context, "Profile Save Successfully")

                    // This is read after the fields are saved; an empty value means the reward has
                    // not been collected, so the dialog appears below.
                    val profileCheck = AppOffer.getPref(context, AppOffer.profileValue, "")!!

                    // The reward dialog is only offered while the profile task has not been completed yet
                    if (profileCheck.equals("", true)) {

                        showCompleteDialog()

                        AppOffer.showInterstitialAd(context)
                        AppOffer.loadInterstitialAd(context)
                    }
                } else {
                    AppOffer.showNoInternetToast(context)
                }
            }

        }
    }

    private fun showCompleteDialog() {

        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.profile_win_dialog)
        // Because the dialog can't be cancelled, the back button and outside taps don't close it;
        // only the collect button dismisses it, and that button also pays the reward.
        dialog.setCancelable(false)

        tvCollect = dialog.findViewById<TextView>(R.id.tv_collect)

        tvCollect.setOnClickListener {
            dialog.dismiss()
            // The stored coin text is parsed and profileLimit is added; for example, "120" with a
            // profileLimit of 50 is stored as "170". A stored value that is not numeric makes
            // parseInt throw.
            val coins = Integer.parseInt(AppOffer.getPref(context, AppOffer.appCoin, "0")) + AppOffer.profileLimit

            AppOffer.putPref(context, AppOffer.appCoin, "" + coins)

            tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!

            // Once this is "1", later saves skip the dialog, because the check in onClick only
            // opens it when the value is empty.
            AppOffer.putPref(context, AppOffer.profileValue, "1")
        }

        dialog.show()

    }


    override fun onResume() {
        super.onResume()

        // The label is refreshed on every resume, so coin changes saved while this screen was in
        // the background show up here.
        tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()

    }

}
