/*
 * Shows a three-slide welcome pager with dot indicators and Skip and Next buttons, or forwards
 * straight to the dashboard once the welcome has been finished. Every exit goes through
 * launchDashboard, which records the first-launch flag that onCreate checks. On first launch,
 * onCreate must set the content view and bind views before it fills layouts, attaches the adapter
 * and draws the dots, because each of those steps reads the fields set before it.
 */
package ixrotec.wineasymoney.Activity_Class

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import ixrotec.wineasymoney.R

import unnamed.AppOffer

class Welcome_Class : AppCompatActivity() {

    /**
     * Set to the activity itself at the top of onCreate; as a lateinit it throws if read before
     * then.
     */
    lateinit var context: Context
    /**
     * Slide layout ids; the size sets the page count, the number of dots and the point where Next
     * leaves the pager.
     */
    lateinit var layouts: IntArray

    @BindView(R.id.view_pager)
    lateinit var view_pager: ViewPager

    @BindView(R.id.layoutDots)
    lateinit var layoutDots: LinearLayout

    @BindView(R.id.tv_skip)
    lateinit var tv_skip: TextView

    @BindView(R.id.tv_next)
    lateinit var tv_next: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because the preference read below and launchDashboard both use it.
        context = this

        // the slides are shown once; after that the app goes straight to the dashboard
        if (AppOffer.getPref(context, AppOffer.firstTimeLaunch, "")!!.equals("1", ignoreCase = true)) {
            // This path returns before setContentView and bind, so the views and layouts stay
            // unset and nothing else in the activity may read them.
            launchDashboard()
            return
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.welcome_class)
        // Fills the @BindView fields from the layout just set; reading any of them before this
        // throws UninitializedPropertyAccessException.
        ButterKnife.bind(this)

        // Assigned before the adapter and addBottomDots, since both read its size.
        layouts = intArrayOf(R.layout.welcome_slide1, R.layout.welcome_slide2, R.layout.welcome_slide3)

        view_pager.adapter = WelcomePagerAdapter()
        // The listener fires only when the page changes, so the first set of dots comes from the
        // explicit call below.
        view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                addBottomDots(position)
            }
        })
        addBottomDots(0)
    }

    @OnClick(R.id.tv_skip, R.id.tv_next)
    protected fun onClick(view: View) {
        when (view.id) {
            R.id.tv_skip -> launchDashboard()
            R.id.tv_next -> {
                // With three slides, Next on index 1 moves to 2; on index 2 next is 3, equal to
                // the size, so the dashboard opens.
                val next = view_pager.currentItem + 1
                if (next < layouts.size) {
                    view_pager.currentItem = next
                } else {
                    launchDashboard()
                }
            }
        }
    }

    private fun addBottomDots(currentPage: Int) {
        // The row is rebuilt on every change: cleared, then one dot per slide, with only
        // currentPage in the active colour.
        layoutDots.removeAllViews()
        for (i in layouts.indices) {
            val dot = TextView(context)
            dot.text = "\u2022"
            dot.textSize = 35f
            dot.setTextColor(ContextCompat.getColor(context, if (i == currentPage) R.color.dot_active else R.color.dot_inactive))
            layoutDots.addView(dot)
        }
    }

    private fun launchDashboard() {
        // The stored "1" is what onCreate tests on later launches, and finish drops this screen
        // from the back stack.
        AppOffer.putPref(context, AppOffer.firstTimeLaunch, "1")
        startActivity(Intent(context, Dashboard_Class::class.java))
        finish()
    }

    inner class WelcomePagerAdapter : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without attaching so that it can be added here by hand and returned as the
            // page key.
            val view = LayoutInflater.from(context).inflate(layouts[position], container, false)
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return layouts.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The key from instantiateItem is the page view itself, so identity comparison matches
            // a page to its view.
            return view === obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
