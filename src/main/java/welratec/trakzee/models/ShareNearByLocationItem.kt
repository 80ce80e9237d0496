package welratec.trakzee.models

class ShareNearByLocationItem
