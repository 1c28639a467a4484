/*
 * Each provider emitted upstream binds the holder's viewport, image-analysis and preview use cases
 * to the back camera, stores the bound camera and its control on the holder, connects the preview
 * surface, runs onBound, then forwards the provider downstream.
 */
package unnamed

import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import kotlinx.coroutines.flow.FlowCollector

internal class BindingCollector(
  private val downstream: FlowCollector<ProcessCameraProvider>,
  private val holder: CameraPreviewHolder,
  private val onBound: () -> Unit
) : FlowCollector<ProcessCameraProvider> {
  override suspend fun emit(value: ProcessCameraProvider) {
    val cameraProvider = value
    val holder = holder
    val previewView = holder.previewView
    val campaignLazy = holder.cameraInfoLazy
    previewView.setOnTouchListener(PreviewTouchListener(holder, 0))
    // Unbinding first means a repeated emission rebinds from scratch instead of adding to earlier
    // bindings.
    cameraProvider.unbindAll()
    val useCases = campaignLazy.value
    val useCaseGroup = UseCaseGroup.Builder()
      .setViewPort(useCases.viewPort)
      .addUseCase(useCases.imageAnalysis)
      .addUseCase(useCases.preview)
      .build()
    holder.boundCamera = cameraProvider.bindToLifecycle(
      holder.lifecycleOwner,
      CameraSelector.DEFAULT_BACK_CAMERA,
      useCaseGroup
    ) as LifecycleCamera
    holder.cameraControl = holder.boundCamera.cameraControl
    campaignLazy.value.preview.setSurfaceProvider(holder.previewView.getSurfaceProvider())
    // onBound runs only after boundCamera and cameraControl are set, so it can read them.
    onBound.invoke()
    downstream.emit(value)
  }
}
