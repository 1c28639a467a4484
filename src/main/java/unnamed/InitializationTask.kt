package unnamed

/**
 * Initialization of one ad SDK, queued in AdSdkRegistry and run before the first ad load.
 */
interface InitializationTask {
    suspend fun initialize()

    /**
     * Called when initialize did not finish in time.
     */
    fun onCanceled()
}
