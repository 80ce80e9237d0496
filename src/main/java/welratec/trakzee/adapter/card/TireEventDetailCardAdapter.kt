package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.TireEventDetailItem

/** The tire event detail's cards: an event of the tire. */
class TireEventDetailCardAdapter(context: Context) : ReportCardAdapter<TireEventDetailItem>(TireEventDetailItem.columns)
