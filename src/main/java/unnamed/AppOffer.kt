/*
 * Carries one offer's name, logo, package details, points and keyword strings. Its companion
 * object gathers shared constants and helpers for connectivity checks, toasts, string preferences,
 * a progress dialog that cannot be cancelled, and ads. The preference helpers reopen the private
 * file named by prefName on each call and store only strings. The progress dialog, StartApp ad and
 * interstitial ad are each held in one companion field, so each helper acts on the instance
 * created most recently. showInterstitialAd has an effect only after loadInterstitialAd has
 * created the ad and its load has finished.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener

/**
 * Every constructor argument is copied in init, so no lateinit property is read before it is
 * assigned.
 */
class AppOffer(re_App_Name : String, re_App_Logo : String, re_App_Package_Deatils: String, re_App_Point : String, re_App_Keyword: String) {

    lateinit var re_App_Name: String
    lateinit var re_App_Logo: String
    lateinit var re_App_Package_Deatils: String
    lateinit var re_App_Point: String
    lateinit var re_App_Keyword: String

    init {
        this.re_App_Name = re_App_Name
        this.re_App_Logo = re_App_Logo
        this.re_App_Package_Deatils = re_App_Package_Deatils
        this.re_App_Point = re_App_Point
        this.re_App_Keyword = re_App_Keyword
    }

    companion object {
        val profileFirstName = "Re_Profile_First_Name"
        val profileLastName = "Re_Profile_Last_Name"
        val profileMobileNumber = "Re_Profile_Mobile_Number"
        val profileCountry = "Re_Profile_Country"
        val profileLimit = 50
        val profileValue = "Re_Profile_Value"

        val referralTaskValue = "Re_Referral_Task_Value"
        val taskLimit = 300
        val rewardLimit = 50

        val lastCoin = "Re_Last_Coin"
        val appPackage = "Re_App_Package"
        val appInstalled = "Re_App_Is_Install"
        val flipValue = "Flip_Value"

        val extraWinTimerValue = "Re_Extra_Win_Timer_Value"
        val extraWinTime = "Re_Extra_Win_Time"

        val coinLimit = 100;

        val specialOfferUrl = "http://offers.example/offer_api/offer_api.php?action=special_offer"
        val hotOfferUrl = "http://offers.example/offer_api/offer_api.php?action=hot_offer"

        /**
         * Both arrays hold six entries, so an index that is valid in one is valid in the other.
         */
        val priceLabels = arrayOf("$25", "$40", "$50", "$75", "$100", "$150")
        val priceAmounts = arrayOf("35000", "50000", "60000", "80000", "100000", "130000")
        val prefName = "Re_Pref";
        /**
         * These are reassigned on every putPref or getPref call, so neither keeps state from one
         * call to the next.
         */
        lateinit var Re_Pref_File: SharedPreferences;
        lateinit var Re_Pref_Editor: SharedPreferences.Editor;
        var progressDialog: ProgressDialog? = null;

        private val videoAdUnitId = "YOUR_VIDEO_AD_UNIT_ID";
        val admobAppId = "YOUR_ADMOB_APP_ID";
        val bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        val nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        lateinit var StartAppAdId: StartAppAd;
        val startAppId = "YOUR_STARTAPP_APP_ID";
        lateinit var InterstitialAd_Id: InterstitialAd;

        val loginValue = "Re_Login_Value";
        val loginEmail = "Re_Login_Email_Address";
        val firstTimeLaunch = "Re_First_Time_Launch";

        val appCoin = "Re_App_Coin";
        val defaultCoin = 100;

        val facebookValue = "Re_Facebook_Value"
        val facebookTime = "Re_Facebook_Time_Value"

        val twitterValue = "Re_Twitter_Value"
        val twitterTime = "Re_Twitter_Time_Value"

        val googleValue = "Re_Google_Value"
        val googleTime = "Re_Google_Time_Value"

        val instagramValue = "Re_Instagram_Value"
        val instagramTime = "Re_Instagram_Time_Value"

        val dailyCheckinTime = "Re_DailyCheckin_Time_Value"
        val dailyCheckinValue = "Re_DailyCheckin_Value"

        val dailyCheckinCoin = 10;

        /**
         * Returns true only when an active network exists and is connected or connecting; with no
         * active network, getActiveNetworkInfo yields null and the result is false.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager : ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo : NetworkInfo? = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }

        /**
         * The short and long variants differ only in the last argument passed to crg.a, which is 1
         * here and 3 in showLongToast.
         */
        fun showShortToast(context : Context, s : String) {
            crg.a(context, s, crg.b_3, 1).show()
        }

        fun showLongToast(context : Context, s : String){
            crg.a(context, s, crg.b_3, 3).show()
        }

        fun showNoInternetToast(context : Context){
            showLongToast(context, "Please Check Your Internet Connection");
        }

        /**
         * commit applies the change synchronously, so a getPref call that follows sees the new
         * value.
         */
        fun putPref(context: Context, key : String, Value : String){
            AppOffer.Re_Pref_File = context.getSharedPreferences(AppOffer.prefName, Context.MODE_PRIVATE);
            Re_Pref_Editor = Re_Pref_File.edit();
            Re_Pref_Editor.putString(key, Value);
            Re_Pref_Editor.commit();
        }

        /**
         * value is returned when key has never been stored.
         */
        fun getPref(context: Context, key : String, value : String) : String?{
            AppOffer.Re_Pref_File = context.getSharedPreferences(AppOffer.prefName, Context.MODE_PRIVATE);
            return Re_Pref_File.getString(key, value);
        }

        /**
         * Replaces the shared progressDialog reference; because cancelling is disabled, the dialog
         * stays up until dismissProgressDialog is called.
         */
        fun showProgressDialog(context : Context, msg : String){
            progressDialog = ProgressDialog(context);
            progressDialog!!.setMessage(msg);
            progressDialog!!.setCancelable(false);
            progressDialog!!.show();
        }

        /**
         * Does nothing when no dialog was ever created or the current one is already hidden, so a
         * second call has no further effect.
         */
        fun dismissProgressDialog(){
            if(progressDialog != null){
                if(progressDialog!!.isShowing){
                    progressDialog!!.dismiss();
                }
            }
        }

        /**
         * Builds a fresh StartAppAd on each call and shows it; every listener callback is empty,
         * so whether the ad appeared, was clicked or was hidden is not acted on.
         */
        fun showStartAppAd(context: Context){
            StartAppAdId = StartAppAd(context);
            StartAppAdId.showAd(object : AdDisplayListener{
                override fun adDisplayed(ad: Ad) {
                }

                override fun adClicked(arg0: Ad) {
                }

                override fun adNotDisplayed(arg0: Ad) {

                }

                override fun adHidden(ad: Ad) {

                }
            });
        }

        /**
         * Replaces any earlier interstitial; the load finishes asynchronously, so isLoaded stays
         * false until it completes.
         */
        fun loadInterstitialAd(context : Context){
            InterstitialAd_Id = InterstitialAd(context);
            InterstitialAd_Id.adUnitId = interstitialAdUnitId;
            InterstitialAd_Id.loadAd(AdRequest.Builder().build());
        }

        /**
         * Shows nothing until the ad is loaded; if loadInterstitialAd has never run, reading the
         * lateinit property throws and the catch block absorbs it.
         */
        fun showInterstitialAd(context : Context){
            try {
                if(InterstitialAd_Id != null){
                    if(InterstitialAd_Id.isLoaded){
                        InterstitialAd_Id.show();
                    }
                }
            } catch (e: Exception){
                // the ad may not have been created yet; nothing to show then
            }
        }
    }
}
