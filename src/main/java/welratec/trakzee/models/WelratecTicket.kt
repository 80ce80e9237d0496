package welratec.trakzee.models

/** The user's tickets, as getTickets answers them. */
class WelratecTicket : ArrayList<WelratecTicketItem>()
