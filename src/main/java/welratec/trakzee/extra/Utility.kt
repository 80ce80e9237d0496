package welratec.trakzee.extra

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Patterns
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import welratec.trakzee.R
import welratec.trakzee.models.WidgetsV2
import android.app.Activity
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.net.URL
import welratec.trakzee.widget.BaseActivity

object Utility {
    fun hasWhiteSpace(editText: EditText) = editText.text.any { it.isWhitespace() }

    object LocationCell {
        /** Whether a location cell can be opened on the map: it has a name and a position. */
        fun isClickable(location: String, lat: Double, lng: Double): Boolean =
            location.isNotBlank() && location != "--" && (lat != 0.0 || lng != 0.0)
    }

    /** Minutes in a duration written "HH:mm", "HH:mm:ss" or as plain minutes; 0 if unreadable. */
    fun parseDuration(duration: String?): Int {
        val parts = duration.orEmpty().trim().split(":").map { it.trim().toIntOrNull() ?: return 0 }
        return if (parts.size == 1) parts[0] else parts[0] * 60 + parts[1]
    }

    fun parseHalt(halt: String?) = parseDuration(halt)

    fun parseNumber(value: String?) = parseDuration(value)

    // Route playback V3's names for the same reading of a duration.
    fun toSeconds(duration: String?) = parseDuration(duration)

    fun durationToMinutes(duration: String?) = parseDuration(duration)

    fun getDurationValue(duration: String?) = parseDuration(duration)

    /** Whether the user's time format is 24-hour (the server's format setting). */
    fun is24HourFormat() = !SessionHelper(VTSApplication.context).serverTimeFormat.contains("12")

    fun is12HourFormat() = !is24HourFormat()

    /** Vehicle types whose icon is drawn upright: it doesn't turn with the heading. */
    fun isFixedIcon(vehicleType: String?) =
        listOf("laptop", "mobile", "person").any { vehicleType?.contains(it, true) == true }

    /** The heading from one position to another, in degrees clockwise from north. */
    fun getAngle(from: LatLng, to: LatLng): Float {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLon = Math.toRadians(to.longitude - from.longitude)
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        return ((Math.toDegrees(atan2(y, x)) + 360) % 360).toFloat()
    }

    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun internetStatusFromContext(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** Metres between two points. */
    fun getDistance(lat1: Double, lat2: Double, lng1: Double, lng2: Double): Double =
        SphericalUtil.computeDistanceBetween(LatLng(lat1, lng1), LatLng(lat2, lng2))

    fun getBearing(from: LatLng?, to: LatLng): Float = getAngle(from ?: to, to)

    fun isFixedIconType(vehicleType: String?) = isFixedIcon(vehicleType)
    fun isStaticIconVehicle(vehicleType: String?) = isFixedIcon(vehicleType)
    fun isNonRotatingVehicle(vehicleType: String?) = isFixedIcon(vehicleType)
    fun isNonRotatingIcon(vehicleType: String?) = isFixedIcon(vehicleType)

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** The MIME types a file picker offers: images for "image", else images and documents. */
    fun getMimeTypes(type: String): Array<String> =
        if (type == "image") arrayOf("image/*") else arrayOf("image/*", "application/pdf", "text/plain")

    /** The icon of a tooltip widget category: jobs, reminders, ADAS / DMS, else the plain one. */
    fun getCategoryIcon(categoryId: Int): Int = when (categoryId) {
        69 -> R.drawable.ic_job_share
        151 -> R.drawable.ic_reminder
        96, 97 -> R.drawable.ic_adas_dms
        else -> R.drawable.ic_widget
    }

    fun getCategoryImage(categoryId: Int): Int = getCategoryIcon(categoryId)

    /**
     * A widget's items in one line ("key: value, ..."), shown while its list is collapsed. The
     * callers all pass the code "2032"; the text does not depend on it.
     */
    fun formatDescription(code: String, widgets: List<WidgetsV2>): String =
        widgets.joinToString(", ") { "${it.keyItem}: ${it.value}" }

    fun getItemDescription(code: String, widgets: List<WidgetsV2>) = formatDescription(code, widgets)

    fun getWidgetDescription(code: String, widgets: List<WidgetsV2>) = formatDescription(code, widgets)

    fun getWidgetValue(code: String, widgets: List<WidgetsV2>) = formatDescription(code, widgets)

    /** Opens a document (a file path or a URL) in the app that views it. */
    fun openFile(context: Context, filePath: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(filePath)))
    }
    fun hideKeyboard(activity: Activity?, view: View?) {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /** A report loads without its filter when the user has a single vehicle: there is nothing to choose. */
    fun isSingleVehicle() = SessionHelper(VTSApplication.context).vehicleCount == 1

    fun shouldSkipFilter() = isSingleVehicle()

    fun isFilterSkipped() = isSingleVehicle()

    fun isAutoLoadEnabled() = isSingleVehicle()

    fun isNetworkAvailable() = internetStatusFromContext(VTSApplication.context)

    fun shouldLoadReportDirectly() = isSingleVehicle()

    fun shouldLoadWithoutFilter() = isSingleVehicle()

    /** Downloads the file at the URL into the Downloads folder (the system's download manager). */
    fun downloadFile(context: Context, url: String, fileName: String, showNotification: Boolean) {
        val request = DownloadManager.Request(Uri.parse(url)).setTitle(fileName)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        if (showNotification) request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    fun download(context: Context, url: String) = downloadFile(context, url, Uri.parse(url).lastPathSegment ?: url, true)
    fun isVehicleSelectedForDashboardFilter() = isSingleVehicle()

    fun isFilterSelected() = isSingleVehicle()

    fun shouldLoadDirectly() = isSingleVehicle()

    fun isFilterApplied() = isSingleVehicle()

    fun shouldSkipReportFilter() = isSingleVehicle()

    fun isDirectLoadEnabled() = isSingleVehicle()

    fun shouldSkipFilterDialog() = isSingleVehicle()

    fun hasActiveFilter() = isSingleVehicle()

    fun hasSavedFilter() = isSingleVehicle()
    fun isReportAutoLoad() = isSingleVehicle()

    fun isSavedFilter() = isSingleVehicle()

    val isFilterLive get() = isSingleVehicle()

    /** Opens a video (a URL) in the app that plays it. */
    fun launchVideoPlayer(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"))
    }

    /** A player of the video URL shown in the view; started at once when start is true. */
    fun playNodeVideo(context: Context, view: NodePlayerView, url: String, start: Boolean): NodePlayer? =
        NodePlayer(context).apply {
            setPlayerView(view)
            setInputUrl(url)
            if (start) start()
        }

    /**
     * Downloads an attachment (a URL, or a path on the server) into the app's Downloads folder
     * behind the loader, then tells the screen by the download broadcast whether it was saved.
     */
    fun downloadAttachment(activity: Activity, path: String) {
        (activity as? BaseActivity<*>)?.showLoader(true)
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), path.substringAfterLast('/'))
        Thread {
            val saved = try {
                URL(URL(SessionHelper(activity).baseUrl), path).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: Exception) {
                false
            }
            activity.sendBroadcast(Intent("com.ppnnetworkindia.revolttrack.downloadAttachments")
                .setPackage(activity.packageName).putExtra("downloadStatus", saved))
        }.start()
    }

    fun isDefaultVehicleSelected() = isSingleVehicle()

    fun isAutoLoadReport() = isSingleVehicle()

    fun hasDefaultFilter() = isSingleVehicle()

    fun isDefaultFilterApplied() = isSingleVehicle()

    val isAutoApplyFilter: Boolean
        get() = isSingleVehicle()
}
