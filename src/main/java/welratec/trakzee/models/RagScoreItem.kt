package welratec.trakzee.models

class RagScoreItem
