package welratec.trakzee.models

class SMSEmailDetailModel
