package welratec.trakzee.adapter.card

import welratec.trakzee.models.LockUnlockSummaryItem

/** The lock/unlock summary's cards: a vehicle's locks and unlocks. */
class LockUnlockSummaryCardAdapter : ReportCardAdapter<LockUnlockSummaryItem>(LockUnlockSummaryItem.columns)
