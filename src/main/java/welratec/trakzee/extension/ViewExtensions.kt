package welratec.trakzee.extension

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/** Shows the view, or hides it (GONE). */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Loads the image at the URL into the view; the listener is told when it is ready or failed. */
fun ImageView.load(url: String, listener: RequestListener<Bitmap>) {
    Glide.with(this).asBitmap().load(url).listener(listener).into(this)
}

fun View.changeVisibility(visibility: Int) {
    this.visibility = visibility
}

fun View.updateVisibility(visibility: Int) = changeVisibility(visibility)

fun applyVisibility(view: View, visibility: Int) = view.changeVisibility(visibility)
