package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.AcMisusedDetailItem

/** The AC misused detail's cards: one misuse each. */
class AcMisusedDetailsCardAdapter(context: Context) : ReportCardAdapter<AcMisusedDetailItem>(AcMisusedDetailItem.columns)
