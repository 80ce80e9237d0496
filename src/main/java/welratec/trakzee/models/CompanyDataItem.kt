package welratec.trakzee.models

class CompanyDataItem
