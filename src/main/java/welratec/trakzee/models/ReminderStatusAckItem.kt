/*
 * Holds a Gson-parsed list of a vehicle's reminders, each with its id, text, due date and status.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A vehicle's reminders, each to acknowledge once it is due. */
class ReminderStatusAckItem {
    /**
     * If the key is missing from the JSON, this keeps its initial empty list.
     */
    @SerializedName("reminders")
    var reminders = ArrayList<Reminder>()

    class Reminder {
        @SerializedName("reminder_id")
        var reminderId: Int = 0
        @SerializedName("reminder")
        var reminder: String = ""
        @SerializedName("due_date")
        var dueDate: String = ""
        @SerializedName("status")
        var status: String = ""
    }
}
