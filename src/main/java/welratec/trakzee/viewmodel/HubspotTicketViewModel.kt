/*
 * Lists the user's support tickets and creates new ones. Both creation entry points go through
 * sendTicket, which builds the multipart request and posts the outcome to the LiveData it is
 * given. addHubSpotTicket writes to ticketUploadResponse and addTicket to ticketResponse, so each
 * screen observes only its own path. Exceptions become Result.Error and are not thrown on.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.WelratecTicket
import welratec.trakzee.models.hubspotTicket.TicketRequest

/** The user's support tickets, and new tickets with their attachment. */
class HubspotTicketViewModel : BaseViewModel() {

    val tickets = MutableLiveData<Result<WelratecTicket>>()
    private val ticketResponse = MutableLiveData<Result<JsonObject>>()
    private val ticketUploadResponse = MutableLiveData<Result<JsonObject>>()

    fun getTicketResponse(): LiveData<Result<JsonObject>> = ticketResponse

    fun getTicketUploadResponse(): LiveData<Result<JsonObject>> = ticketUploadResponse

    fun getTickets() {
        viewModelScope.launch {
            tickets.value = try {
                api.getTickets(params("user_id" to session.userId)).toResult()
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    /**
     * Of the request, only the subject and content in its properties are sent.
     */
    fun addHubSpotTicket(ticketRequest: TicketRequest, emailAddress: String, file: File?) =
        sendTicket(ticketUploadResponse, ticketRequest.properties.subject, ticketRequest.properties.content, emailAddress, file)

    fun addTicket(title: String, content: String, emailAddress: String, file: File?) =
        sendTicket(ticketResponse, title, content, emailAddress, file)

    private fun sendTicket(
        into: MutableLiveData<Result<JsonObject>>, subject: String, content: String, email: String, file: File?
    ) {
        // Every text part is sent as text/plain, while the file part gets no media type.
        val text = MediaType.parse("text/plain")
        viewModelScope.launch {
            into.value = try {
                // Without a file, both the file name part and the file part are null, so a ticket
                // can go out with no attachment. With a file, the form field is "file" and its
                // name goes into both parts.
                api.addReplyTicket(
                    session.userId, session.selectedProjectId, 0, true,
                    RequestBody.create(text, email), RequestBody.create(text, subject),
                    RequestBody.create(text, content), null, file?.let { RequestBody.create(text, it.name) },
                    file?.let { MultipartBody.Part.createFormData("file", it.name, RequestBody.create(null, it)) }
                ).toResult()
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }
}
