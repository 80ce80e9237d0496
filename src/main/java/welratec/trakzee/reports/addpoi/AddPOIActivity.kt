/*
 * Keeps one POIDataBean that the form reads from and writes back to. onCreate seeds it from the
 * session and the handed vehicle, show copies it into the fields, and save copies the fields back
 * before passing it to ReportFormViewModel.savePoi. The POI types come from MainViewModel and,
 * when editing, the stored POI comes from ReportFormViewModel. These arrive separately, so both
 * observers redraw the type spinner against whatever the other has set so far.
 */
package welratec.trakzee.reports.addpoi

import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityAddPoiBinding
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.viewmodel.ReportFormViewModel
import welratec.trakzee.extension.observeData
import welratec.trakzee.extension.offer
import welratec.trakzee.widget.BaseActivity

/**
 * Adds a point of interest ("poiDataIU" "insert"; the live view hands its vehicle, "toolTipModel",
 * whose place it starts at), or edits the one of the id handed ("update", "poiNumber"): its name,
 * type and place. A save returns RESULT_OK.
 */
class AddPOIActivity : BaseActivity<ActivityAddPoiBinding>(ActivityAddPoiBinding::inflate) {
    private val model: ReportFormViewModel by viewModels()
    private val typeModel: MainViewModel by viewModels()
    private var poi = POIDataBean()
    private var types = listOf<POITypeBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        val editing = intent.getStringExtra("poiDataIU") == "update"
        setToolbarTitle(getString(if (editing) R.string.edit_poi else R.string.add_poi))
        // A company id that isn't a number becomes 0. A handed vehicle then overwrites it along
        // with the reseller and coordinates.
        poi.companyId = getSessionHelper().companyId.toIntOrNull() ?: 0
        (intent.getSerializableExtra("toolTipModel") as? VehicleInfo)?.let {
            poi.companyId = it.companyId
            poi.resellerId = it.resellerId
            poi.lat = it.lat.toString()
            poi.lng = it.lng.toString()
        }
        show()
        typeModel.getPoiTypeResult().observeData(this) {
            types = it
            showType()
        }
        // Replacing poi with the loaded one drops the vehicle-based seed, and show redraws every
        // field from it.
        model.poi.observeData(this) {
            poi = it
            show()
        }
        model.saved.observeData(this) {
            hideLoader()
            setResult(RESULT_OK)
            finish()
        }
        binding.btnSave.setOnClickListener { save() }
        typeModel.fetchPoiTypes()
        if (editing) model.loadPoi(intent.getIntExtra("poiNumber", 0))
    }

    private fun show() {
        binding.etName.setText(poi.placeName)
        binding.etLatitude.setText(poi.lat)
        binding.etLongitude.setText(poi.lng)
        showType()
    }

    /**
     * When no type matches poiTypeId, the index passed to offer is -1.
     */
    private fun showType() = binding.spType.offer(types.map { it.name }, types.indexOfFirst { it.id == poi.poiTypeId })

    private fun save() {
        val name = binding.etName.text.toString().trim()
        // Only the name is checked. Latitude and longitude are stored as the typed strings.
        if (name.isEmpty()) return showMessage(getString(R.string.please_enter_place_name))
        poi.placeName = name
        // A spinner with nothing selected reports position -1, so getOrNull gives null and the
        // type id becomes 0; an empty type list gives 0 the same way.
        poi.poiTypeId = types.getOrNull(binding.spType.selectedItemPosition)?.id ?: 0
        poi.lat = binding.etLatitude.text.toString()
        poi.lng = binding.etLongitude.text.toString()
        showLoader(true)
        model.savePoi(poi)
    }
}
