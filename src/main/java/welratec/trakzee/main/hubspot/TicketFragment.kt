/*
 * Lists the user's support tickets and lets the user file a new one. The list loads when the view
 * is created. AddTicketActivity is launched through an activity result launcher, so the list loads
 * again only when that screen returns RESULT_OK.
 */
package welratec.trakzee.main.hubspot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentTicketBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.viewmodel.HubspotTicketViewModel

/** The user's support tickets, with a button that opens AddTicketActivity; a filed ticket reloads the list. */
class TicketFragment : Fragment() {

    private val viewModel by viewModels<HubspotTicketViewModel>()
    /**
     * The launcher is registered as a property initializer because result launchers must be
     * registered before the fragment is created.
     */
    private val addTicket = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.getTickets()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTicketBinding.inflate(inflater, container, false)
        binding.btnAddTicket.setOnClickListener {
            addTicket.launch(Intent(requireContext(), AddTicketActivity::class.java))
        }
        // Observed with viewLifecycleOwner, so updates reach this binding only while its view
        // exists. Each ticket shows its subject, with the attached file's name on a second line
        // when present; null parts are left out.
        viewModel.tickets.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> binding.lvTickets.adapter = ArrayAdapter(
                    requireContext(), android.R.layout.simple_list_item_1,
                    result.data.map { listOfNotNull(it.subject, it.file?.name).joinToString("\n") })
                is Result.Error -> result.handleError(requireActivity())
            }
        }
        viewModel.getTickets()
        return binding.root
    }
}
