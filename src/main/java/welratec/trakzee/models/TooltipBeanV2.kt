package welratec.trakzee.models

class TooltipBeanV2
