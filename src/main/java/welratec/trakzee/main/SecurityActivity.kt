package welratec.trakzee.main

import android.app.AlertDialog
import android.os.Bundle
import androidx.activity.viewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SecurityCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySecurityBinding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

/**
 * The vehicle's security, opened from the live view's options with "vehicleId" and "imeiNo": a card
 * for each security part of the vehicle (immobilizer, security mode) in the state the server
 * reports; a tap on one shows that part's history.
 */
class SecurityActivity : BaseActivity<ActivitySecurityBinding>(ActivitySecurityBinding::inflate) {
    private val tooltipViewModel by viewModels<TooltipViewModel>()
    private var vehicleId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(getString(R.string.security))
        vehicleId = intent.getIntExtra("vehicleId", 0)
        val adapter = SecurityCardAdapter(this) { showHistory(it.label.orEmpty()) }
        binding.rvSecurity.adapter = adapter
        tooltipViewModel.securityData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> adapter.addAll(result.data.subWidgetInfo)
                is Result.Error -> result.handleApiError(this)
            }
        }
        showProgress()
        tooltipViewModel.fetchSecurityData(vehicleId, intent.getLongExtra("imeiNo", 0L))
    }

    /** The changes of one security part, which the server files under the part's label. */
    private fun showHistory(part: String) {
        showProgress()
        apiService.getImmobilizeAndSecurityHistory(sessionHelper.userId, vehicleId, part).toObservable()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<HistoryBean>>>(this) {
                override fun onSuccess(t: ApiResponse<ArrayList<HistoryBean>>) {
                    val lines = t.data.orEmpty().map { "${it.dateTime}  ${it.status}  ${it.userName}" }
                    AlertDialog.Builder(this@SecurityActivity).setTitle(part)
                        .setMessage(lines.joinToString("\n").ifEmpty { getString(R.string.no_data_found) })
                        .setPositiveButton(R.string.ok, null).show()
                }
            })
    }
}
