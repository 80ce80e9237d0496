package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.InactiveDetailItem

/** The inactive detail's cards: an inactive spell. */
class InactiveDetailCardAdapter(context: Context) : ReportCardAdapter<InactiveDetailItem>(InactiveDetailItem.columns)
