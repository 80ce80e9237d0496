package welratec.trakzee.adapter

/** A list of names (receivers, objects), one a row. */
class MissingContactDetailAdapter : TextRowAdapter<String>({ it }) {
    fun setData(list: List<String>) = setItems(list)
}
