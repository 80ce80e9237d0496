package welratec.trakzee.extra

import android.widget.EditText

object Utility {
    fun hasWhiteSpace(editText: EditText) = editText.text.any { it.isWhitespace() }

    object c {
        /** Whether a location cell can be opened on the map: it has a name and a position. */
        fun v(location: String, lat: Double, lng: Double): Boolean =
            location.isNotBlank() && location != "--" && (lat != 0.0 || lng != 0.0)
    }
}
