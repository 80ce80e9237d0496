package welratec.trakzee.models

class ShareJobHistoryItem
