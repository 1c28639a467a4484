package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

public final class MeasurementManagerWrapper extends MeasurementManagerBase {
    public MeasurementManagerWrapper(Context context) {
        // getSystemService returns null where this service is unavailable, and that null is passed
        // to the base.
        super((MeasurementManager) context.getSystemService(MeasurementManager.class));
    }
}
