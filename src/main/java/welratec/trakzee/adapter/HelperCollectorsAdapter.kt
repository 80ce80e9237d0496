package welratec.trakzee.adapter

import welratec.trakzee.models.DefaultItem

/** The helpers and collectors of a job, by name. */
class HelperCollectorsAdapter : TextRowAdapter<DefaultItem>({ it.name })
