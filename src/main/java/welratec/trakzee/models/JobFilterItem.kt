package welratec.trakzee.models

class JobFilterItem
