/*
 * A result whose string form is the text its subclass supplies.
 */
package unnamed

public abstract class TextDescriptor : ResultBase() {

    public override fun toString(): String = text()

    public abstract fun text(): String

    public companion object {
        public fun serializer() = TextSerializer
    }

}
