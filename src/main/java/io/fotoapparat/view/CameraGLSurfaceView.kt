/*
 * Renders camera frames through an OpenGL ES 2 surface that only redraws on request. Frames arrive
 * in a SurfaceTexture bound to an external texture, and each arrival asks for a render. On the GL
 * thread, the renderer latches the frame into the texture, folds the zoom into the frame's
 * transform, and draws it with the current effect. Scale and effect are plain fields read on every
 * frame. setScale also requests a redraw, while a new effect appears with the next frame drawn.
 */
package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import io.fotoapparat.filters.Effect
import io.fotoapparat.filters.camerapreview.TextureDrawer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Camera view that renders the preview through OpenGL, applying the selected [Effect]
 * and zoom scale.
 */
public class CameraGLSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CameraView(context, attrs) {

    /**
     * Zoom factor; 1 shows the whole frame and it must not be 0, since checkZoom divides by it.
     */
    private var scale: Float = 1f

    private val textureDrawer = TextureDrawer()
    private val cameraView = GLSurfaceView(context)
    private val textureId = TextureDrawer.createOESTextureObject()
    /**
     * Camera frames land in textureId, the same id that onSurfaceCreated gives to the drawer.
     */
    private val surfaceTexture = SurfaceTexture(textureId)
    /**
     * A 4x4 column-major matrix, refilled from the SurfaceTexture on every frame.
     */
    private val transformMatrix = FloatArray(16)
    private var currentEffect = Effect.NORMAL

    private val renderer = object : GLSurfaceView.Renderer {

        override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
            textureDrawer.init(textureId)
        }

        override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
            gl.glViewport(0, 0, width, height)
        }

        override fun onDrawFrame(gl: GL10) {
            surfaceTexture.updateTexImage()
            // The matrix is fetched fresh for each frame, so the zoom below is applied once rather
            // than stacking up over frames.
            surfaceTexture.getTransformMatrix(transformMatrix)

            gl.glClear(GL10.GL_COLOR_BUFFER_BIT)
            gl.glClearColor(0f, 0f, 0f, 0f)

            checkZoom(transformMatrix)
            textureDrawer.drawTexture(transformMatrix, currentEffect)
        }

    }

    public fun setScale(scale: Float) {
        this.scale = scale
        cameraView.requestRender()
    }

    public fun getScale(): Float {
        return scale
    }

    init {
        // GLSurfaceView needs the client version before setRenderer and the render mode after it,
        // so these three calls keep this order.
        cameraView.setEGLContextClientVersion(2)
        cameraView.setRenderer(renderer)
        cameraView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY

        // Render a new frame whenever the camera delivers one.
        surfaceTexture.setOnFrameAvailableListener(object: SurfaceTexture.OnFrameAvailableListener {

            override fun onFrameAvailable(surface: SurfaceTexture?) {
                cameraView.requestRender()
            }
        })
    }

    // Zooms into the centre of the texture by the current scale.
    private fun checkZoom(transformMatrix: FloatArray) {
        val zoomValue = scale
        // For scale 2, scaling by 0.5 and then translating by 0.5 maps texture coordinates 0..1 to
        // 0.5*(v+0.5), the middle band 0.25..0.75 on each axis.
        android.opengl.Matrix.scaleM(transformMatrix, 0, 1f / zoomValue, 1f / zoomValue, 1f)
        android.opengl.Matrix.translateM(
            transformMatrix,
            0,
            (zoomValue - 1f) * 0.5f,
            (zoomValue - 1f) * 0.5f,
            0f
        )
    }

    override fun getBitmap(): Bitmap {
        logger.recordMethod()
        // Creates a new ARGB_8888 bitmap of the view's current size; no preview pixels are copied
        // into it.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    override fun getGlSurface(): GLSurface {
        logger.recordMethod()
        // The effect comes from textureDrawer, not from currentEffect.
        return GLSurface(surfaceTexture, textureDrawer.effect)
    }

    override fun getCameraView(): GLSurfaceView {
        return cameraView
    }

    public fun getEffect(): Effect {
        return currentEffect
    }

    public fun setEffect(effect: Effect) {
        this.currentEffect = effect
    }
}
