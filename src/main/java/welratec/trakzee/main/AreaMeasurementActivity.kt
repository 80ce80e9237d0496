package welratec.trakzee.main

import android.graphics.Color
import android.os.Bundle
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.SphericalUtil
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityAreaMeasurementBinding
import welratec.trakzee.extra.Constants

/**
 * Measures the area that the played path encloses. Playback hands the path, its speed limit and the
 * limit's sense (Constants.areaPoints, speedThreshold, isMeasureClosed): the path is drawn coloured
 * by the limit as playback draws it, the area it encloses is filled and given in m² and hectares.
 */
class AreaMeasurementActivity :
    BaseMapActivity<ActivityAreaMeasurementBinding>(ActivityAreaMeasurementBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setToolbarTitle(getString(R.string.area_measurement))
    }

    override fun getMapFragmentId() = R.id.mapFragment

    override fun onMapInitialized() {
        val path = Constants.areaPoints
        val points = path.map { it.position() }
        val area = SphericalUtil.computeArea(points)
        binding.tvArea.text = getString(R.string.area_value, area, area / 10_000)
        if (points.size < 2) return
        for (i in 1 until path.size) {
            val speed = path[i].speed.toDoubleOrNull()?.toInt() ?: 0
            val color = if (Constants.isMeasureClosed) (if (speed >= Constants.speedThreshold) Color.RED else Color.BLUE)
            else if (speed <= Constants.speedThreshold) Color.GREEN else Color.BLUE
            addSegment(points[i - 1], points[i], color)
        }
        googleMap!!.addPolygon(PolygonOptions().addAll(points).strokeColor(Color.TRANSPARENT).fillColor(0x402196F3))
        zoomToBounds(100, points, false)
    }
}
