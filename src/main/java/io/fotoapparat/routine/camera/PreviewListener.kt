package io.fotoapparat.routine.camera

/** Listener notified when the camera preview is resumed or released. */
internal interface PreviewListener {

    fun onPreviewResumed()

    /**
     * Counterpart of onPreviewResumed, called when the preview is released.
     */
    fun onPreviewReleased()
}
