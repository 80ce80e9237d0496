package welratec.trakzee.models.hubspotTicket

/** The text of a ticket. */
class TicketProperties {
    var subject: String = ""
    var content: String = ""
}
