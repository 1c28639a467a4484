/*
 * Adapts the platform MeasurementManager, fetched from the given Context, to the common
 * measurement implementation from the privacy sandbox library.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon;

public final class MeasurementManagerWrapper extends MeasurementManagerImplCommon {
    public MeasurementManagerWrapper(Context context) {
        // getSystemService returns null where the service is unavailable, and that null is passed
        // to the superclass unchanged.
        super((MeasurementManager) context.getSystemService(MeasurementManager.class));
    }
}
