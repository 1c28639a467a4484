package unnamed

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.foundation.applicationmanagement.market.Product

/**
 * The purchase screen's side of the store: shows the product's price once it is known, closes the
 * screen as purchased when the screen's product is bought or restored, and on a failed purchase
 * (store unavailable, product not sold, no connection) shows the no-internet dialog and leaves the
 * user unpaid. A purchase the user cancelled just keeps the screen open.
 */
internal class PurchaseResultHandler(private val activity: PurchaseActivity) : InAppPurchaseListener {

    override fun onPurchased(product: Product) = onOwned(product)

    override fun onPurchaseRestored(product: Product) = onOwned(product)

    private fun onOwned(product: Product) {
        if (product == activity.config.product && !activity.isFinishing) {
            activity.purchased = true
            activity.finish()
        }
    }

    override fun onPurchasesUpdated() {
        val price = PurchaseService.getInstance().billing.getProductInfo(activity.config.product)?.price
        if (price != null) {
            activity.findViewById<TextView>(R.id.price)?.text = price
        }
    }

    override fun onPurchaseError(code: Int, userCanceled: Boolean) {
        if (userCanceled || activity.isFinishing) {
            return
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_no_internet, null)
        val dialog = AlertDialog.Builder(activity, activity.config.noInternetDialogTheme)
            .setView(view)
            .create()
        view.findViewById<android.view.View>(R.id.close_button).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
