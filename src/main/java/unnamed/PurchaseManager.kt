package unnamed

/**
 * Click feedback of the purchase screen; cancel() gives it when a button of the screen is used.
 */
class PurchaseManager : ClickFeedbackPlayer() {

    fun cancel() {
        play()
    }
}
