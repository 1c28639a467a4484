@file:JvmName("PurchaseErrors")

package unnamed

/**
 * Fails because the Application does not implement [type], the provider a screen needs.
 */
fun throwMissingImplementation(type: Class<*>): Nothing =
    throw IllegalStateException("The Application must implement ${type.name}")
