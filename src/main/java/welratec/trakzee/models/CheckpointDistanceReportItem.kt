package welratec.trakzee.models

class CheckpointDistanceReportItem
