package zenvetec.mirror.view.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import common.base.base.app.helpers.viewScope

import io.fotoapparat.parameter.Resolution

import java.io.File

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RotatedImageView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        View(context, attrs, defStyle) {

    /**
     * Recorded image width, not the same as the view's width
     * */
    private var width = 0

    /**
     * Recorded image height, not the same as the view's height
     * */
    private var height = 0

    /**
     * The preview rotation
     * */
    var imageRotation = 0

    /**
     * The list of recorded files
     * Setting a new list shows its first image
     * */
    var recordedFiles: List<File> = listOf()
        set(value) {
            field = value
            loadedIndex = -1
            showImage(0)
        }

    /**
     * The index of the loaded image in [recordedFiles]
     * */
    private var loadedIndex = -1

    /**
     * Whether or not the rotation should be mirrored
     */
    var mirrored = true
        set(value) {
            field = value
            updateTransformMatrix()
            invalidate()
        }

    /**
     * The currently loaded image
     */
    private var bitmap: Bitmap? = null

    /**
     * The job used to load
     */
    private var loadJob: Job? = null

    /**
     * The matrix used to transform/rotate the canvas
     * */
    private val transformMatrix by lazy {
        Matrix()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Sets the size originally used to capture the files
     * */
    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /**
     * Shows the wanted image at an index in [recordedFiles]
     */
    fun showImage(index: Int) {
        loadImage(index)
    }

    /**
     * Gets the resolution used to capture the files
     * */
    val resolution: Resolution
        get() {
            return Resolution(width, height)
        }

    /**
     * Updates the [transformMatrix]
     * with the new [imageRotation]
     * */
    private fun updateTransformMatrix() {
        transformMatrix.reset()

        val smallerSide = min(width, height)
        val biggerSide = max(width, height)

        // Turns the preview rotation into the opposite angle within 0..359 so the image is rotated
        // back, e.g. 90 becomes 270 and 0 stays 0.
        val rotation = (360 - imageRotation) % 360

        if (rotation != 0) {
            transformMatrix.postTranslate(
                    -width / 2F,
                    -height / 2F
            )

            transformMatrix.postRotate(rotation.toFloat())

            // Moves the rotated image's corner back to the origin, assuming it now stands upright
            // with the smaller side across; for 1920x1080 this shifts by 540, 960.
            transformMatrix.postTranslate(
                    smallerSide / 2F,
                    biggerSide / 2F
            )
        }

        // Center the image in the view
        transformMatrix.postTranslate(
                (getWidth() - smallerSide) / 2F,
                (getHeight() - biggerSide) / 2F
        )

        // Bare getWidth()/getHeight() are the view's size, while the fields are the image's. The
        // larger ratio makes the image fill the view and crops the overflow: a 1080x1920 image in
        // a 1080x2000 view gives max(1.0, 1.04) = 1.04.
        val scale: Float = max(
                getWidth().toFloat() / smallerSide,
                getHeight().toFloat() / biggerSide
        )

        // Scale the matrix
        // so that the image fills the view
        transformMatrix.postScale(
                if (mirrored) -scale else scale, // if mirrored, invert the scale
                scale,
                getWidth() / 2F,
                getHeight() / 2F
        )
    }

    /**
     * Uses [BitmapFactory] to load an image and set it in [bitmap]
     * */
    private fun loadBitmap(reusableBitmap: Bitmap?, index: Int): Job {
        // Decoding runs on Dispatchers.Default; if decodeFile returns null, onDraw draws a clear
        // color.
        return viewScope(this).launch(Dispatchers.Default) {
            if (reusableBitmap == null) {
                // Don't pass in a bitmap to reuse
                // We'll have to create a new one
                bitmap = BitmapFactory.decodeFile(
                        recordedFiles[index].absolutePath,
                        BitmapFactory.Options().apply {
                            inSampleSize = 1
                        }
                )
            } else {
                // Reuse a bitmap
                bitmap = BitmapFactory.decodeFile(
                        recordedFiles[index].absolutePath,
                        BitmapFactory.Options().apply {
                            // The decode writes into the current bitmap's memory instead of
                            // allocating a new one.
                            inBitmap = reusableBitmap
                            inSampleSize = 1
                        }
                )
            }
            // This runs off the main thread, so postInvalidate is used rather than invalidate.
            postInvalidate()
        }
    }

    /**
     * Loads the image at [index] unless it is out of range,
     * already loaded or another image is still loading
     */
    private fun loadImage(index: Int) {
        if (index >= recordedFiles.size) {
            // Return if the index is out of bounds
            return
        }
        if (loadedIndex == index) {
            // Return if the image is already loaded
            return
        }
        // A request made while another load is running is dropped, not queued.
        loadJob?.let {
            // Return if the image is already being loaded
            if (it.isActive) {
                return
            }
        }
        // Load the new bitmap
        loadJob = loadBitmap(bitmap, index)
        // Marked as loaded before decoding finishes, so repeated requests for this index are
        // skipped while it loads.
        loadedIndex = index
    }

    override fun onDraw(canvas: Canvas) {
        bitmap.let {
            if (it != null) {
                // The bitmap is loaded
                canvas.drawBitmap(
                        it,
                        transformMatrix,
                        paint
                )
            } else {
                // Draw a clear color
                canvas.drawColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The matrix depends on the view size, so it is rebuilt here; changes to
        // imageRotation or setSize show after the next layout.
        updateTransformMatrix()
    }
}
