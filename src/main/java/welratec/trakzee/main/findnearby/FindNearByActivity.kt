/*
 * Finds vehicles or addresses within a radius of a point, which is either a vehicle's position or
 * an address. onCreate fills the ids and coordinates from whichever extras the caller sent. Each
 * of the two buttons runs the same find helper with a different API call and a mapper that turns
 * each result into a name and a distance. The list shows these as text rows.
 */
package welratec.trakzee.main.findnearby

import android.os.Bundle
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityFindNearByBinding
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

/**
 * What is near a vehicle (opened from the live view's options with "toolTipModel", the vehicle) or
 * near an address (opened from the address summary with "poiId", "poiLat", "poiLng", "PlaceName"
 * and "isFromAddress"): for the radius entered, the vehicles or the addresses that the server finds
 * in range, each with its distance.
 */
class FindNearByActivity : BaseActivity<ActivityFindNearByBinding>(ActivityFindNearByBinding::inflate) {
    /**
     * A row is the name, a colon, the distance and " Km"; for example, ("MH12", 2.5) shows "MH12:
     * 2.5 Km". The Double is printed as is, without rounding.
     */
    private val adapter = TextRowAdapter<Pair<String, Double>> { "${it.first}: ${it.second} Km" }
    /**
     * Only one of vehicleId and poiId is set from the intent; the other stays 0 and is sent as 0.
     */
    private var vehicleId = 0
    private var poiId = 0
    private var lat = 0.0
    private var lng = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton()
        // When neither the address flag nor a VehicleInfo extra is present, every field stays 0,
        // and the search is sent for 0.0, 0.0.
        if (intent.getBooleanExtra("isFromAddress", false)) {
            poiId = intent.getIntExtra("poiId", 0)
            lat = intent.getDoubleExtra("poiLat", 0.0)
            lng = intent.getDoubleExtra("poiLng", 0.0)
            setToolbarTitle(intent.getStringExtra("PlaceName").orEmpty())
        } else (intent.getSerializableExtra("toolTipModel") as? VehicleInfo)?.let {
            vehicleId = it.vehicleId
            lat = it.lat
            lng = it.lng
            setToolbarTitle(it.vehicleName.orEmpty())
        }
        binding.rvNearBy.adapter = adapter
        binding.btnVehicles.setOnClickListener { find(apiService::getFindNearByData) { it.vehicleNo to it.distance } }
        binding.btnAddresses.setOnClickListener { find(apiService::getPoiInRange) { it.placeName to it.distance } }
    }

    /**
     * Generic over the result type, so both endpoints share the radius check, the request body and
     * the subscription. row picks the label and distance for each item.
     */
    private fun <T> find(call: (JsonObject) -> Observable<ApiResponse<ArrayList<T>>>, row: (T) -> Pair<String, Double>) {
        // Empty or non-numeric text stops here with a message. A zero or negative radius is not
        // refused and is sent as typed.
        val radius = binding.etRadius.text.toString().toDoubleOrNull()
        if (radius == null) {
            showMessage(getString(R.string.please_enter_radius))
            return
        }
        showProgress()
        call(BaseParameter.jsonOf("UserId" to sessionHelper.userId, "VehicleId" to vehicleId, "PoiId" to poiId,
            "Lat" to lat, "Lng" to lng, "Radius" to radius))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<T>>>(this) {
                // Each answer replaces the whole list, and a null data list clears it.
                override fun onSuccess(t: ApiResponse<ArrayList<T>>) = adapter.setItems(t.data.orEmpty().map(row))
            })
    }
}
