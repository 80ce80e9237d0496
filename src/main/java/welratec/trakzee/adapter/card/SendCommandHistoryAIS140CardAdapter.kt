package welratec.trakzee.adapter.card

import welratec.trakzee.models.SendCommandHistoryAIS140Item

/** The AIS 140 command history's cards: a command and its answer. */
class SendCommandHistoryAIS140CardAdapter : ReportCardAdapter<SendCommandHistoryAIS140Item>(SendCommandHistoryAIS140Item.columns)
