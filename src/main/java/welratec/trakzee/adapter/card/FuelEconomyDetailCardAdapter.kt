package welratec.trakzee.adapter.card

import android.app.Activity
import welratec.trakzee.models.FuelEconomyDetailsItem

/** The fuel economy detail's cards: a trip and its chosen columns. */
class FuelEconomyDetailCardAdapter(activity: Activity) : FuelCardAdapter<FuelEconomyDetailsItem>()
