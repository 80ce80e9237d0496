package welratec.trakzee.extra

import welratec.trakzee.models.DefaultItem

/** The document types that getDocumentType answers, as the session keeps them. */
typealias DocumentType = DefaultItem
