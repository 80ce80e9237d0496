package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.TravelDetailItem

/** The travel detail's cards: a day of a vehicle's travel. */
class TravelSummaryDetailsCardAdapter(context: Context) : ReportCardAdapter<TravelDetailItem>(TravelDetailItem.columns)
