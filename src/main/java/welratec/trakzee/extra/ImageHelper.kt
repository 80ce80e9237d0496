/*
 * Makes map marker bitmaps in two ways. labelIcon draws an optional text in white on a pill-shaped
 * badge filled with a colour resource. getMarkerIcon draws a drawable resource at its intrinsic
 * size. Most other public methods forward to labelIcon through numbered or directly, and the
 * marker's kind only chooses the badge colour. getModeIcon sits in the companion, so it needs no
 * instance or context.
 */
package welratec.trakzee.extra

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import welratec.trakzee.R

/**
 * Marker icons for the maps: a label (a number, a name, a duration) on a rounded badge whose colour
 * tells the kind of marker apart, or a drawable drawn at its own size.
 */
class ImageHelper(private val context: Context) {

    /** The badge: [text] in white on a rounded box of the colour [color]. */
    fun labelIcon(text: String?, @ColorRes color: Int): Bitmap {
        // Sizes scale with the screen density: the text is 12 × density and the padding 6 ×
        // density pixels.
        val density = context.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * density }
        // A null text becomes an empty label, so the call still returns a coloured badge with no
        // writing on it.
        val label = text.orEmpty()
        val pad = 6 * density
        // The width is at least the text size plus both pads, so a short or empty label still
        // gives a round badge. Example: at density 2, textSize is 24 and pad is 12, so an empty
        // label gives max(0 + 24, 24 + 24) = 48 wide by 24 + 24 = 48 high.
        val width = maxOf(paint.measureText(label) + 2 * pad, 2 * pad + paint.textSize).toInt()
        val height = (paint.textSize + 2 * pad).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        paint.color = ContextCompat.getColor(context, color)
        // A corner radius of half the height makes both ends fully round, so a badge as wide as it
        // is high is a circle.
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), height / 2f, height / 2f, paint)
        paint.color = Color.WHITE
        // The baseline sits one pad above the bottom, less the descent, so letters that hang below
        // the line stay inside the badge.
        canvas.drawText(label, pad, height - pad - paint.descent(), paint)
        return bitmap
    }

    /** A numbered marker, with its duration when [showDuration]. */
    private fun numbered(no: Any?, duration: Any?, showDuration: Boolean, @ColorRes color: Int) =
        labelIcon(if (showDuration && duration != null) "$no  $duration" else no?.toString(), color)

    /**
     * Throws if the drawable can't be loaded (the !!). Bitmap.createBitmap also needs a positive
     * intrinsic width and height.
     */
    fun getMarkerIcon(@DrawableRes drawable: Int): Bitmap {
        val icon = ContextCompat.getDrawable(context, drawable)!!
        val bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds equal the bitmap, which already has the drawable's intrinsic size, so the
        // drawable is drawn one to one.
        icon.setBounds(0, 0, canvas.width, canvas.height)
        icon.draw(canvas)
        return bitmap
    }

    fun createNumberBitmap(no: Any?) = labelIcon(no?.toString(), R.color.marker_stop)
    fun createLabelBitmap(name: Any?) = labelIcon(name?.toString(), R.color.marker_label)
    fun flagIcon(name: Any?) = createLabelBitmap(name)
    /**
     * The duration follows the number after two spaces only when showDuration is true and the
     * duration is not null. Example: 3 and "05:10" give "3  05:10"; with showDuration false they
     * give "3".
     */
    fun stopIcon(no: Any?, duration: Any?, showDuration: Boolean) = numbered(no, duration, showDuration, R.color.marker_stop)
    fun idleIcon(no: Any?, duration: Any?, showDuration: Boolean) = numbered(no, duration, showDuration, R.color.marker_idle)
    fun inactiveIcon(no: Any?, duration: Any?, showDuration: Boolean) =
        numbered(no, duration, showDuration, R.color.marker_inactive)
    /**
     * Draws with the inactive colour.
     */
    fun createMarkerBitmap(no: Any?, duration: Any?, showDuration: Boolean) = inactiveIcon(no, duration, showDuration)
    fun tollIcon(no: Any?) = labelIcon(no?.toString(), R.color.marker_toll)
    /**
     * Has no label; the colour alone tells loading from unloading.
     */
    fun loadIcon(isLoading: Boolean) = labelIcon(null, if (isLoading) R.color.marker_load else R.color.marker_unload)
    fun dataPointIcon() = labelIcon(null, R.color.marker_data_point)
    fun getDataPointIcon() = dataPointIcon()
    /**
     * The label is the status text, and the colour is always the vehicle colour.
     */
    fun statusIcon(type: Any?, status: Any?) = labelIcon(status?.toString(), R.color.marker_vehicle)
    fun getVehicleIcon(type: Any?, status: Any?) = statusIcon(type, status)
    fun getStatusIcon(type: Any?, status: Any?) = statusIcon(type, status)
    fun getCarImage(type: Any?, status: Any?) = statusIcon(type, status)
    fun getMarkerIcon(type: Any?, status: Any?) = statusIcon(type, status)
    fun createAlertIcon(no: Any?, duration: Any?, type: Any?, showDuration: Boolean) =
        numbered(no, duration, showDuration, R.color.marker_alert)
    fun getAlertIcon(no: Any?, duration: Any?, type: Any?, showDuration: Boolean) = createAlertIcon(no, duration, type, showDuration)
    fun createAlertMarkerIcon(no: Any?, duration: Any?, type: Any?, showDuration: Boolean) =
        createAlertIcon(no, duration, type, showDuration)
    fun getIdleIcon(no: Any?, duration: Any?, showDuration: Boolean) = idleIcon(no, duration, showDuration)
    fun createIdleMarkerIcon(no: Any?, duration: Any?, showDuration: Boolean) = idleIcon(no, duration, showDuration)
    fun getStopIcon(no: Any?, duration: Any?, showDuration: Boolean) = stopIcon(no, duration, showDuration)
    fun createStopMarkerIcon(no: Any?, duration: Any?, showDuration: Boolean) = stopIcon(no, duration, showDuration)
    fun getInactiveIcon(no: Any?, duration: Any?, showDuration: Boolean) = inactiveIcon(no, duration, showDuration)
    fun createInactiveMarkerIcon(no: Any?, duration: Any?, showDuration: Boolean) = inactiveIcon(no, duration, showDuration)

    // The live view's names for the vehicle, stop and idle icons.
    fun getVehicleIcon(context: Context, style: Any?, type: Any?, status: Any?) = statusIcon(type, status)
    fun getVehicleBitmap(context: Context, option: Any?, type: Any?, status: Any?) = statusIcon(type, status)
    /**
     * Never shows a duration.
     */
    fun stoppageIcon(no: Any?) = stopIcon(no, null, false)
    /**
     * Draws a numbered badge in the idle colour.
     */
    fun distanceInSelectedUnitIcon(no: Any?, duration: Any?, showDuration: Boolean) = idleIcon(no, duration, showDuration)
    /**
     * Reads the session afresh on each call.
     */
    fun getIconStyle() = SessionHelper(context).getMapIconType()

    companion object {
        /** The icon of a vehicle's mode (1 tracking, 2 trip, else plain). */
        fun getModeIcon(modeId: Int): Int = when (modeId) {
            1 -> R.drawable.ic_mode_tracking
            2 -> R.drawable.ic_mode_trip
            else -> R.drawable.ic_mode_default
        }
    }
}
