package welratec.trakzee.extra

class DateFilters
