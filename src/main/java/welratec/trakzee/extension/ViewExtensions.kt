package welratec.trakzee.extension

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import welratec.trakzee.extra.Utility

/** dp to pixels on this device. */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

fun isOnline(context: Context): Boolean = Utility.internetStatusFromContext(context)

/** Shows or hides the status bar of [window] when this overlay panel shows or hides. */
fun View.setStatusBarVisible(visible: Boolean, window: Window) {
    val controller = WindowInsetsControllerCompat(window, this)
    if (visible) controller.show(WindowInsetsCompat.Type.statusBars())
    else controller.hide(WindowInsetsCompat.Type.statusBars())
}

/** An overlay panel shown over the map hides the status bar while it is visible. */
fun View.setOverlayVisible(visible: Boolean, window: Window) = setStatusBarVisible(!visible, window)

/** Lets this overlay panel draw under the system bars of [activity]'s window. */
fun View.setupWithWindow(activity: Activity, window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}

/** Shows the view, or hides it (GONE). */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.visibleIf(show: Boolean) = visible(show)

/** Loads the image at the URL into the view; the listener is told when it is ready or failed. */
fun ImageView.load(url: String, listener: RequestListener<Bitmap>) {
    Glide.with(this).asBitmap().load(url).listener(listener).into(this)
}

fun View.changeVisibility(visibility: Int) {
    this.visibility = visibility
}

fun View.updateVisibility(visibility: Int) = changeVisibility(visibility)

fun applyVisibility(view: View, visibility: Int) = view.changeVisibility(visibility)

fun setVisible(view: View, show: Boolean) = view.visible(show)

/** Slides a panel in (shows it) or out (hides it, GONE). */
fun View.slideVisibility(show: Boolean, window: Window) = visible(show)

fun View.setSlideVisibility(show: Boolean, window: Window) = slideVisibility(show, window)

fun View.animateVisibility(show: Boolean, window: Window) = slideVisibility(show, window)

fun toggleVisibility(view: View, show: Boolean, window: Window) = view.slideVisibility(show, window)

/** Keeps the view clear of the status bar (top) or the navigation bar (bottom): its margin grows by the bar's inset. */
private fun View.applyBarMargin(type: Int, top: Boolean) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val margin = if (top) params.topMargin else params.bottomMargin
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val inset = insets.getInsets(type)
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            if (top) topMargin = margin + inset.top else bottomMargin = margin + inset.bottom
        }
        insets
    }
}

fun View.applyStatusBarMargin(activity: Activity, window: Window) = applyBarMargin(WindowInsetsCompat.Type.statusBars(), true)

fun View.applyNavigationBarMargin(activity: Activity, window: Window) =
    applyBarMargin(WindowInsetsCompat.Type.navigationBars(), false)

/** Density-independent pixels to pixels. */
fun Double.dpToPx() = this * Resources.getSystem().displayMetrics.density

/** Offers the names in the spinner, the one at the position chosen (the first when none is). */
fun Spinner.offer(names: List<String>, position: Int) {
    adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names)
    setSelection(position.coerceAtLeast(0))
}
