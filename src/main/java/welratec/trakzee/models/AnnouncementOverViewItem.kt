package welratec.trakzee.models

class AnnouncementOverViewItem
