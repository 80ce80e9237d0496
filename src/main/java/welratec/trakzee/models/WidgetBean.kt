package welratec.trakzee.models

class WidgetBean
