package welratec.trakzee.models

class SubWidgetV2
