package welratec.trakzee.models

class SendCommandHistoryAIS140Item
