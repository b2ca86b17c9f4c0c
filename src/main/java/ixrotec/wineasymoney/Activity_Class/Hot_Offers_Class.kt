/*
 * Shows a list of app offers fetched from a server and lets the user act on one. loadOffers parses
 * the JSON reply, keeps only active offers for apps other than this one that are not installed,
 * fills specialOfferList and sets offerDetails. Tapping a row opens a dialog built from the same
 * list position. Tapping the points label searches the store, saves the offer's points and package
 * in preferences, enables Alarm_Start_Receiver and starts a repeating alarm. onResume shows a
 * points dialog once each time the appInstalled preference reads "true".
 */
package ixrotec.wineasymoney.Activity_Class

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.ads.AdView

import org.json.JSONException
import org.json.JSONObject

import ixrotec.wineasymoney.R
import ixrotec.wineasymoney.Receiver_Class.Alarm_Start_Receiver

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import unnamed.AppOffer
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import unnamed.SpecialOfferAdapter

/**
 * Activity for the hot-offer screen; it handles only the back button in onClick, and rows are
 * handled by an anonymous item listener.
 */
class Hot_Offers_Class : AppCompatActivity(), View.OnClickListener {
    lateinit var context: Context
    lateinit var adView: AdView
    @BindView(R.id.iv_back)
    lateinit var iv_back: ImageView
    @BindView(R.id.list_special_offer)
    lateinit var list_special_offer: ListView
    @BindView(R.id.tv_coin)
    lateinit var tv_coin: TextView
    @BindView(R.id.lv_offer_not_available)
    lateinit var lv_offer_not_available: LinearLayout
    lateinit var dialog: Dialog
    /**
     * Set only from the DETAIL field of a parsed server reply; showOfferDialog reads it, so a
     * reply must have been parsed before any dialog opens.
     */
    lateinit var offerDetails: String
    @BindView(R.id.tv_title)
    lateinit var tv_title: TextView
    lateinit var offerIcon: ImageView
    lateinit var offerTitle: TextView
    lateinit var offerKeyword: TextView
    lateinit var offerAppCoins: TextView
    lateinit var offerDetailsText: TextView
    lateinit var offerCopyKeyword: TextView
    lateinit var offerDone: TextView
    lateinit var specialOfferAdapter: SpecialOfferAdapter
    /**
     * Adapter positions match indices here because the adapter is built from this list, so
     * showOfferDialog can index it with the clicked row.
     */
    lateinit var specialOfferList: MutableList<AppOffer>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.special_offers_class)
        // Binding must follow setContentView, or the annotated views cannot be found, and must
        // precede the tv_title and listener calls below.
        ButterKnife.bind(this)
        context = this
        tv_title.text = "Hot Offer"
        specialOfferList = ArrayList()
        // The offer request is made only here, so if the device is offline at creation the list
        // stays empty until the activity is created again.
        if (AppOffer.isNetworkAvailable(context)) {
            loadOffers()
        } else {
            AppOffer.showNoInternetToast(context)
        }
        iv_back.setOnClickListener(this)
        list_special_offer.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The network is checked again on each tap because the dialog loads the icon and
                // opens the store.
                if (AppOffer.isNetworkAvailable(context)) {
                    showOfferDialog(position)
                } else {
                    AppOffer.showNoInternetToast(context)
                }
            }
        })
        // The banner is built in code and added to the banner_ad container rather than declared in
        // the layout.
        val adContainer = findViewById<RelativeLayout>(R.id.banner_ad)
        adView = AdView(context)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AppOffer.bannerAdUnitId
        adContainer.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun showOfferDialog(position: Int) {
        // A new dialog replaces the dialog field on every tap; the listeners below dismiss
        // whichever dialog the field holds when they run.
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.special_offer_dailog)
        offerIcon = dialog.findViewById<ImageView>(R.id.iv_offer_icon)
        Glide.with(this).load(specialOfferList[position].re_App_Logo).into(offerIcon)
        offerTitle = dialog.findViewById<TextView>(R.id.iv_offer_title)
        offerTitle.text = "" + specialOfferList[position].re_App_Name
        offerKeyword = dialog.findViewById<TextView>(R.id.tv_offer_set_keyword)
        offerKeyword.text = "" + specialOfferList[position].re_App_Keyword
        offerAppCoins = dialog.findViewById<TextView>(R.id.tv_offer_earn_coins)
        offerAppCoins.text = "EARN " + specialOfferList[position].re_App_Point + " POINTS"
        offerDetailsText = dialog.findViewById<TextView>(R.id.tv_offer_deails)
        offerDetailsText.text = offerDetails
        offerCopyKeyword = dialog.findViewById<TextView>(R.id.tv_offer_copy_keyword)
        // The keyword is trimmed before copying, so stray spaces from the server are not placed on
        // the clipboard.
        offerCopyKeyword.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Text", offerKeyword.text.toString().trim())
            clipboard.setPrimaryClip(clip)
            AppOffer.showShortToast(context, "Copy Keyword : " + offerKeyword.text.toString().trim())
        }
        offerAppCoins.setOnClickListener {
            try {
                val uri = Uri.parse("market://search?q=" + offerKeyword.text.toString().trim() + "&c=apps")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (activityNotFoundException: ActivityNotFoundException) {
                val uri = Uri.parse("https://play.google.com/store/search?q=" + offerKeyword.text.toString().trim() + "&c=apps")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            // These preferences hold the pending offer's points and package for the code that the
            // alarm starts.
            AppOffer.putPref(context, AppOffer.lastCoin, "" + specialOfferList[position].re_App_Point)
            AppOffer.putPref(context, AppOffer.appPackage, "" + specialOfferList[position].re_App_Package_Deatils)
            val pkgManager = context.packageManager
            val startReceiver = ComponentName(context, Alarm_Start_Receiver::class.java)
            // Enables the receiver component; DONT_KILL_APP keeps this process running while the
            // state changes.
            pkgManager.setComponentEnabledSetting(startReceiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val i = Intent(context, Alarm_Start_Receiver::class.java)
            // Request code 0 with no flags gives the same PendingIntent on every tap, so each new
            // setRepeating call replaces the earlier alarm.
            val pi = PendingIntent.getBroadcast(context, 0, i, 0)
            // First trigger is now, then every 1000 ms; RTC_WAKEUP uses wall-clock time and may
            // wake the device.
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pi)
            dialog.dismiss()
        }
        dialog.show()
    }

    //load offer by server
    private fun loadOffers() {
        AppOffer.showProgressDialog(context, "Please wait offer is loading.....")
        val stringRequest = StringRequest(Request.Method.GET, AppOffer.hotOfferUrl,
                Response.Listener<String> { response ->
                    try {
                        val offerObj = JSONObject(response)
                        // Only STATUS "1", compared ignoring case, leads to parsing DATA; any
                        // other value shows the empty view.
                        val status = offerObj.getString("STATUS")
                        offerDetails = offerObj.getString("DETAIL")
                        if (status.equals("1", ignoreCase = true)) {
                            list_special_offer.visibility = View.VISIBLE
                            val dataArray = offerObj.getJSONArray("DATA")
                            val arrayCount = dataArray.length()
                            for (m in 0 until arrayCount) {
                                val mainObject = dataArray.getJSONObject(m)
                                // Offers for this app's own package are skipped.
                                if (mainObject.getString("app_package").equals(packageName, ignoreCase = true)) {
                                    // skip the offer for this app itself
                                    continue
                                } else if (isAppInstalled(mainObject.getString("app_package"))) {
                                    //remove already installed app
                                } else {
                                    // The empty view is hidden as soon as any uninstalled
                                    // candidate appears, even one that is then filtered out by
                                    // status; the isEmpty check below shows it again if nothing
                                    // was added.
                                    lv_offer_not_available.visibility = View.GONE
                                    // Only entries whose status is "1" become offers; for example,
                                    // three uninstalled entries with statuses 1, 0, 1 add two
                                    // rows.
                                    if (mainObject.getString("status").equals("1", ignoreCase = true)) {
                                        val appName = mainObject.getString("app_name")
                                        val appIcon = mainObject.getString("app_icon")
                                        val appPackage = mainObject.getString("app_package")
                                        val appPoint = mainObject.getString("app_point")
                                        val appKeyword = mainObject.getString("app_keyword")
                                        val appOffer = AppOffer(appName, appIcon, appPackage, appPoint, appKeyword)

                                        //add offer to list
                                        specialOfferList.add(appOffer)
                                    }
                                }
                            }
                            // The progress dialog is dismissed on each path: success, bad status,
                            // JSON error and network error.
                            AppOffer.dismissProgressDialog()
                            if (!specialOfferList.isEmpty()) {
                                //set adapter
                                specialOfferAdapter = SpecialOfferAdapter(specialOfferList, applicationContext)
                                list_special_offer.adapter = specialOfferAdapter
                            } else {
                                //show no offer is available
                                lv_offer_not_available.visibility = View.VISIBLE
                            }
                        } else {
                            AppOffer.dismissProgressDialog()
                            //show no offer is available
                            lv_offer_not_available.visibility = View.VISIBLE
                        }
                    } catch (ex: JSONException) {
                        // A malformed reply leaves the list and the empty view as they were, with
                        // no adapter set.
                        ex.printStackTrace()
                        AppOffer.dismissProgressDialog()
                    }
                }, Response.ErrorListener { AppOffer.dismissProgressDialog() })
        // A new request queue is created for each call.
        Volley.newRequestQueue(this@Hot_Offers_Class).add(stringRequest)
    }

    /**
     * Returns true if the package manager knows the package; NameNotFoundException means it is
     * absent.
     */
    private fun isAppInstalled(pkgName: String): Boolean {
        val pm = packageManager
        return try {
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The !! requires getPref to return non-null here; "0" is passed as the default.
        val coin = AppOffer.getPref(context, AppOffer.appCoin, "0")!!
        tv_coin.setText("" + coin)
        //offer earn coin status
        val status = AppOffer.getPref(context, AppOffer.appInstalled, "")!!
        // The flag is reset to "false" before the dialog is shown, so the dialog appears once per
        // "true" value, not on every resume.
        if (status.equals("true", ignoreCase = true)) {
            AppOffer.putPref(context, AppOffer.appInstalled, "false")
            dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.offer_earn_points)
            offerTitle = dialog.findViewById<TextView>(R.id.tv_offer_coin_details)
            // Reads the points saved when the offer was started in showOfferDialog.
            offerTitle.text = "You have earn " + AppOffer.getPref(context, AppOffer.lastCoin, "") + " point"
            offerDone = dialog.findViewById<TextView>(R.id.tv_offer_done)
            offerDone.setOnClickListener {
                dialog.dismiss()
                // Shows the interstitial, then requests another one for the next time.
                AppOffer.showInterstitialAd(context)
                AppOffer.loadInterstitialAd(context) // load interstitial ad
            }
            dialog.show()
        }
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

}
