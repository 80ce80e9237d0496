package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import welratec.trakzee.models.hubspotTicket.FileDetails

/** One support ticket: its subject and the file sent with it. */
class WelratecTicketItem(
    @SerializedName("subject")
    val subject: String = "",
    @SerializedName("file")
    val file: FileDetails? = null
)
