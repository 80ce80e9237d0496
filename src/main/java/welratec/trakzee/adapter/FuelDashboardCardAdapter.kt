package welratec.trakzee.adapter

import android.app.Activity
import welratec.trakzee.adapter.card.FuelCardAdapter
import welratec.trakzee.models.FuelDashboardItem

/** The fuel dashboard's cards: a vehicle, its status and fuel level. */
class FuelDashboardCardAdapter(activity: Activity) : FuelCardAdapter<FuelDashboardItem>()
