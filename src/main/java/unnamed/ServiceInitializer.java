package unnamed;

import android.content.Context;

import com.zenrolio.foundation.android.ApplicationBase;

import kotlin.jvm.functions.Function0;

/**
 * Looks up a system service of the app when a lazy value is first read; kind 12 is the audio
 * service.
 */
public final class ServiceInitializer implements Function0 {
    public final int kind;

    public ServiceInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 12:
                return ApplicationBase.getInstance().getSystemService(Context.AUDIO_SERVICE);
            default:
                throw new IllegalArgumentException("Unknown service kind " + kind);
        }
    }
}
