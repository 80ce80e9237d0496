package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.LockUnlockDetailItem

/** The lock/unlock detail's cards: a lock or unlock. */
class LockUnlockDetailAdapter(context: Context) : ReportCardAdapter<LockUnlockDetailItem>(LockUnlockDetailItem.columns)
