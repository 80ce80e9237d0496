package welratec.trakzee.models

class RecordingWidgetItem
