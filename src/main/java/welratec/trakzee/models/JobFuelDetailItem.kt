package welratec.trakzee.models

class JobFuelDetailItem
