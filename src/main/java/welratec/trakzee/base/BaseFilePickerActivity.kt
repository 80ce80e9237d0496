package welratec.trakzee.base

import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import java.io.File
import welratec.trakzee.widget.BaseActivity

/** A screen that lets the user pick a file: the pick is copied into the cache and handed to onFilePicked. */
abstract class BaseFilePickerActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseActivity<VB>(inflate) {

    private val picker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let(::copyPicked)
    }

    /** isDocument: the file is not an image. */
    abstract fun onFilePicked(file: File, isDocument: Boolean)

    fun openFilePicker(mimeTypes: Array<String>) = picker.launch(mimeTypes)

    fun showNoInternetMessage() = showNoInternet()

    private fun copyPicked(uri: Uri) {
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment ?: "attachment"
        val file = File(cacheDir, File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "attachment")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        onFilePicked(file, contentResolver.getType(uri)?.startsWith("image/") != true)
    }
}
