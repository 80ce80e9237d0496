package welratec.trakzee.models

class SchoolDetailModel
