package welratec.trakzee.models

class LoginBean
