package welratec.trakzee.interfaces

/** Hears the choice made in a selection dialog. */
interface DialogSelectionIntegration {
    fun onItemSelected(checkId: String, checkName: String)
}
