/*
 * Shows the invite screen, adds a banner ad in code, and calls AppOffer to show and then load an
 * interstitial. Tapping the invite row with a network available sends a plain-text share intent
 * and schedules a coin credit. The balance is a string preference under AppOffer.appCoin and is
 * shown in tv_coin on resume and after each credit.
 */
package ixrotec.wineasymoney.Activity_Class

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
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

class Invite_Friends_Class: AppCompatActivity(){
    lateinit var context: Context
    lateinit  var shareMessage : String

    @BindView(R.id.tv_title)
    lateinit var tv_title: TextView

    @BindView(R.id.tv_coin)
    lateinit var tv_coin : TextView

    @BindView(R.id.iv_back)
    lateinit var iv_back: ImageView

    @BindView(R.id.lv_invite_friends)
    lateinit var lv_invite_friends: LinearLayout


    @BindView(R.id.tv_invite_code)
    lateinit var tv_invite_code: TextView
    lateinit var adView: AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.invite_friends_class)
        // The @BindView fields are found in the inflated layout, so binding must follow
        // setContentView; touching them before this throws because they are lateinit.
        ButterKnife.bind(this)
        context = this
        tv_title.text="Invite Friends"
        // The ad view is built in code, so its size and unit id are set before it is attached to
        // the banner_ad container and loaded.
        val adLayout = findViewById<RelativeLayout>(R.id.banner_ad)
        adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AppOffer.bannerAdUnitId
        adLayout.addView(adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        AppOffer.showInterstitialAd(context)
        AppOffer.loadInterstitialAd(context)


    }

    @OnClick(R.id.iv_back,R.id.lv_invite_friends)
    protected fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.lv_invite_friends -> {
                if (AppOffer.isNetworkAvailable(context)) {
                    // shareMessage is assigned only here, so reading it before the first tap would
                    // throw an uninitialized-property error.
                    shareMessage = (resources.getString(R.string.app_name)
                            + "\nEnter this Invitation Code \"MPL4D6\" Our Make Money - Free PayPal Money Application for Android. If you want to Paypal Gift Card & Paypal Money without spend money just install application within using this code get 300 Bonus Coins.\nGet it here:-")
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        shareMessage + "\n\nhttp://invite.example/app"
                    )
                    startActivity(shareIntent)
                    // The credit is scheduled as soon as the share intent starts, whether or not
                    // the user finishes sharing.
                    rewardCoins()
                } else {
                    AppOffer.showNoInternetToast(context)
                }
            }
        }
    }

    // Credits the invite reward after a delay
    private fun rewardCoins(){
        // The Handler is created on the main thread during the click, so the task can update
        // tv_coin directly after 15000 ms. The stored string is parsed, rewardLimit is added and
        // the sum is written back. For example, "120" with a rewardLimit of 50 becomes "170". A
        // non-numeric stored value makes toInt() throw.
        Handler().postDelayed(Runnable {
            var coin=AppOffer.getPref(context,AppOffer.appCoin,"0")!!.toInt()+AppOffer.rewardLimit
            AppOffer.putPref(context,AppOffer.appCoin,coin.toString())
            AppOffer.showShortToast(context,"Congratulation! You won 50 Coins")
            tv_coin.text=""+AppOffer.getPref(context,AppOffer.appCoin,"0")
        }, 15000)
    }

 override fun onResume() {
        super.onResume()
     // Re-reads the stored balance whenever the screen returns, such as after the share target
     // closes.
     tv_coin.text=""+AppOffer.getPref(context,AppOffer.appCoin,"0")
    }

     override fun onPause() {
        super.onPause()
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
