package welratec.trakzee.models

class WidgetTooltipDataV2
