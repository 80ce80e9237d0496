package welratec.trakzee.extension

import android.view.View

/** Shows the view, or hides it (GONE). */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun setVisible(view: View, show: Boolean) = view.visible(show)
