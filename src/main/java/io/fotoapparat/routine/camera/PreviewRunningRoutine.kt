package io.fotoapparat.routine.camera

import io.fotoapparat.hardware.Device
import unnamed.em0
import unnamed.lt1
import unnamed.vr0

/** Sets [listener] as the preview listener of the selected camera. */
internal fun Device.setPreviewResumedListener(listener: PreviewListener): em0 =
    lt1.M(vr0.a) {
        // Attaches the listener to the selected camera rather than to this Device.
        awaitSelectedCamera { device ->
            device.setPreviewListener(listener)
        }
    }
