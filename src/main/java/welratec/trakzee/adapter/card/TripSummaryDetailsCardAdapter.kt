package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.TripListItem

/** The trip detail's cards: a trip. */
class TripSummaryDetailsCardAdapter(context: Context) : ReportCardAdapter<TripListItem.TripData>(TripListItem.TripData.columns)
