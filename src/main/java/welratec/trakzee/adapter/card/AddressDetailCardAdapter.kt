package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.POIDetailItem

/** The POI visit detail's cards. */
class AddressDetailCardAdapter(context: Context) : RowCardAdapter<POIDetailItem>()
