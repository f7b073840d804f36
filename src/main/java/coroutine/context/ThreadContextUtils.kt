/*
 * Switches a coroutine context's thread-local state in and out around code run on a thread.
 * updateThreadContext installs each ThreadContextElement's value and returns a token, and
 * restoreThreadContext takes that token, with the same context, to undo it. The token is
 * noThreadElements when there are no elements, the single element's previous value when there is
 * one, and a ThreadState holding each element and its previous value when there are several. The
 * three fold functions count, find and update the elements.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

public object ThreadContextUtils {
    @JvmStatic
    public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A null oldState means the count is not known yet, so it is worked out here by folding; a
        // caller that already has the count can pass it and skip this fold.
        val _oldState = if (oldState == null) context.fold(0, ElementCounter) else oldState
        return when {
            _oldState == 0 -> noThreadElements
            // Example: two elements give a count of 2, so a ThreadState is built and the fold
            // updates both in context order, storing them at indexes 0 and 1.
            _oldState is Int -> context.fold(ThreadState(context, _oldState), ThreadStateUpdater)
            else -> (_oldState as ThreadContextElement<Any?>).updateThreadContext(context)
        }

    }

    @JvmStatic
    public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {

        when {
            oldState === noThreadElements -> return
            oldState is ThreadState -> {
                // restore in reverse order of the updates
                var i = oldState.elements.size - 1
                while (i >= 0) {
                    val element = oldState.elements[i]!!
                    element.restoreThreadContext(oldState.context, oldState.values[i])
                    i--
                }
            }
            else -> {
                // With one element, oldState is that element's saved value, and the element is
                // found again by folding the context, so the context must be the same one passed
                // to update.
                val tce = context.fold<ThreadContextElement<*>?>(null, ThreadElementFinder) as ThreadContextElement<Any?>
                tce.restoreThreadContext(context, oldState)

            }
        }


    }

    @JvmField
    public val noThreadElements: ThreadElementsSymbol = ThreadElementsSymbol("NO_THREAD_ELEMENTS")

    // counts the thread context elements; 0 stays for none, a single element is returned as is
    @JvmField
    val ElementCounter: Function2<Any?, Element?, Any?> = object : Function2<Any?, Element?, Any?>, Lambda<Any?>(2) {
        override fun invoke(p1: Any?, p2: Element?): Any? {
            return if (p2 is ThreadContextElement<*>) {
                // Example: the fold starts at 0. The first element turns 0 into that element; the
                // second sees a non-Int, counts it as 1 and returns 2; the third returns 3.
                val counter = (p1 as? Int) ?: 1
                if (counter == 0) p2 else (counter + 1)
            } else {
                p1
            }
        }
    }

    @JvmField
    val ThreadElementFinder: Function2<ThreadContextElement<*>?, Element?, ThreadContextElement<*>?> =
        object : Function2<ThreadContextElement<*>?, Element?, ThreadContextElement<*>?>,
        Lambda<ThreadContextElement<*>?>(2) {


        override fun invoke(p1: ThreadContextElement<*>?, p2: Element?): ThreadContextElement<*>? {
            val tce = p2 as? ThreadContextElement<*>
            // Keeps the first ThreadContextElement met and ignores any later ones.
            return p1 ?: tce
        }

    }


    @JvmField
    val ThreadStateUpdater: Function2<ThreadState, Element?, ThreadState> =


            object : Function2<ThreadState, Element?, ThreadState>, Lambda<ThreadState>(2) {

                override fun invoke(p1: ThreadState, p2: Element?): ThreadState {
                    val threadState = p1
                    if (p2 is ThreadContextElement<*>) {
                        val element = p2 as ThreadContextElement<Any?>
                        val oldValue = element.updateThreadContext(threadState.context)
                        val index = threadState.index
                        // Each previous value is stored at the same index as its element, which
                        // lets restore pair them up when it walks backward.
                        threadState.values[index] = oldValue
                        threadState.index = index + 1
                        threadState.elements[index] = element
                    }
                    return threadState
                }
            }

}
