/*
 * Contract for handling render targets and output handles. awaitResult defaults to the shared
 * null-result future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SurfaceProvider {
   void requestSurface(RenderTarget target);

   default ListenableFuture awaitResult(int jpegQuality, int rotationDegrees) {
      return DoneFuture.nullResult;
   }

   void setCallback(SurfaceOutputHandle output);

   void release();
}
