package welratec.trakzee.models

class AddCompanyItem
