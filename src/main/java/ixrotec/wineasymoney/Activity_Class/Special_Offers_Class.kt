/*
 * Shows a list of other apps the user can install for points, fetches them as JSON over the
 * network, and opens a dialog for a chosen offer. loadOffers fills specialOfferList from the
 * server response and binds it to the list. An item click calls showOfferDialogAt, whose points
 * label copies nothing but opens a store search, saves the offer's points and package in
 * preferences, enables Alarm_Start_Receiver and schedules a repeating alarm for it. On each resume
 * the coin balance is redrawn from preferences, and when the appInstalled preference reads true a
 * one-off dialog reports the points saved as lastCoin. Both dialogs share offerDialog and the view
 * fields; handlers read these fields only when they run.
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
import com.bumptech.glide.Glide
import com.android.volley.Request
import com.android.volley.Response
import unnamed.SpecialOfferAdapter
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.android.volley.VolleyError

/**
 * Also serves as click listener, though only the back arrow is registered with it.
 */
class Special_Offers_Class : AppCompatActivity(), View.OnClickListener {

    @BindView(R.id.list_special_offer)
    lateinit var list_special_offer: ListView

    @BindView(R.id.tv_title)
    lateinit var tv_title: TextView

    @BindView(R.id.lv_offer_not_available)
    lateinit var lv_offer_not_available: LinearLayout

    @BindView(R.id.iv_back)
    lateinit var iv_back: ImageView

    @BindView(R.id.tv_coin)
    lateinit var tv_coin: TextView

    /**
     * Set to this in onCreate and passed to the AppOffer helpers, the dialogs and the package
     * manager.
     */
    lateinit var context: Context

    /**
     * Filled only by loadOffers. List view positions index straight into it, because the adapter
     * is built from this same list.
     */
    lateinit var specialOfferList: MutableList<AppOffer>
    lateinit var specialOfferAdapter: SpecialOfferAdapter

    lateinit var offerDialog: Dialog
    lateinit var adView: AdView
    lateinit var offerTitle: TextView
    lateinit var offerKeyword: TextView
    lateinit var offerAppCoins: TextView
    lateinit var offerDetailsView: TextView
    lateinit var offerCopyKeyword: TextView
    lateinit var offerDone: TextView
    lateinit var offerIcon: ImageView
    /**
     * Assigned from DETAIL before STATUS is checked. List items exist only after that assignment,
     * so every offer dialog finds it set. If the request fails, it stays unset, but then no items
     * exist to open a dialog.
     */
    lateinit var offerDetailString: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.special_offers_class)

        // Must run before any @BindView field is read, because every line below uses them.
        ButterKnife.bind(this)

        this.context = this

        tv_title.text = "Special Offer"

        specialOfferList = ArrayList()

        // Without a network the offers are never requested, so the list stays empty and no dialog
        // can open.
        if (AppOffer.isNetworkAvailable(context))
            loadOffers()
        else
            AppOffer.showNoInternetToast(context)

        iv_back.setOnClickListener(this)

        // The network check is repeated on each tap because the dialog loads an icon from a URL
        // and leads to a store search.
        list_special_offer.setOnItemClickListener { parent, view, position, id ->

            if (AppOffer.isNetworkAvailable(context))
                showOfferDialogAt(position)
            else
                AppOffer.showNoInternetToast(context)
        }


        // The banner is built in code with the banner size and AppOffer's unit id, then placed in
        // the banner_ad container before the ad request is sent.
        adView = AdView(context)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AppOffer.bannerAdUnitId
        findViewById<RelativeLayout>(R.id.banner_ad).addView(adView)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

    }

    /**
     * Builds a new dialog on each call. position comes from the list view and indexes
     * specialOfferList.
     */
    private fun showOfferDialogAt(position: Int) {

        offerDialog = Dialog(context)
        offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        offerDialog.setContentView(R.layout.special_offer_dailog)

        offerIcon = offerDialog.findViewById<ImageView>(R.id.iv_offer_icon)
        Glide.with(this).load(specialOfferList.get(position).re_App_Logo).into(offerIcon);

        offerTitle = offerDialog.findViewById<TextView>(R.id.iv_offer_title)
        // The empty-string prefix turns the value into text whatever its type.
        offerTitle.text = "" + specialOfferList.get(position).re_App_Name

        offerKeyword = offerDialog.findViewById<TextView>(R.id.tv_offer_set_keyword)
        offerKeyword.text = "" + specialOfferList.get(position).re_App_Keyword

        offerAppCoins = offerDialog.findViewById<TextView>(R.id.tv_offer_earn_coins)
        offerAppCoins.text = "EARN " + specialOfferList.get(position).re_App_Point + " POINTS"

        offerDetailsView = offerDialog.findViewById<TextView>(R.id.tv_offer_deails)
        offerDetailsView.text = offerDetailString

        offerCopyKeyword = offerDialog.findViewById<TextView>(R.id.tv_offer_copy_keyword)
        offerCopyKeyword.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // The trim lambda strips spaces and every control character below space from both
            // ends, so the copied keyword is the one searched below.
            val clip = ClipData.newPlainText("Text", offerKeyword.text.toString().trim { it <= ' ' })
            clipboard.primaryClip = clip

            AppOffer.showShortToast(context, "Copy Keyword : " + offerKeyword.text.toString().trim { it <= ' ' })
        }

        // Tapping the points label starts the offer. It runs a store search, saves the offer state
        // and arms the alarm, in that order, before the dialog closes.
        offerAppCoins.setOnClickListener {
            try {
                // The market scheme opens the store app. If no app handles it,
                // ActivityNotFoundException sends the same search to the web store instead.
                val uri = Uri.parse("market://search?q=" + offerKeyword.text.toString().trim { it <= ' ' } + "&c=apps")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val uri = Uri.parse("https://play.google.com/store/search?q=" + offerKeyword.text.toString().trim { it <= ' ' } + "&c=apps")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            // Records which offer was started. lastCoin is the figure onResume later shows in the
            // earned-points dialog.
            AppOffer.putPref(context, AppOffer.lastCoin, "" + specialOfferList.get(position).re_App_Point)
            AppOffer.putPref(context, AppOffer.appPackage, "" + specialOfferList.get(position).re_App_Package_Deatils)

            // The receiver component is enabled before the alarm is set so that the alarm's
            // broadcasts reach it. DONT_KILL_APP keeps the running app alive through the state
            // change.
            val receiver = ComponentName(context, Alarm_Start_Receiver::class.java)
            val pm = context.packageManager
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

            // Get the AlarmManager Service
            val mAlarmManager: AlarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

            // Create an Intent to broadcast to Alarm_Start_Receiver
            val mNotificationReceiverIntent = Intent(context, Alarm_Start_Receiver::class.java)

            // Create a PendingIntent that holds the receiver intent
            val mNotificationReceiverPendingIntent = PendingIntent.getBroadcast(context, 0, mNotificationReceiverIntent, 0)

            // Repeat the alarm every second, starting now
            mAlarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    1000,
                    mNotificationReceiverPendingIntent)

            // Reads the field, so it closes the most recently built dialog.
            offerDialog.dismiss()
        }

        offerDialog.show()
    }

    /**
     * Shows a progress dialog, then sends one GET to AppOffer.specialOfferUrl. The listener parses
     * the reply and fills specialOfferList.
     */
    private fun loadOffers() {
        AppOffer.showProgressDialog(context, "Please wait offer is loading.....")

        val stringRequest = StringRequest(Request.Method.GET, AppOffer.specialOfferUrl,
                Response.Listener { response ->

                    try {
                        val obj: JSONObject = JSONObject(response)
                        // The reply is expected to hold STATUS, DETAIL and a DATA array of objects
                        // with app_package, status, app_name, app_icon, app_point and app_keyword.
                        // Any missing key throws a JSONException, which is caught below.
                        val status = obj.getString("STATUS")
                        offerDetailString = obj.getString("DETAIL")

                        if (status.equals("1", true)) {
                            list_special_offer.visibility = View.VISIBLE

                            val jsonArray = obj.getJSONArray("DATA")

                            // For example, take DATA with three entries: one naming this app's own
                            // package, one for an installed package, and one uninstalled with
                            // status "1". Only the third becomes an AppOffer, so the list holds
                            // one item.
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)

                                // This comparison ignores case, and so do the status checks.
                                if (!jsonObject.getString("app_package").equals(packageName, true)) {
                                    val packName = jsonObject.getString("app_package")

                                    if (!isPackageInstalled(packName)) {

                                        // Hidden as soon as any uninstalled foreign app is seen,
                                        // even one whose status is not "1". The empty check after
                                        // the loop shows it again if nothing was added.
                                        lv_offer_not_available.visibility = View.GONE

                                        if (jsonObject.getString("status").equals("1", true)) {
                                            val name = jsonObject.getString("app_name")
                                            val logoUrl = jsonObject.getString("app_icon")
                                            val appPackage = jsonObject.getString("app_package")
                                            val point = jsonObject.getString("app_point")
                                            val keyword = jsonObject.getString("app_keyword")

                                            val appOffer: AppOffer = AppOffer(name, logoUrl, appPackage, point, keyword)
                                            specialOfferList.add(appOffer)
                                        }
                                    }
                                }
                            }
                            // The progress dialog is dismissed on every path: success, a STATUS
                            // other than 1, bad JSON and a network error.
                            AppOffer.dismissProgressDialog()

                            if (specialOfferList.isEmpty())
                                lv_offer_not_available.visibility = View.VISIBLE
                            else {
                                // The adapter gets the application context and the same list
                                // instance that item positions index into.
                                specialOfferAdapter = SpecialOfferAdapter(specialOfferList, applicationContext)
                                list_special_offer.adapter = specialOfferAdapter
                            }

                        } else {
                            AppOffer.dismissProgressDialog()
                            lv_offer_not_available.visibility = View.VISIBLE
                        }

                    } catch (ex: JSONException) {
                        // After a parse error only the progress dialog goes away. Entries added
                        // before the failure stay in the list, but no adapter is set for them.
                        ex.printStackTrace()
                        AppOffer.dismissProgressDialog()
                    }

                },
                object : Response.ErrorListener {
                    // A network or HTTP error shows nothing beyond closing the progress dialog.
                    override fun onErrorResponse(error: VolleyError) {
                        // error occurred
                        AppOffer.dismissProgressDialog()
                    }
                })

        // A new request queue is created on every call.
        val queue = Volley.newRequestQueue(this)
        queue.add(stringRequest)
    }

    /**
     * Returns true when the package manager finds the name. The returned info is ignored, and
     * NameNotFoundException means the package is not installed.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        val pm = packageManager
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    override fun onClick(view: View) {
        // Only iv_back is registered with this listener; any other id matches no branch and does
        // nothing.
        when (view.id) {
            R.id.iv_back -> finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Redrawn on every resume so that points credited while the screen was away show up. The
        // default "0" covers the case where no balance has been saved.
        tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!

        val installStatus = AppOffer.getPref(context, AppOffer.appInstalled, "")!!
        // The flag is reset to "false" before the dialog is built, so the earned-points dialog
        // appears once each time the preference reads true.
        if (installStatus.equals("true", true)) {
            AppOffer.putPref(context, AppOffer.appInstalled, "false")
            offerDialog = Dialog(context)
            offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The transparent window background lets the layout's own shape show.
            offerDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            offerDialog.setContentView(R.layout.offer_earn_points)

            offerTitle = offerDialog.findViewById<TextView>(R.id.tv_offer_coin_details)
            // Reads the lastCoin value saved when the offer was started. If none was saved, the
            // number in the text is empty.
            offerTitle.text = "You have earn " + AppOffer.getPref(context, AppOffer.lastCoin, "") + " point"

            offerDone = offerDialog.findViewById<TextView>(R.id.tv_offer_done)
            // Closing the dialog shows an interstitial ad first, then asks AppOffer to load the
            // next one.
            offerDone.setOnClickListener {
                offerDialog.dismiss()
                AppOffer.showInterstitialAd(context)
                AppOffer.loadInterstitialAd(context)
            }

            offerDialog.show()
        }
    }

    public override fun onPause() {
        super.onPause()

    }

    public override fun onDestroy() {
        super.onDestroy()

    }
}
