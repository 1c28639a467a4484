package unnamed

/**
 * State shown by the debug AdStatusView; AdStatusView picks its text by ordinal.
 */
enum class AdStatus {
    SHOWING,
    REQUESTING,
    FAILED,
}
