package welratec.trakzee.extension

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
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
