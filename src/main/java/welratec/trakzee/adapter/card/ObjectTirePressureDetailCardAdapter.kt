package welratec.trakzee.adapter.card

import welratec.trakzee.models.TirePressureDetailItem

/** The object tire pressure detail's cards: a tire's pressure at a time. */
class ObjectTirePressureDetailCardAdapter : ReportCardAdapter<TirePressureDetailItem>(TirePressureDetailItem.columns)
