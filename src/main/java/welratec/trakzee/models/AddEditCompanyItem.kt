package welratec.trakzee.models

class AddEditCompanyItem
