/*
 * Creates an ElementMarker over the descriptor, bound to a two-argument reference named
 * readIfAbsent on this instance.
 */
package unnamed;

public final class LazyDescriptorReader {
    public boolean hasReadFlag;
    public final ElementMarker decoder;

    public LazyDescriptorReader(SerialDescriptor descriptor) {
        this.decoder = new ElementMarker(descriptor, new ReadIfAbsentReference(2, this, LazyDescriptorReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0));
    }
}
