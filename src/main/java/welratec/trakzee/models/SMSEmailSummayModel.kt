package welratec.trakzee.models

class SMSEmailSummayModel
