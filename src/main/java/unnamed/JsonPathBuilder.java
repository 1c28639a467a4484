/*
 * Builds a JSON path string such as $.name[2]['key'] from a stack of parallel entries in keys and
 * indices, where lastIndex is the top slot in use.
 */
package unnamed;

public final class JsonPathBuilder {
    /**
     * Both arrays start with 8 slots; -1 in indices marks that no position is recorded, and a
     * lastIndex of -1 means the stack is empty, which yields just "$".
     */
    public Object[] keys = new Object[8];
    public int[] indices;
    public int lastIndex;

    public JsonPathBuilder() {
        int[] initial = new int[8];
        for (int i = 0; i < 8; i++) {
            initial[i] = -1;
        }
        this.indices = initial;
        this.lastIndex = -1;
    }

    public final String buildPath() {
        StringBuilder sb = new StringBuilder("$");
        int i = this.lastIndex + 1;
        // Example: a list descriptor with index 2 followed by the map key "a" yields $[2]['a']; a
        // class descriptor with index 0 appends a dot and its first element name; Tombstone
        // entries add nothing.
        for (int i2 = 0; i2 < i; i2++) {
            Object obj = this.keys[i2];
            if (obj instanceof SerialDescriptor) {
                SerialDescriptor descriptor = (SerialDescriptor) obj;
                // lists are addressed by index, other structures by element name
                if (Intrinsics.areEqual(descriptor.getKind(), ListKind.INSTANCE)) {
                    int[] indexArray = this.indices;
                    if (indexArray[i2] != -1) {
                        sb.append("[");
                        sb.append(this.indices[i2]);
                        sb.append("]");
                    }
                } else {
                    int i3 = this.indices[i2];
                    if (i3 >= 0) {
                        sb.append(".");
                        sb.append(descriptor.getElementName(i3));
                    }
                }
            } else if (obj != Tombstone.INSTANCE) {
                sb.append("['");
                sb.append(obj);
                sb.append("']");
            }
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        return buildPath();
    }
}
