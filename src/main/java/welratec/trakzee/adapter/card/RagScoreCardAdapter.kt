package welratec.trakzee.adapter.card

import welratec.trakzee.models.RagScoreItem

/** The RAG score's cards: a driver's score. */
class RagScoreCardAdapter : ReportCardAdapter<RagScoreItem>(RagScoreItem.columns)
