package welratec.trakzee.models

class WelratecTicket
