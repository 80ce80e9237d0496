package welratec.trakzee.extension

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/** A drawable resource as a bitmap, for a map marker's icon. */
fun loadBitmap(context: Context, icon: Int): Bitmap = ContextCompat.getDrawable(context, icon)!!.toBitmap()

fun Context.getMarkerBitmap(icon: Int) = loadBitmap(this, icon)

fun Context.getBitmap(icon: Int) = loadBitmap(this, icon)

fun Context.loadMarkerBitmap(icon: Int) = loadBitmap(this, icon)
