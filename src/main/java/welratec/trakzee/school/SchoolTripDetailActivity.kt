package welratec.trakzee.school

import android.content.Context
import android.content.Intent
import welratec.trakzee.widget.ExtrasActivity

/** A school bus trip's detail, opened from the school reports; its own screen is missing, so it shows what it is handed. */
class SchoolTripDetailActivity : ExtrasActivity() {
    companion object {
        fun start(context: Context, actualTripId: Int, vehicleId: Int, isFromReport: Boolean) {
            context.startActivity(Intent(context, SchoolTripDetailActivity::class.java).putExtra("actualTripId", actualTripId)
                .putExtra("vehicleId", vehicleId).putExtra("isFromReport", isFromReport))
        }
    }
}
