package welratec.trakzee.models

class TrailerActivityDetailItem
