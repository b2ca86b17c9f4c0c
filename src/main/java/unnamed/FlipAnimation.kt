/*
 * Rotates a view about its vertical centre line over 700 ms, like a card turning over. Once the
 * turn is halfway, it hides the first view and shows the second.
 */
package unnamed

import android.graphics.Camera
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

class FlipAnimation(fromView: View?, toView: View?) : Animation() {

    private var pivotX = 0f
    private var pivotY = 0f

    private var camera: Camera? = null

    private var isFirstShowing: Boolean = false
    private var firstView: View? = null
    private var secondView: View? = null

    init {
        isFirstShowing = true
        firstView = fromView
        secondView = toView

        duration = 700
        fillAfter = false
        interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * Swaps the two views and clears isFirstShowing, which reverses the direction of rotation for
     * the turn back.
     */
    fun flip() {
        isFirstShowing = false
        val swap = secondView
        secondView = firstView
        firstView = swap
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        pivotX = (width / 2).toFloat()
        pivotY = (height / 2).toFloat()
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The angle works out to 180 × interpolatedTime; at 0.75 that is 135, and subtracting 180
        // gives -45, so the second view turns back toward flat.
        val radians = Math.PI * interpolatedTime
        var degree = (180.0 * radians / Math.PI).toFloat()
        // halfway through, swap which view is visible
        if (interpolatedTime >= 0.5f) {
            degree -= 180f
            firstView!!.visibility = View.GONE
            secondView!!.visibility = View.VISIBLE
        }
        if (isFirstShowing)
            degree *= -1.0f
        val matrix = t.matrix
        camera!!.save()
        camera!!.rotateY(degree)
        camera!!.getMatrix(matrix)
        camera!!.restore()

        // These translations centre the rotation on the view's middle rather than on its top-left
        // corner.
        matrix.preTranslate(-pivotX, -pivotY)
        matrix.postTranslate(pivotX, pivotY)
    }
}
