package welratec.trakzee.base

import com.google.gson.annotations.SerializedName

/**
 * The JSON body of the report endpoints: how the request came about (Action), the report (its id
 * and tab), the session's SubAction and the EntityId.
 */
class RequestParam(
    @SerializedName("Action") val action: String = "",
    @SerializedName("ScreenId") val screenId: String = "",
    @SerializedName("ScreenType") val screenType: String = "",
    @SerializedName("SubAction") val subAction: String = "",
    @SerializedName("EntityId") val entityId: Int = 0
)
