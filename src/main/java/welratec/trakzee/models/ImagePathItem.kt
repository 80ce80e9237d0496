package welratec.trakzee.models

class ImagePathItem
