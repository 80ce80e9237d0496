package welratec.trakzee.models

class LockUnlockSummaryItem
