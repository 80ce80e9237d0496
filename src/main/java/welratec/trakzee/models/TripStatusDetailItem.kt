package welratec.trakzee.models

class TripStatusDetailItem
