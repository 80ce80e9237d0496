package welratec.trakzee.vor.model

class RentOverviewItem
