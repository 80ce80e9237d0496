package welratec.trakzee.models

class FindNearByAddress
