package welratec.trakzee.base

/** The JSON body of the report endpoints. */
class RequestParam
