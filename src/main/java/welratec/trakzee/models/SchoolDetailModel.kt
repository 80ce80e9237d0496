package welratec.trakzee.models

/** A school (the company of the school bus service) as its editor loads it. */
class SchoolDetailModel : AddEditCompanyItem()
