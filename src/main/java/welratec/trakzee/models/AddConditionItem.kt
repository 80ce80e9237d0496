package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A condition under which a scheduled command is sent. */
class AddConditionItem(@SerializedName("condition") var condition: String)
