package welratec.trakzee.models

class ADASDetailModel
