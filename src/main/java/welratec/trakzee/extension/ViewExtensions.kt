package welratec.trakzee.extension

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/** Shows the view, or hides it (GONE). */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.changeVisibility(visibility: Int) {
    this.visibility = visibility
}

fun View.updateVisibility(visibility: Int) = changeVisibility(visibility)

fun applyVisibility(view: View, visibility: Int) = view.changeVisibility(visibility)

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
