package welratec.trakzee.base

import com.google.gson.annotations.SerializedName

/** The JSON body of the report endpoints. */
class RequestParam(@SerializedName("UserId") val userId: Int = 0)
