package welratec.trakzee.adapter.card

import welratec.trakzee.models.ObjectTirePressureSummaryItem

/** The object tire pressure summary's cards: an object's pressures. */
class ObjectTirePressureSummaryCardAdapter : ReportCardAdapter<ObjectTirePressureSummaryItem>(ObjectTirePressureSummaryItem.columns)
