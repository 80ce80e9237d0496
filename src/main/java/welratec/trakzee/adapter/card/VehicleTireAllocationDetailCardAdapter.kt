package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.TireEventsModel

/** The vehicle tire events' cards: a tire of the vehicle and its events. */
class VehicleTireAllocationDetailCardAdapter(context: Context) : ReportCardAdapter<TireEventsModel>(TireEventsModel.columns)
