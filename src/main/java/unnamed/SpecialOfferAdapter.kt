/*
 * Fills each list row with one AppOffer: its name, its points followed by " Coins", and its logo,
 * which Glide loads from re_App_Logo.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import ixrotec.wineasymoney.R

class SpecialOfferAdapter(private val Special_Offer_App_List : List<AppOffer>, private val mcontext: Context) : ArrayAdapter<AppOffer>(mcontext, R.layout.special_offer_listitem, Special_Offer_App_List) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater : LayoutInflater = LayoutInflater.from(mcontext);
        // A new row is inflated on every call and convertView is never reused; with a null root,
        // the attach flag has no effect.
        val listViewItem: View = layoutInflater.inflate(R.layout.special_offer_listitem, null, true);
        val appOffer : AppOffer = Special_Offer_App_List[position];

        val tvAppTitle = listViewItem.findViewById<TextView>(R.id.tv_special_list_app_title)
        tvAppTitle.setText(appOffer.re_App_Name)

        val tvCoins = listViewItem.findViewById<TextView>(R.id.tv_special_list_coins)
        // For a re_App_Point of "50", the text reads "50 Coins".
        tvCoins.setText(appOffer.re_App_Point + " Coins")

        val ivAppIcon = listViewItem.findViewById<ImageView>(R.id.iv_special_list_app_icon);
        // load the app logo from its URL into the icon view
        Glide.with(mcontext).load(appOffer.re_App_Logo).into(ivAppIcon)

        return listViewItem;
    }

}
