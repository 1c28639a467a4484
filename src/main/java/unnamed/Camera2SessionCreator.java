/*
 * Creates a capture session from a wrapped SessionConfiguration through CameraDevice's
 * configuration-based call, and reports camera access failures as CameraAccessExceptionCompat.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

public final class Camera2SessionCreator extends CameraDeviceWrapper {
    public Camera2SessionCreator(CameraDevice cameraDevice, CameraDeviceParams params) {
        super(cameraDevice, params);
    }

    @Override // unnamed.CameraDeviceWrapper
    public final void createCaptureSession2(SessionConfigHolder sessionConfigHolder) throws CameraAccessExceptionCompat {
        SessionConfiguration sessionConfiguration = (SessionConfiguration) sessionConfigHolder.impl.unwrap();
        // A null unwrapped configuration throws NullPointerException here, before the device is
        // used.
        sessionConfiguration.getClass();
        try {
            ((CameraDevice) this.device).createCaptureSession(sessionConfiguration);
        } catch (CameraAccessException e) {
            // The platform exception is wrapped in the compat type, the only exception this method
            // declares.
            throw new CameraAccessExceptionCompat(e);
        }
    }
}
