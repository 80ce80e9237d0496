package welratec.trakzee.models

class SpinnerItem
