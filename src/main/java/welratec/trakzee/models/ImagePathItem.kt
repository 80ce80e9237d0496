package welratec.trakzee.models

/** An image of a gallery: its name and link. */
class ImagePathItem {
    var fileName = ""
    var fileLink = ""
}
