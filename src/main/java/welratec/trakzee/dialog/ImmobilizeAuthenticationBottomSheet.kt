/*
 * Asks for a password before sending an immobilize on or off command for one accessory of a
 * vehicle. The accessory's current lock state decides both the button label and the command text:
 * a locked accessory gets "off" and an unlocked one gets "on". A successful command flips the
 * accessory's lock flag and hands it back, together with its adapter position, through the
 * callback. All of this data arrives through the constructor rather than the arguments.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.BottomSheetImmobilizeAuthenticationBinding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.BLEAccessoriesItem
import welratec.trakzee.widget.BaseBottomSheetFragment

class ImmobilizeAuthenticationBottomSheet(
    private val adapterPos: Int,
    private val vehicleId: Int,
    private val imeiNo: String,
    private val dataModel: BLEAccessoriesItem,
    private val callBack: (Int, BLEAccessoriesItem) -> Unit
) : BaseBottomSheetFragment<BottomSheetImmobilizeAuthenticationBinding>(BottomSheetImmobilizeAuthenticationBinding::inflate) {

    /** The system rebuilds a shown sheet through this after a rotation or restore. */
    constructor() : this(0, 0, "", BLEAccessoriesItem(), { _, _ -> })

    private val tooltipViewModel by viewModels<TooltipViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogStyle
        )
        isCancelable = false
        // Rebuilt by the system, it has lost its accessory and the list to update: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle()
        setupClickListeners()
        observeViewModel()
    }

    private fun updateTitle() {
        // The label matches the command chosen at the send call, so the button names the action it
        // will perform.
        binding.btnSubmit.text = if (dataModel.isImmobilizeLock()) getString(R.string.off) else getString(
            R.string.on
        )
    }

    private fun observeViewModel() {
        tooltipViewModel.getImmobilizeCommandData().observe(viewLifecycleOwner) {
            dismissLoading()
            // The spinner is hidden for every emission, including the values that fall into the
            // empty branch.
            when (it) {
                is Result.Error -> it.handleApiError(requireActivity())
                is Result.Success -> {
                    showError(getString(R.string.command_added_successfully))
                    dismiss()
                    // The flip happens before the callback, so the caller receives the new state.
                    // It also changes the same instance the caller passed in.
                    dataModel.setImmobilizeLock(dataModel.isImmobilizeLock().not())
                    callBack.invoke(adapterPos, dataModel)
                }
                else -> {}
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnSubmit.setOnClickListener {
            // The emptiness check runs on the untrimmed text, so a password made only of spaces
            // passes it and is caught by the whitespace check instead.
            if (binding.edtPassword.text.toString().isEmpty()) {
                showError(getString(R.string.enter_password))
            } else if (Utility.hasWhiteSpace(binding.edtPassword)) {
                showError(getString(R.string.space_not_allowed_in_password))
            } else {
                tooltipViewModel.sendImmobilizeCommand(
                    binding.edtPassword.text.toString(),
                    vehicleId,
                    dataModel.getDeviceId(),
                    imeiNo,
                    getString(if (dataModel.isImmobilizeLock()) R.string.off else R.string.on)
                )
                // The spinner stays up until the observer above receives a result.
                showLoading()
            }
        }
    }
}
