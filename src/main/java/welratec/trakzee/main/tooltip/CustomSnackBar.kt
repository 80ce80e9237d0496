package welratec.trakzee.main.tooltip

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** A bar at the bottom of the screen (the no-internet notice) until it is removed. */
object CustomSnackBar {
    fun setupCustomSnackBar(context: Context, view: View) {
        val content = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun removeSnackBar(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
