package welratec.trakzee.models

/** A report column that the user chose, under the name the EV trip reports give it. */
typealias HeaderDetails = Header
