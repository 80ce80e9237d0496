/*
 * Lets the user pick a region or type an activation key, then asks the server for the connection
 * details tied to that key; on success it stores them and moves to the login screen. On start the
 * view model fetches regions, and the region result fills the dropdown, seeds the key field and
 * starts a first connect attempt. When the server is unreachable, connectToServer points the
 * session base URL at the next entry of BuildConfig.SERVER_URL_ARRAY and calls itself again, with
 * counterServerUrls as the state shared across those calls. The counter and base URL return to the
 * default once the list runs out or the request errors.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.viewModels
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.BuildConfig
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityServerConnectBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.models.RegionData
import welratec.trakzee.remote.ApiResult
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.LoginViewModel
import welratec.trakzee.widget.BaseActivity

class ServerConnectActivity :
    BaseActivity<ActivityServerConnectBinding>(ActivityServerConnectBinding::inflate) {

    private val viewModel: LoginViewModel by viewModels()
    private val regions = arrayListOf<RegionData>()
    /**
     * Index of the next BuildConfig.SERVER_URL_ARRAY entry to try after an unreachable response;
     * it grows while retries continue and is set back to 0 when they stop at the unreachable
     * dialog.
     */
    private var counterServerUrls = 0

    /**
     * Starts the region fetch, then wires the listeners; the region result, not a click, drives
     * the first connect attempt.
     */
    private fun initView() {
        viewModel.fetchRegions()
        resetState()

        viewModel.regions.observe(this) { result ->
            handleRegionResult(result)
        }
        binding.btnConnect.setOnClickListener { onConnectClick(it) }
        binding.edServerConnect.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.edServerConnect.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        binding.acRegion.setOnItemClickListener { parent, view, position, id ->
            onRegionSelected(parent, view, position, id)
        }

        initExtras()
    }

    /**
     * The "connected to" label is saved before the request is sent. It uses the typed key when the
     * region field is empty or shows the default region, and the region text otherwise. The
     * request runs on the IO scheduler and is handled on the main thread, because the handlers
     * touch views and dialogs.
     */
    private fun connectToServer() {
        if (binding.acRegion.text.isNullOrEmpty() || binding.acRegion.text.toString() == getString(R.string.default_region)) {
            sessionHelper.setConnectedTo(getString(R.string.connected) + " to " + binding.edServerConnect.text.toString().trim())
        } else {
            sessionHelper.setConnectedTo(getString(R.string.connected) + " to " + binding.acRegion.text)
        }
        showLoader(true)
        apiService.fetchToConnectStatus(binding.edServerConnect.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> response as ApiResult }
            .subscribe(object : Observer<ApiResult> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(response: ApiResult) {
                    if (response.isSuccess) {
                        showLoader(false)
                        val result = response.data
                        // When data is null the loader is already hidden and nothing else happens,
                        // so the screen stays open.
                        if (result != null) {
                            // Only the first element of the returned data is read; LOGINTYPE falls
                            // back to "basic" when it is absent or JSON null.
                            val serverName =
                                (result[0] as JsonObject).get("SERVERNAME").asString
                            val serverUrl =
                                (result[0] as JsonObject).get("SERVERURL").asString
                            var loginType =
                                if ((result[0] as JsonObject).has("LOGINTYPE") && !(result[0] as JsonObject).get(
                                        "LOGINTYPE"
                                    ).isJsonNull
                                )
                                    (result[0] as JsonObject).get("LOGINTYPE").asString
                                else "basic"
                            var address = (result[0] as JsonObject).get("IPADDRESS").asString
                            if ("trakzee".equals("AIS140", ignoreCase = true)) {
                                address = ""
                            }
                            // The Retrofit builder is reset before the new server details are
                            // saved. This activity then finishes, so Back does not return to it
                            // from login.
                            MyRetrofit.Builder.reset()
                            sessionHelper.saveLoginCredentials(
                                binding.edServerConnect.text.toString().trim(),
                                serverName,
                                address,
                                serverUrl,
                                loginType
                            )
                            openActivity(LoginActivity::class.java)
                            finish()
                        }
                    } else {
                        MyRetrofit.Builder.reset()
                        if (response.isServerNotReachable) {
                            // Example with a three-entry array: unreachable responses set the base
                            // URL to entries 0, 1 and 2 in turn, each followed by a fresh request.
                            // A fourth unreachable response finds the counter at 3, stops
                            // retrying, restores the default base URL and shows the dialog.
                            if (counterServerUrls < BuildConfig.SERVER_URL_ARRAY.size) {
                                sessionHelper.setBaseUrl(BuildConfig.SERVER_URL_ARRAY[counterServerUrls])
                                counterServerUrls += 1 //increasing counter to get next url available.
                                connectToServer() //calling again method to check if this url is working or not.
                            } else {
                                showLoader(false)
                                counterServerUrls = 0 //resetting counter
                                sessionHelper.setBaseUrl("https://vts24.server.example/")
                                showServerUnreachableDialog()
                                onServerUnreachable()
                            }
                        } else {
                            // A reachable server that reports failure ends the attempt without
                            // trying the other URLs.
                            sessionHelper.setBaseUrl("https://vts24.server.example/") //resetting baseUrl
                            showLoader(false)
                            showMessage(getString(R.string.server_connect_failed))
                        }
                    }
                }

                // Transport errors skip the URL list entirely: the counter and base URL are reset
                // and the unreachable dialog is offered at once.
                override fun onError(e: Throwable) {
                    showLoader(false)
                    counterServerUrls = 0 //resetting counter
                    sessionHelper.setBaseUrl("https://vts24.server.example/") //resetting baseUrl
                    showServerUnreachableDialog()
                    onServerUnreachable()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Checks run in order: the network, then a region other than the "select region" prompt
     * (compared ignoring case), then a non-empty key. A request is sent only when all three pass.
     */
    private fun onConnectClick(view: View) {
        if (isNetworkAvailable()) {
            if (binding.acRegion.text.isNullOrEmpty() || binding.acRegion.text.toString()
                    .equals(getString(R.string.select_region), ignoreCase = true)
            ) {
                showMessage(getString(R.string.please_select_region))
            } else {
                if (binding.edServerConnect.text.isNullOrEmpty()) {
                    showMessage(getString(R.string.enter_activation_key))
                } else {
                    connectToServer()
                }
            }
        } else {
            showNoInternet()
        }
    }

    /**
     * Done with a non-blank key goes through the Connect button, so its checks still apply;
     * returning false otherwise leaves the action to the keyboard.
     */
    private fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (binding.edServerConnect.text.trim().isNotEmpty()) {
                binding.btnConnect.performClick()
                return true
            }
        }
        return false
    }

    /**
     * For an ArrayAdapter the item id equals the position, so the key field stays visible only for
     * the first entry. Any other entry hides the field and fills it with that region's
     * activationKey; for example, the third item (id 2) sets regions[2].activationKey. Clearing
     * the field first leaves it empty for the first entry.
     */
    private fun onRegionSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        binding.tilActivation.visibility = if(id == 0L) View.VISIBLE else View.GONE
        binding.edServerConnect.setText("")
        if(id > 0)
            binding.edServerConnect.setText(regions[position].activationKey)
    }

    /**
     * On success the key field is seeded and a connect attempt starts before the dropdown list is
     * replaced with the fetched regions. On error the shared error handler reports it.
     */
    private fun handleRegionResult(result: Result<ArrayList<RegionData>>) {
        hideLoader()
        when (result) {
            is Result.Success -> {
                val region = result.data
                binding.edServerConnect.setText("trakzee")
                connectToServer()
                regions.clear()
                regions.addAll(region)
                binding.acRegion.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, regions))
            }
            is Result.Error -> {
                hideLoader()
                result.handleError(this)
            }
        }
    }

    private fun initExtras() {
    }

    /**
     * The dialog cannot be cancelled, so only Retry or Close dismisses it. Retry reconnects when a
     * network is available and otherwise closes the screen with a message. Exceptions thrown while
     * showing it are caught and printed, so they do not escape the response callbacks.
     */
    private fun showServerUnreachableDialog() {
        try {
            DialogUtil.showAlertButtonsDialog(
                context = this,
                title = getString(R.string.server_unreachable),
                message = getString(R.string.server_unreachable_try_again_later),
                positiveButtonText = getString(R.string.re_try),
                negativeButtonText = getString(R.string.close),
                cancelable = false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onRetry() {
                        if (isNetworkAvailable()) {
                            connectToServer()
                        }else {
                            finish()
                            showMessage(getString(R.string.no_internet_connection))
                        }
                    }

                    override fun onClose() {
                        finish()
                    }

                })
        }catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * All wiring happens on each creation, so a recreated activity fetches regions and attempts a
     * connection again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
