/*
 * Records camera preview frames in buffer-callback mode: each accepted frame gets a sequence
 * number and file name, goes to a thread pool that calls the subclass's savePreviewFrame, and its
 * buffer then returns to the camera. startPreviewRecording must come first; it sets the folder and
 * callback, queues one buffer per thread and registers this object. stopPreviewRecording clears
 * the recording flag so finished tasks stop returning buffers, then on a separate thread shuts the
 * pool down, waits for pending saves and reports the average frame rate.
 */
package io.fotoapparat.recorder

import android.graphics.ImageFormat
import android.hardware.Camera
import android.util.Log

import io.fotoapparat.Fotoapparat
import io.fotoapparat.hardware.isReleased
import io.fotoapparat.parameter.Resolution

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

abstract class PreviewRecorder(
    private val camera: Camera,
    private val rotation: Int,
    val previewSize: Resolution
) : Camera.PreviewCallback {

    private val executor: ExecutorService = Executors.newFixedThreadPool(NUM_THREADS)
    private val isRecording = AtomicBoolean(false)

    private var framesRecorded = 0
    private var lastFrameTime = 0L

    private var recordingStartTime = 0L
    private var destFolder: String? = null
    private var callback: Fotoapparat.FrameCapturedCallback? = null

    open fun allocateResources() {
        // NV21 uses 12 bits per pixel, so 640x480 gives 640*480*12/8 = 460800 bytes; one buffer
        // per thread caps the frames in flight at NUM_THREADS.
        val imageSize = previewSize.width * previewSize.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8
        for (i in 0 until NUM_THREADS) {
            camera.addCallbackBuffer(ByteArray(imageSize))
        }
    }

    /**
     * Frames arriving less than SKIP_THRESHOLD ms after the last accepted one are dropped and
     * their buffer returned at once; lastFrameTime moves only on acceptance, so with frames at 0,
     * 33 and 66 ms the 33 ms frame is dropped and the 66 ms one kept.
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        if (lastFrameTime != 0L) {
            val now = System.currentTimeMillis()
            if (now - lastFrameTime < SKIP_THRESHOLD) {
                camera.addCallbackBuffer(data)
                return
            } else {
                lastFrameTime = now
            }
        } else {
            lastFrameTime = System.currentTimeMillis()
        }

        // Numbered here, before the hand-off, so file names follow arrival order even when pool
        // threads finish out of order; frame 7 in folder d becomes d/00007.jpg.
        val frameNumber = framesRecorded++
        val fileName = String.format("%s/%05d.jpg", destFolder, frameNumber)

        executor.executeIfNotShutdown {
            if (!camera.isReleased) {
                savePreviewFrame(data, frameNumber, fileName)
                callback?.onFrameCaptured()
                // Once stopped, buffers are no longer returned and the callback is not
                // re-registered, so no further frames are delivered.
                if (isRecording.get()) {
                    camera.addCallbackBuffer(data)
                    camera.setPreviewCallbackWithBuffer(this)
                }
            }
        }
    }

    abstract fun savePreviewFrame(data: ByteArray?, frameNumber: Int,
        fileName: String)

    fun startPreviewRecording(destFolder: String,
        callback: Fotoapparat.FrameCapturedCallback) {
        this.destFolder = destFolder
        this.callback = callback
        allocateResources()
        recordingStartTime = System.currentTimeMillis()
        isRecording.set(true)
        camera.setPreviewCallbackWithBuffer(this)
    }

    fun stopPreviewRecording(stopCallback: Fotoapparat.StopPreviewRecordingCallback) {
        isRecording.set(false)
        camera.setPreviewCallbackWithBuffer(null)

        Thread(object : Runnable {
            override fun run() {
                executor.shutdown()
                try {
                    // Waits at most 5 seconds; the report below runs even if saves are still
                    // pending.
                    executor.awaitTermination(5, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                val recordingStopTime = System.currentTimeMillis()
                val delta = recordingStopTime - recordingStartTime
                // Float division: 100 frames over 5000 ms give 100 / 5.0 = 20 fps, and a delta of
                // 0 gives a non-finite value rather than an exception.
                val averageFps = framesRecorded / (delta / 1000f)

                Log.d("Camera", "Captured " + framesRecorded + " frames in " + delta + " second" +
                    " (average fps: " + averageFps + ")")
                // Called on this background thread, not on the thread that asked to stop.
                stopCallback.onRecordingStopped(previewSize, rotation, averageFps)
            }
        }).start()
    }

    companion object {
        /**
         * Milliseconds; accepted frames are spaced at least 50 ms apart, about 20 per second at
         * most.
         */
        const val SKIP_THRESHOLD = 50

        /**
         * Read once when the class loads; sets both the pool size and the number of preview
         * buffers.
         */
        val NUM_THREADS: Int = Runtime.getRuntime().availableProcessors()
    }

}
