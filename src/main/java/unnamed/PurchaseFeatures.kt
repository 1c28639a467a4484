/*
 * Binds the purchase screen's features, plain title/summary pairs, to RecyclerView rows; the list
 * is fixed when the adapter is made.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.flashlight.R

/**
 * One line of the purchase screen's offer: what the user gets.
 */
data class PurchaseFeature(val title: String, val summary: String)

/**
 * Shows the offer's features, one item_purchase_feature row each.
 */
class PurchaseFeaturesAdapter(private val features: List<PurchaseFeature>) :
    RecyclerView.Adapter<PurchaseFeaturesAdapter.Holder>() {

    /**
     * Both text views are looked up once per inflated row and reused on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val summary: TextView = view.findViewById(R.id.summary)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_purchase_feature, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = features[position].title
        holder.summary.text = features[position].summary
    }

    /**
     * Positions run from 0 to size minus 1, which keeps the index in onBindViewHolder inside the
     * list.
     */
    override fun getItemCount() = features.size
}
