/*
 * Runs an initialization task directly when mode is 0, or otherwise under a ten-second timeout
 * that absorbs failures: a timeout is reported, logged and followed by onCanceled, and other
 * exceptions are only logged.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal class TimedInitializer(
  private val mode: Int,
  private val initializer: InitializationTask
) {
  // Mode 0 initializes directly; any other mode bounds initialization by a timeout.
  suspend operator fun invoke() {
    when (mode) {
      0 -> initializer.initialize()
      else -> invokeTimed()
    }
  }

  private suspend fun invokeTimed() {
    try {
      withTimeout(10.seconds) {
        initializer.initialize()
      }
    } catch (ex: TimeoutCancellationException) {
      Analytics.reportException(
        Exception("Timed out initializing ${initializer.javaClass.name}")
      )
      AdSdkRegistry.logger.warning(
        "Timed out initializing ${initializer.javaClass.name}",
      )
      initializer.onCanceled()
    } catch (ex: CancellationException) {
      throw ex
    } catch (ex: Exception) {
      AdSdkRegistry.logger.error("Error initializing ${initializer.javaClass.name}", ex)
    }
  }
}
