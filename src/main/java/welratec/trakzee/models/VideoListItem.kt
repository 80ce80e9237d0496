package welratec.trakzee.models

class VideoListItem
