/*
 * Holds a suspending block and runs it when the instance is invoked.
 */
package unnamed

class DelayedInvoke(private val block: suspend () -> Any?) {

    suspend operator fun invoke(): Any? {
        return block()
    }

}
