package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.TemperatureTripDetailItem

/** The temperature trip detail's cards: one trip each. */
class TemperatureTripSummaryDetailCardAdapter(context: Context) : ReportCardAdapter<TemperatureTripDetailItem>(TemperatureTripDetailItem.columns)
