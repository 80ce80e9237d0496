package welratec.trakzee.extra

import android.util.Patterns
import android.widget.EditText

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
}
