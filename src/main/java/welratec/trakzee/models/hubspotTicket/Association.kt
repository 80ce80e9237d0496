package welratec.trakzee.models.hubspotTicket

/** A link from a ticket to a contact. */
class Association(val to: To, val types: ArrayList<AssociationType>)
