package welratec.trakzee.models

class AddAnnouncementItemNew
