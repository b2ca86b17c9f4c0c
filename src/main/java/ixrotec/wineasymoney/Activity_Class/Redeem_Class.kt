/*
 * Lets the user spend their stored coin balance on a gift card chosen from a grid built from
 * AppOffer's parallel price label and amount lists. Tapping a card compares the stored balance
 * with that card's price. If the balance is enough, it shows a success dialog, deducts the price
 * and writes the new balance back to preferences. Otherwise it shows a failure dialog and leaves
 * the balance untouched. Both dialogs offer a jump back to the dashboard or to the store page.
 * onResume re-reads the balance so the coin label stays current.
 */
package ixrotec.wineasymoney.Activity_Class

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnItemClick

import com.google.android.gms.ads.AdView

import ixrotec.wineasymoney.Adpater_Class.RedeemGiftCard_Adapter
import ixrotec.wineasymoney.R

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import unnamed.AppOffer

class Redeem_Class : AppCompatActivity() {

    lateinit var context: Context
    lateinit var dialog: Dialog
    lateinit var moreCoinsView: TextView
    lateinit var rateUsView: TextView
    lateinit var descView: TextView
    lateinit var adView: AdView
    lateinit var adapter: RedeemGiftCard_Adapter

    @BindView(R.id.iv_back)
    lateinit var iv_back: ImageView

    @BindView(R.id.grid_redeem_card)
    lateinit var grid_redeem_card: GridView

    @BindView(R.id.tv_coin)
    lateinit var tv_coin: TextView

    @BindView(R.id.tv_title)
    lateinit var tv_title: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.redeem_class)
        // Binding must happen before anything touches the @BindView fields; reading an unbound
        // lateinit field throws.
        ButterKnife.bind(this)
        // The context is set before setupGrid and the ad setup, which both read it.
        context = this@Redeem_Class

        tv_title.text = "Redeem Gift Card"

        setupGrid()


        //Ad Banners
        val adContainer = findViewById<RelativeLayout>(R.id.banner_ad)
        // The banner is built in code and added to the banner_ad container rather than declared in
        // the layout.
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

    /**
     * The adapter receives the same priceAmounts list that onItemClick indexes, so a grid position
     * lines up with the price used for the charge.
     */
    private fun setupGrid() {
        val label = AppOffer.priceLabels
        val amount = AppOffer.priceAmounts

        adapter = RedeemGiftCard_Adapter(context, label, amount)
        grid_redeem_card.adapter = adapter
    }

    @OnClick(R.id.iv_back)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.iv_back -> finish()
        }
    }

    @OnItemClick(R.id.grid_redeem_card)
    internal fun onItemClick(position: Int) {

        // The balance is kept as a string and is parsed here; "0" is passed as the fallback value.
        val coins = Integer.parseInt(AppOffer.getPref(context, AppOffer.appCoin, "0"))
        val price = Integer.parseInt(AppOffer.priceAmounts[position])

        // Worked example: with a balance of 500 and a price of 300, finalCoin is 200 and "200" is
        // stored; with a balance of 100, the failure dialog opens and nothing is written.
        if (coins >= price) {
            showSuccessDialog()
            val finalCoin = coins - price
            AppOffer.putPref(context, AppOffer.appCoin, "" + finalCoin)
            // The label is re-read from preferences rather than set from finalCoin, so it shows
            // whatever value was actually stored.
            tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!
        } else {
            showFailedDialog()
        }


    }


    private fun showSuccessDialog() {
        // Each call builds a new Dialog and stores it in the shared field; the click handlers read
        // that field, so they dismiss the dialog most recently shown.
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.redeem_card_request_sucess)

        descView = dialog.findViewById<TextView>(R.id.tv_desc)
        descView.text = "Thank You, Your Requested Gift Card was successfully generated. your gift card will send your registered email address after 6 -7 working days."
        moreCoinsView = dialog.findViewById<TextView>(R.id.tv_more_coins)
        moreCoinsView.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(context, Dashboard_Class::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // After this assignment the flags are NEW_TASK and CLEAR_TASK, so the dashboard opens
            // in a fresh task with the existing back stack cleared; finish() then closes this
            // screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
        rateUsView = dialog.findViewById<TextView>(R.id.tv_rateus)
        rateUsView.setOnClickListener {
            dialog.dismiss()
            if (AppOffer.isNetworkAvailable(context)) {
                try {
                    // The market: URI opens the installed store app; if no activity can handle it,
                    // the ActivityNotFoundException branch opens the same listing over https
                    // instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                }

            } else {
                AppOffer.showNoInternetToast(context)
            }
        }

        dialog.show()
    }

    /**
     * Builds the same dialog as showSuccessDialog, using the failure layout and text; its two
     * buttons behave identically.
     */
    private fun showFailedDialog() {
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.redeem_card_request_failed)
        descView = dialog.findViewById<TextView>(R.id.tv_desc)
        descView.text = "You don't have enough coins to get this card at the moment. Required a little bit more efforts and you will get it."
        moreCoinsView = dialog.findViewById<TextView>(R.id.tv_more_coins)
        moreCoinsView.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(context, Dashboard_Class::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
        rateUsView = dialog.findViewById<TextView>(R.id.tv_rateus)
        rateUsView.setOnClickListener {
            dialog.dismiss()
            if (AppOffer.isNetworkAvailable(context)) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                }

            } else {
                AppOffer.showNoInternetToast(context)
            }
        }

        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here keeps the label in sync after returning from other screens that may have
        // changed the stored balance.
        tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
