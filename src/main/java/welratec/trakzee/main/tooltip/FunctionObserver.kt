/*
 * Wraps a (Any?) -> Unit lambda as a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around the same lambda count as equal.
 */
package welratec.trakzee.main.tooltip

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) = function(t)
}
