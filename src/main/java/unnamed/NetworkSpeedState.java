/*
 * Holds a snapshot of connection values and classifies it into a `ChargerSpeed` using one speed
 * shared by all instances. Equality and hashing cover only the four instance fields.
 */
package unnamed;

public final class NetworkSpeedState {

    public final int connectionType;

    public final boolean isConnected;
    public final int connectionKind;

    /**
     * Static, so a change here alters what `classify` returns for every existing instance; it is
     * left out of equals and hashCode.
     */
    public static int currentSpeed = 0;

    public final boolean isMetered;



    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NetworkSpeedState) {
            NetworkSpeedState that = (NetworkSpeedState) other;
            if (connectionType != that.connectionType) return false;
            if (isConnected != that.isConnected) return false;
            if (connectionKind != that.connectionKind) return false;
            if (isMetered != that.isMetered) return false;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = connectionType;
        result = 31 * result + (isConnected ? 1 : 0);
        result = 31 * result + connectionKind;
        result = 31 * result + (isMetered ? 1 : 0);
        return result;
    }



    /**
     * Thresholds are strict: with kind 1, a speed of 1000 gives FAST and 1001 gives ULTRA_FAST.
     * For any other kind, 800 gives NORMAL and 450 gives SLOW.
     */
    public final ChargerSpeed classify() {
        // A speed of 0 counts as no connection even when `isConnected` is true.
        if (!isConnected || currentSpeed == 0) {
            return ChargerSpeed.NO_CONNECTION;
        }

        if (connectionKind == 1) {
            if (currentSpeed > 1000) {
                return ChargerSpeed.ULTRA_FAST;
            }
            if (currentSpeed > 700) {
                return ChargerSpeed.FAST;
            }
            return ChargerSpeed.NORMAL;
        }

        if (currentSpeed > 450) {
            return ChargerSpeed.NORMAL;
        }
        return ChargerSpeed.SLOW;
    }

    public NetworkSpeedState(
            int connectionType, int connectionKind, boolean isConnected, boolean isMetered
    ) {
        this.connectionType = connectionType;
        this.isConnected = isConnected;
        this.connectionKind = connectionKind;
        this.isMetered = isMetered;
    }
}
