package welratec.trakzee.models

class FuelDashboardItem
