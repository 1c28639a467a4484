package menu

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import com.zenrolio.flashlight.R
import zenvetec.mirror.databinding.ViewMainMenuBinding

/**
 * The menu of the gallery and the viewer, dropped down from anchor: share, and delete where the
 * screen shows it. A click on an item closes the menu and runs its action.
 */
class ActionMenu(activity: Activity, private val anchor: View) {
    private val content: View = LayoutInflater.from(activity).inflate(R.layout.view_main_menu, null)
    private val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    val shareItem: View = ViewCompat.requireViewById(content, R.id.share_item)
    val deleteItem: View = ViewCompat.requireViewById(content, R.id.delete_item)
    var onShareClick: View.OnClickListener? = null
    var onDeleteClick: View.OnClickListener? = null

    init {
        ViewMainMenuBinding.bind(content)
        shareItem.setOnClickListener {
            popup.dismiss()
            onShareClick?.onClick(it)
        }
        deleteItem.setOnClickListener {
            popup.dismiss()
            onDeleteClick?.onClick(it)
        }
    }

    fun show() {
        popup.showAsDropDown(anchor)
    }
}
