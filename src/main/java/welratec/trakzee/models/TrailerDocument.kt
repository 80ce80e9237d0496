package welratec.trakzee.models

import java.io.Serializable

/** A document to show full screen: where it is and its file name. */
class TrailerDocument : Serializable {
    var path: String? = null
    var documentType: String? = null
}
