/*
 * Wraps a camera2 OutputConfiguration with a stream use case and an optional physical camera id;
 * equals and hashCode use all three.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigurationHolder {

	public final OutputConfiguration outputConfiguration;
	public long streamUseCase = 1;
	public String physicalCameraId;

	public OutputConfigurationHolder(OutputConfiguration outputConfiguration) {
		this.outputConfiguration = outputConfiguration;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof OutputConfigurationHolder) {
			OutputConfigurationHolder other = (OutputConfigurationHolder) obj;
			return this.outputConfiguration.equals(other.outputConfiguration)
				&& this.streamUseCase == other.streamUseCase
				&& Objects.equals(this.physicalCameraId, other.physicalCameraId);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running hash by 31 through (x << 5) - x and XORs in the next
		// field. Example with a configuration hash of zero, a null id and use case 1: 31, then
		// 961, then 1 ^ 29791 = 29790.
		int result = 31 ^ outputConfiguration.hashCode();
		int withCameraId = (physicalCameraId == null ? 0 : physicalCameraId.hashCode()) ^ ((result << 5) - result);
		return Long.hashCode(streamUseCase) ^ ((withCameraId << 5) - withCameraId);
	}
}
