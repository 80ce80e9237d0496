package welratec.trakzee.models

class DefaultItem
