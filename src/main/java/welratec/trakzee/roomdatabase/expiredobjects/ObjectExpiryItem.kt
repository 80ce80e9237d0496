package welratec.trakzee.roomdatabase.expiredobjects

class ObjectExpiryItem
