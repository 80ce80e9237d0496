/*
 * Presents a one-argument lambda as a LiveData Observer, invoking it with every value delivered to
 * onChanged.
 */
package welratec.trakzee.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PlaybackJobActivityV2SamObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    public override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Comparison and hashing use the wrapped function rather than the adapter instance, so equal
     * lambdas give equal observers.
     */
    public override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    public override fun hashCode(): Int = functionDelegate.hashCode()

    public override fun getFunctionDelegate(): Function<*> = function
}
