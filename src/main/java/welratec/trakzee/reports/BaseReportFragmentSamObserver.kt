/*
 * Adapts a Kotlin lambda to the LiveData Observer interface and passes each changed value straight
 * to that lambda.
 */
package welratec.trakzee.reports

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class BaseReportFragmentSamObserver<T> constructor(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash both follow the wrapped function, so two wrappers around one lambda
        // compare equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
