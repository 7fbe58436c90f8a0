package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [callback]; two observers are equal
 * when they wrap the same callback.
 */
class CallbackObserver(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            callback == other.functionDelegate
    }

    /**
     * The hash uses only callback, matching equals, so kind plays no part in equality.
     */
    override fun hashCode(): Int = callback.hashCode()
}
