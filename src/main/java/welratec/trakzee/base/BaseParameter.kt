package welratec.trakzee.base

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.roomdatabase.parkingdetail.ParkingObjectDetail

/** Request bodies built from name/value pairs, with the session's user. */
object BaseParameter {
    fun createParams(vararg pairs: Pair<String, Any?>): JsonObject =
        jsonOf("user_id" to SessionHelper(VTSApplication.context).userId, *pairs)

    /** A JSON object from name/value pairs. */
    fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        pairs.forEach { (key, value) ->
            when (value) {
                null -> add(key, JsonNull.INSTANCE)
                is JsonElement -> add(key, value)
                is Number -> addProperty(key, value)
                is Boolean -> addProperty(key, value)
                else -> addProperty(key, value.toString())
            }
        }
    }

    fun buildParameters(vararg pairs: Pair<String, Any?>) = createParams(*pairs)

    /** The vehicles a parking call is about: those listed, and the object itself. */
    fun vehicleDataParam(vehicles: List<ParkingObjectDetail>, objectId: Int, detail: ParkingObjectDetail): JsonArray {
        val array = JsonArray()
        (vehicles.filter { it.objectId != objectId } + detail).forEach { array.add(Gson().toJsonTree(it)) }
        return array
    }
}
