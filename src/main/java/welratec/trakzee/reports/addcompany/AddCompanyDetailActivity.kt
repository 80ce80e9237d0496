package welratec.trakzee.reports.addcompany

import welratec.trakzee.widget.ExtrasActivity

/** A company to add, or the one of the id handed ("companyId"): shows it. */
class AddCompanyDetailActivity : ExtrasActivity()
