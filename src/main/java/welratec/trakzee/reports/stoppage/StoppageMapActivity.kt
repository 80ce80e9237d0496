/*
 * Shows a single stop on a map from the StoppageDetailItem passed as "stoppageDetailData".
 * onCreate sets up the toolbar, map fragment and two map-type buttons. showStoppageDetails reads
 * the item, centres the map on its coordinates, draws a numbered marker there and fills the
 * arrival, location and parking fields. One button opens a sheet to pick any map type, and the
 * other applies a fixed type from getMapLayerInfo and is hidden when that pair's flag is false.
 */
package welratec.trakzee.reports.stoppage

import android.os.Bundle
import android.view.View

import com.google.android.gms.maps.model.LatLng

import kotlin.Pair

import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageDetailMapBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.StoppageDetailItem

class StoppageMapActivity : BaseMapActivity<ActivityStoppageDetailMapBinding>(ActivityStoppageDetailMapBinding::inflate) {
    override fun getMapFragmentId() = R.id.stoppageMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar()
        setUpMapFragment()
        // Read once: the first value sets the layer button's visibility and the second is the type
        // that button applies on every tap.
        val mapLayerInfo = getMapLayerInfo()
        binding.layMapButtons.btnMapLayer.visibility = if (mapLayerInfo.first) View.VISIBLE else View.GONE
        binding.layMapButtons.btnMapChange.setOnClickListener { showMapChangeSheet(it) }
        binding.layMapButtons.btnMapLayer.setOnClickListener { onMapTypeButtonClick(mapLayerInfo, it) }
    }

    override fun showStoppageDetails() {
        // Any failure, such as the extra being null (the non-null cast then throws), is only
        // printed, leaving the fields as they were.
        try {
            val item = intent.getSerializableExtra("stoppageDetailData") as StoppageDetailItem
            setToolbarTitle(getString(R.string.stoppage_preview))

            // Built once so the map marker and the header icon show the same number image.
            val numberBitmap = ImageHelper(this).createNumberBitmap(item.stopNo)

            // Pass the stoppage coordinates to the map
            setMapPosition(item.lat, item.lon)

            // Update map with the stoppage location
            val latLng = LatLng(item.lat, item.lon)
            showLocation(latLng, numberBitmap)

            // Update UI elements with the stoppage details
            binding.tvArrivalTime.text = "${item.arrivalDate} ${item.arrivalTime}"
            binding.tvLocation.text = item.location
            binding.tvParking.text = item.parking
            binding.ivStopNo.setImageBitmap(numberBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showMapChangeSheet(it: View) {
        val fragmentManager = supportFragmentManager
        // The sheet's callback applies whichever map type the user picks.
        val mapChangeSheet = MapChangeSheet { mapType -> setMapLayer(mapType) }
        mapChangeSheet.show(fragmentManager, "MapChange")
    }

    private fun onMapTypeButtonClick(mapTypeEnabledPair: Pair<Boolean, MapTypeBean>, it: View) {
        // Always reapplies the type captured in onCreate, so repeated taps do not toggle anything.
        setMapLayer(mapTypeEnabledPair.second)
    }

}
