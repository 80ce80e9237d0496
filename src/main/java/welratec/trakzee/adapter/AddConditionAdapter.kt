package welratec.trakzee.adapter

import welratec.trakzee.models.AddConditionItem

/** A scheduled command's conditions, one row each. */
class AddConditionAdapter : TextRowAdapter<AddConditionItem>({ it.condition })
