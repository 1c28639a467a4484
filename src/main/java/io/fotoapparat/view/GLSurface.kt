/*
 * Pairs the preview SurfaceTexture with its drawing effect.
 */
package io.fotoapparat.view

import android.graphics.SurfaceTexture
import io.fotoapparat.filters.Effect

data class GLSurface(
    val surfaceTexture: SurfaceTexture,
    val effect: Effect
)
