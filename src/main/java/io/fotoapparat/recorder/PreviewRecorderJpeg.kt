/*
 * Saves each preview frame as a JPEG by wrapping the NV21 bytes in a YuvImage and compressing the
 * full preview area at quality 60 into the given file.
 */
package io.fotoapparat.recorder

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera

import io.fotoapparat.log.logcat
import io.fotoapparat.parameter.Resolution

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PreviewRecorderJpeg(camera: Camera, rotation: Int, previewSize: Resolution) : PreviewRecorder(camera, rotation, previewSize) {

    public override fun savePreviewFrame(data: ByteArray?, frameNumber: Int,
        fileName: String) {
        // encode JPEG

        val width = previewSize.width
        val height = previewSize.height

        // Errors are logged and not rethrown, so the base recorder still runs the frame callback
        // and, while recording, returns the buffer.
        try {
            val yuv = YuvImage(data, ImageFormat.NV21, width, height, null)
            val file = File(fileName)
            val out = FileOutputStream(file)
            yuv.compressToJpeg(Rect(0, 0, width, height), JPEG_QUALITY, out)
            out.close()
        } catch (e: IllegalArgumentException) {
            logcat().log("Error image formatting with preview size  = $previewSize. Stack: \n ${e.message}")
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * JPEG quality on the 0 to 100 scale.
         */
        const val JPEG_QUALITY = 60
    }
}
