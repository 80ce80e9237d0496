package welratec.trakzee.models.hubspotTicket

/** A new HubSpot ticket: its subject and content, and the contacts it is linked to. */
class TicketRequest {
    val properties = TicketProperties()
    var associations = ArrayList<Association>()
}
