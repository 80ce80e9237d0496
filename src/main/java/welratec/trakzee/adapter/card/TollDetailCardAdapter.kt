package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.TollDistanceDetailItem

/** The toll distance detail's cards: a toll passed. */
class TollDetailCardAdapter(context: Context) : ReportCardAdapter<TollDistanceDetailItem>(TollDistanceDetailItem.columns)
