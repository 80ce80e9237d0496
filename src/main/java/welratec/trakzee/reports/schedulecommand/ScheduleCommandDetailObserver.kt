/*
 * Lifecycle observer that passes each changed value, which may be null, to the supplied function.
 */
package welratec.trakzee.reports.schedulecommand

import androidx.lifecycle.Observer

class ScheduleCommandDetailObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>{

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
