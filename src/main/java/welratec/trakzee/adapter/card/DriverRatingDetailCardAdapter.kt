package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.EcoDrivingDetailItem

/** The eco-driving detail's cards: an event. */
class DriverRatingDetailCardAdapter(context: Context) : ReportCardAdapter<EcoDrivingDetailItem.EcoDrivingDetail>(EcoDrivingDetailItem.EcoDrivingDetail.columns)
