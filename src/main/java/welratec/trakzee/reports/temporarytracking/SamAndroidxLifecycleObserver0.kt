/*
 * Wraps a Kotlin function as a LiveData Observer, so each onChanged value goes straight to that
 * function. Equality and hash come from the wrapped function, so two wrappers of the same function
 * compare equal.
 */
package welratec.trakzee.reports.temporarytracking

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SamAndroidxLifecycleObserver0(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Only another Observer that is also a FunctionAdapter can be equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
