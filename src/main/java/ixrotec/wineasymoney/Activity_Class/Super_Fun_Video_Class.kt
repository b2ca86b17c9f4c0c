/*
 * Screen that, when online, shows an ad through AppOffer.showStartAppAd on a tap of the
 * watch-video button and adds AppOffer.coinLimit to the coin total kept in the app's preferences,
 * while a banner ad loads in its own container. Coins are stored as a decimal string under
 * AppOffer.appCoin. Each reward reads that string, parses it, adds to it and writes it back, and
 * the shown total is then re-read from the preference rather than kept in a field. onResume
 * refreshes the total so coins earned on other screens show on return.
 */
package ixrotec.wineasymoney.Activity_Class

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import ixrotec.wineasymoney.R

import unnamed.AppOffer

class Super_Fun_Video_Class : AppCompatActivity() {

    lateinit var context: Context
    lateinit var adView: AdView

    @BindView(R.id.iv_back)
    lateinit var iv_back: ImageView

    @BindView(R.id.tv_title)
    lateinit var tv_title: TextView

    @BindView(R.id.tv_coin)
    lateinit var tv_coin: TextView

    @BindView(R.id.tv_watch_video)
    lateinit var tv_watch_video: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.super_fun_video_class)
        // Binding must follow setContentView, since the bound views are looked up in that layout;
        // onClick also depends on this binding.
        ButterKnife.bind(this)
        context = this

        tv_title.text = "Video Task"

        //Ad Banners
        val adContainer = findViewById<RelativeLayout>(R.id.banner_ad)
        // The banner is built in code and added to the banner_ad container; its unit id comes from
        // AppOffer.
        adView = AdView(context)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AppOffer.bannerAdUnitId
        adContainer.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    @OnClick(R.id.iv_back, R.id.tv_watch_video)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.iv_back -> finish()
            R.id.tv_watch_video -> if (AppOffer.isNetworkAvailable(context)) {
                AppOffer.showStartAppAd(context)
                // For a stored "40" the new total is 40 plus AppOffer.coinLimit, written back as
                // text; a stored value that is not a number makes parseInt throw.
                val coins = Integer.parseInt(AppOffer.getPref(context, AppOffer.appCoin, "0")) + AppOffer.coinLimit
                AppOffer.putPref(context, AppOffer.appCoin, "" + coins)
                tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!
                AppOffer.showShortToast(context, "Congratulation! You won 100 Coins")
            } else AppOffer.showNoInternetToast(context)
        }
    }

    override fun onResume() {
        super.onResume()
        tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!
    }
}
