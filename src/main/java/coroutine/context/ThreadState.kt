/*
 * A marker symbol and a fixed-size record of updated thread context elements.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** A named marker value (ThreadContextUtils.noThreadElements). */
class ThreadElementsSymbol(@JvmField val symbol: String)

/** The n thread context elements of context that were updated, with their old values, in fold order. */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    /**
     * values[i] is the old value of elements[i]; index counts the slots filled so far, at most n.
     */
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
