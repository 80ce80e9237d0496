package welratec.trakzee.models.hubspotTicket

/** The contact a ticket is linked to. */
class To(val id: Long)
