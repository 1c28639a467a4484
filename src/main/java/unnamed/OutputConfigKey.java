/*
 * Value key around a camera OutputConfiguration plus a mutable tag, enabled flag and version; two
 * keys are equal only when all four match. hashCode folds the same four fields in the same order,
 * which keeps it consistent with equals. Because tag, enabled and version can be changed, altering
 * them on a key already stored in a hash set or map changes its hash.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigKey
{
    public String tag;
    public final OutputConfiguration outputConfiguration;
    public boolean enabled;
    public long version;
    
    public OutputConfigKey(final OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
        // Version starts at 1 and enabled at false, so two fresh keys around equal configurations
        // are equal.
        this.version = 1L;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof OutputConfigKey) {
            final OutputConfigKey outputConfigKey = (OutputConfigKey)o;
            // The tag is compared with Objects.equals, so two null tags match.
            if (this.outputConfiguration.equals((Object)outputConfigKey.outputConfiguration) && this.enabled == outputConfigKey.enabled && this.version == outputConfigKey.version && Objects.equals(this.tag, outputConfigKey.tag)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int hashCode = this.outputConfiguration.hashCode() ^ 0x1f;
        // (h << 5) - h is h * 31. Each field's hash is XORed in after the running value is
        // multiplied; for example, a running value of 2 becomes 62 before the XOR.
        final int enabledHash = (this.enabled ? 1 : 0) ^ ((hashCode << 5) - hashCode);
        final String tag = this.tag;
        int tagHash;
        if (tag == null) {
            tagHash = 0;
        }
        else {
            tagHash = tag.hashCode();
        }
        final int combined = tagHash ^ ((enabledHash << 5) - enabledHash);
        return Long.hashCode(this.version) ^ ((combined << 5) - combined);
    }
}
