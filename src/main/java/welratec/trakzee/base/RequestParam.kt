package welratec.trakzee.base

/** The JSON body of the report endpoints: its fields by name. */
class RequestParam(vararg fields: Pair<String, Any?>) : HashMap<String, Any?>(mapOf(*fields))
