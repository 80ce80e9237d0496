package welratec.trakzee.extension

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/** A map marker's icon as a bitmap: a bitmap as it is, a drawable resource drawn at its size. */
fun loadBitmap(context: Context, icon: Any): Bitmap =
    icon as? Bitmap ?: ContextCompat.getDrawable(context, icon as Int)!!.toBitmap()

fun Context.getMarkerBitmap(icon: Any) = loadBitmap(this, icon)

fun Context.getBitmap(icon: Any) = loadBitmap(this, icon)

fun Context.loadMarkerBitmap(icon: Any) = loadBitmap(this, icon)

fun Context.toBitmap(icon: Any) = loadBitmap(this, icon)

fun Context.getBitmapFromDrawable(icon: Any) = loadBitmap(this, icon)

fun Context.bitmapFromVector(icon: Any) = loadBitmap(this, icon)
