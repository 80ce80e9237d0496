package welratec.trakzee.extension

import android.view.View

/** Shows the view, or hides it (GONE). */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.changeVisibility(visibility: Int) {
    this.visibility = visibility
}

fun View.updateVisibility(visibility: Int) = changeVisibility(visibility)

fun applyVisibility(view: View, visibility: Int) = view.changeVisibility(visibility)
