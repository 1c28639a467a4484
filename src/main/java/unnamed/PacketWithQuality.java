/*
 * Immutable value that pairs a non-null packet with a JPEG quality and bases equals, hashCode and
 * toString on both fields.
 */
package unnamed;

public final class PacketWithQuality {
    public final Packet packet;
    public final int jpegQuality;

    public PacketWithQuality(Packet packet, int jpegQuality) {
        // A null packet is rejected here, so equals and hashCode can dereference packet without
        // checks. The throw null after throwNpe ensures the constructor never completes normally.
        if (packet != null) {
            this.packet = packet;
            this.jpegQuality = jpegQuality;
            return;
        }
        Exceptions.throwNpe("Null packet");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj == this) {
            return true;
        }
        if (obj instanceof PacketWithQuality) {
            PacketWithQuality other = (PacketWithQuality) obj;
            // Two instances are equal only when their packets are equal and their qualities match
            // exactly.
            if (this.packet.equals(other.packet) && this.jpegQuality == other.jpegQuality) {
                equal = true;
                return equal;
            }
        }
        equal = false;
        return equal;
    }

    @Override
    public final int hashCode() {
        // For a packet hash h and quality q this computes ((h ^ 1000003) * 1000003) ^ q with int
        // overflow wrapping, so equal objects always hash equally.
        return ((this.packet.hashCode() ^ 1000003) * 1000003) ^ this.jpegQuality;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("In{packet=");
        sb.append(this.packet);
        sb.append(", jpegQuality=");
        return Utils.buildString(sb, this.jpegQuality, "}");
    }
}
