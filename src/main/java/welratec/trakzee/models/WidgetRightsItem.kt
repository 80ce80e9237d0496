package welratec.trakzee.models

class WidgetRightsItem
