package welratec.trakzee.models

class AdasDmsObjectDetailItem
