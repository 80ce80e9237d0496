package welratec.trakzee.models

class SubLockDetailItem
