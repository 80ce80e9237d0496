package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData

class CameraTest : ServerTest() {

    private fun channel(no: Int, name: String) = VideoData.Channel().apply { channelNo = no; channelName = name }

    /** The live view's extras for an MDVR vehicle with a front and a cabin camera. */
    private fun <T> intentFor(screen: Class<T>, withVideo: Boolean = true) = Intent(app, screen)
        .putExtra("toolTipModel", SingleVehicleOptionItem().apply {
            if (withVideo) videoData = VideoData().apply {
                cameraTypeName = "MDVR"
                channelList = arrayListOf(channel(1, "Front"), channel(2, "Cabin"))
            }
        })
        .putExtra("vehicleId", 7)
        .putExtra("imeiNo", 862798050145099L)

    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun snapshotListShowsTheVehiclesChannelsAndOpensTheImageOfOne() {
        val activity = Robolectric.buildActivity(LiveVideoSnapshotActivity::class.java,
            intentFor(LiveVideoSnapshotActivity::class.java)).setup().get()
        val list = activity.binding.rvChannelList
        assertEquals(2, list.adapter!!.itemCount)
        row(list, 1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LiveImageActivity::class.java.name, next.component!!.className)
        assertEquals("02", next.getStringExtra("channelNumber"))

        // a vehicle without video data shows the no-data view
        val none = Robolectric.buildActivity(LiveVideoSnapshotActivity::class.java,
            intentFor(LiveVideoSnapshotActivity::class.java, withVideo = false)).setup().get()
        assertEquals(View.VISIBLE, none.binding.lytNoData.llNoData.visibility)
    }

    @Test
    fun imageScreenWithMqttOffSaysTheCameraIsNotConfigured() {
        session.setMqttEnable(false)
        val activity = Robolectric.buildActivity(LiveImageActivity::class.java,
            intentFor(LiveImageActivity::class.java).putExtra("channelNumber", "01")).setup().get()
        assertEquals(activity.getString(R.string.live_camera_not_configured), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun channelPickerReturnsTheChosenChannelsAndRefusesNone() {
        val channels = arrayListOf(VideoData().apply { channelNumber = "01"; channelTitle = "Front" },
            VideoData().apply { channelNumber = "02"; channelTitle = "Cabin" })
        val activity = Robolectric.buildActivity(LiveVideoChannelListActivity::class.java,
            Intent(app, LiveVideoChannelListActivity::class.java).putExtra("liveVideoList", channels)).setup().get()
        shadowOf(activity).clickMenuItem(R.id.action_confirm)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.select_at_least_one_channel), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        row(activity.binding.rvChannelList, 1).performClick()
        shadowOf(activity).clickMenuItem(R.id.action_confirm)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(1001, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("channelList") as ArrayList<*>
        assertEquals(listOf("Cabin"), chosen.map { (it as VideoData).channelTitle })
    }
}
