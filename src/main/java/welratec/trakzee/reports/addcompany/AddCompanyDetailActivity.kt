/*
 * Loading is chained. For an edit, loadDetail fetches the company, and its observer fills the name
 * and then asks for countries; for a new company, countries are asked for at once. The country
 * observer offers them with the company's country preselected, each country chosen loads its
 * states, and the state observer preselects the company's state. item is replaced by the loaded
 * company and only some of its fields are overwritten in save, so an edit keeps the fields this
 * form doesn't show.
 */
package welratec.trakzee.reports.addcompany

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityAddCompanyDetailBinding
import welratec.trakzee.models.AddEditCompanyItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.viewmodel.ReportFormViewModel
import welratec.trakzee.extension.observeData
import welratec.trakzee.extension.offer
import welratec.trakzee.widget.BaseActivity

/**
 * Adds a company, or edits the one of the id handed ("companyId"): its name, country and state,
 * whose choices come from the server. A save returns RESULT_OK.
 */
open class AddCompanyDetailActivity :
    BaseActivity<ActivityAddCompanyDetailBinding>(ActivityAddCompanyDetailBinding::inflate) {
    protected val model: ReportFormViewModel by viewModels()
    private var item = AddEditCompanyItem()
    /**
     * Held in the same order as the spinner's entries, so a spinner position indexes this list.
     */
    private var countries = listOf<DefaultItem>()
    private var states = listOf<DefaultItem>()

    /** The title: of an added company, or of one edited. */
    protected open fun screenTitle(editing: Boolean) = getString(if (editing) R.string.edit_company else R.string.add_company)

    /** Loads the company of the id, to edit. */
    protected open fun loadDetail(companyId: Int) = model.loadCompany(companyId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        val companyId = intent.getIntExtra("companyId", 0)
        setToolbarTitle(screenTitle(companyId != 0))
        model.countries.observeData(this) {
            countries = it
            // indexOfFirst gives -1 when no country has the item's countryId, and offer gets that
            // index as it stands.
            binding.spCountry.offer(it.map { country -> country.name }, it.indexOfFirst { country -> country.id == item.countryId })
        }
        binding.spCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // countries is set before the entries are offered, so the position matches. Every
                // selection, including the one the spinner makes on its own, loads that country's
                // states.
                model.loadStates(countries[position].id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        model.states.observeData(this) {
            states = it
            binding.spState.offer(it.map { state -> state.name }, it.indexOfFirst { state -> state.id == item.stateId })
        }
        model.company.observeData(this) {
            // Set before loadCountries, so the country and state preselection uses the loaded ids.
            item = it
            binding.etName.setText(it.companyName)
            model.loadCountries()
        }
        model.saved.observeData(this) {
            hideLoader()
            setResult(RESULT_OK)
            finish()
        }
        binding.btnSave.setOnClickListener { save() }
        // An id of 0 (no extra) means a new company.
        if (companyId != 0) loadDetail(companyId) else model.loadCountries()
    }

    private fun save() {
        val name = binding.etName.text.toString().trim()
        if (name.isEmpty()) return showMessage(getString(R.string.please_enter_company_name))
        // getOrNull gives null when nothing is selected or the list is empty; the id is then saved
        // as 0 and the name as empty.
        val country = countries.getOrNull(binding.spCountry.selectedItemPosition)
        val state = states.getOrNull(binding.spState.selectedItemPosition)
        item.apply {
            companyName = name
            countryId = country?.id ?: 0
            this.country = country?.name.orEmpty()
            stateId = state?.id ?: 0
            this.state = state?.name.orEmpty()
        }
        showLoader(true)
        model.saveCompany(item)
    }
}
