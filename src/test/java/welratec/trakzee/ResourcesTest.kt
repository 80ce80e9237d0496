package welratec.trakzee

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The build's resource package reaches Robolectric: the app theme and strings resolve. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appCompatActivityStartsWithTheAppsThemeAndStrings() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertEquals("Trakzee", activity.getString(R.string.app_name))
        assertEquals(activity.getColor(R.color.colorPrimary), activity.theme.obtainStyledAttributes(
            intArrayOf(androidx.appcompat.R.attr.colorPrimary)).getColor(0, 0))
    }
}
