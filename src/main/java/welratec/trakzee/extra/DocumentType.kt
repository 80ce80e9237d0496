package welratec.trakzee.extra

class DocumentType
