/*
 * Wraps a camera2 InputConfiguration and delegates equality, hashing and the string form to it.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.Objects;

public class InputConfigurationWrapper {
    public final InputConfiguration inputConfiguration;

    /**
     * Any argument that is not an InputConfiguration throws ClassCastException; a null is stored,
     * and hashCode and toString then throw NullPointerException.
     */
    public InputConfigurationWrapper(Object inputConfiguration) {
        this.inputConfiguration = (InputConfiguration) inputConfiguration;
    }

    public InputConfigurationWrapper(int width, int height, int format) {
        this(new InputConfiguration(width, height, format));
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof InputConfigurationWrapper)) {
            return false;
        }
        // Objects.equals also treats two null inner values as equal.
        return Objects.equals(this.inputConfiguration, ((InputConfigurationWrapper) obj).inputConfiguration);
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals because both delegate to the same wrapped object.
        return this.inputConfiguration.hashCode();
    }

    @Override
    public final String toString() {
        return this.inputConfiguration.toString();
    }
}
