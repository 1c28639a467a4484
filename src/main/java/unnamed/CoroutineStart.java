/*
 * Coroutine start modes in declaration order, which fixes their ordinals.
 */
package unnamed;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
