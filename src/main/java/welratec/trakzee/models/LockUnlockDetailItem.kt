package welratec.trakzee.models

class LockUnlockDetailItem
