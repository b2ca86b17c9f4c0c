/*
 * The launch activity is found through the package manager rather than named in code, so whatever
 * the manifest marks as launcher is what runs. The printout walks the window's view tree depth
 * first, and the server is stopped in a finally block so a failed launch does not leave it
 * running.
 */
package ixrotec.wineasymoney

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import offer_api.OfferServer

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

// Not a test: the README's start command. Robolectric hosts the app, with the offer server's stand-in running
// and the app pointed at it; it launches the manifest's MAIN/LAUNCHER activity and prints what its screen shows.
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun start() {
        val server = OfferServer.start()
        server.pointAppHere()
        try {
            val context = RuntimeEnvironment.getApplication()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            println("== " + context.getString(R.string.app_name) + ": " + activityClass.simpleName + " (offer server on 127.0.0.1:" + server.port() + ")")
            printViews(activity.window.decorView)
        } finally {
            server.stop()
        }
    }

    private fun printViews(view: View) {
        // A hidden view's whole subtree is skipped, so text inside a gone container is never
        // printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val name = if (view.id == View.NO_ID) "" else view.resources.getResourceEntryName(view.id) + " "
            // An empty field that has a hint prints the hint, so blank inputs still show what they
            // ask for.
            val shown = if (view.text.isEmpty() && view.hint != null) "hint \"" + view.hint + "\"" else "\"" + view.text + "\""
            println("  " + name + "(" + (if (view is EditText) "text field" else "text") + "): " + shown)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printViews(view.getChildAt(i))
        }
    }
}
