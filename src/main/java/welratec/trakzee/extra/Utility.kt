package welratec.trakzee.extra

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.widget.EditText
import welratec.trakzee.R
import welratec.trakzee.models.WidgetsV2
import android.app.Activity
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.net.URL
import welratec.trakzee.widget.BaseActivity

object Utility {
    fun hasWhiteSpace(editText: EditText) = editText.text.any { it.isWhitespace() }

    object c {
        /** Whether a location cell can be opened on the map: it has a name and a position. */
        fun v(location: String, lat: Double, lng: Double): Boolean =
            location.isNotBlank() && location != "--" && (lat != 0.0 || lng != 0.0)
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
    fun hideKeyboard(activity: Activity?, view: View) {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A report loads without its filter when the user has a single vehicle: there is nothing to choose. */
    fun isSingleVehicle() = SessionHelper(VTSApplication.context).vehicleCount == 1

    fun shouldSkipFilter() = isSingleVehicle()

    fun isFilterSkipped() = isSingleVehicle()

    fun shouldLoadReportDirectly() = isSingleVehicle()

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

    fun isNetworkAvailable() = welratec.trakzee.widget.BaseActivity.isNetworkAvailable(VTSApplication.context)

    fun openUrl(context: Context, url: String) = openFile(context, url)
}
