package welratec.trakzee.models.hubspotTicket

/** The kind of a ticket's link to a contact (the default kind). */
class AssociationType
