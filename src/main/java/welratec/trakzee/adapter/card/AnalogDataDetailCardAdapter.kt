package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.AnalogDataDetailItem

/** The analog data detail's cards: one reading each. */
class AnalogDataDetailCardAdapter(context: Context) : ReportCardAdapter<AnalogDataDetailItem>(AnalogDataDetailItem.columns)
