/*
 * Shows each gift card as a list row, taking the label and coin amount from two parallel arrays at
 * the same index. The labels array alone sets the count and the item, so amounts must be at least
 * as long or getView throws ArrayIndexOutOfBoundsException. Rows reuse convertView when the list
 * offers one.
 */
package ixrotec.wineasymoney.Adpater_Class

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import ixrotec.wineasymoney.R

class RedeemGiftCard_Adapter(private val context: Context, private val labels: Array<String>, private val amounts: Array<String>) : BaseAdapter() {

    override fun getCount(): Int {
        return labels.size
    }

    override fun getItem(position: Int): Any {
        return labels[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.redeem_card_item, parent, false)
        view.findViewById<TextView>(R.id.tv_card_label).text = labels[position]
        // An amount of "500" shows as "500 Coins".
        view.findViewById<TextView>(R.id.tv_card_coins).text = amounts[position] + " Coins"
        return view
    }
}
