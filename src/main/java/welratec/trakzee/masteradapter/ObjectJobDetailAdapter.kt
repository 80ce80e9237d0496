package welratec.trakzee.masteradapter

import welratec.trakzee.models.ObjectJobDetailItem

/** The object job detail's icon listener (its table is ObjectJobDetailActivityAdapter). */
class ObjectJobDetailAdapter {
    interface OnIconClickListener {
        fun onIconClick(model: ObjectJobDetailItem)
    }
}
