package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.ObjectEfficiencyDetailItem

/** The object efficiency detail's cards: a day. */
class ObjectEfficiencyDetailCardAdapter(context: Context) : ReportCardAdapter<ObjectEfficiencyDetailItem>(ObjectEfficiencyDetailItem.columns)
