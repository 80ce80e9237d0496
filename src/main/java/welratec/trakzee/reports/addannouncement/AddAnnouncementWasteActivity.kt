package welratec.trakzee.reports.addannouncement

import android.os.Bundle
import android.view.View
import welratec.trakzee.models.SaveAnnouncementItem

/** A new announcement of the waste app: the same form without a priority (its announcements have none). */
class AddAnnouncementWasteActivity : AddAnnouncementActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.spPriority.visibility = View.GONE
    }

    override fun send(item: SaveAnnouncementItem) = viewModel.manageAnnouncementWaste(item.apply { priority = null }, viewModel.saved)
}
