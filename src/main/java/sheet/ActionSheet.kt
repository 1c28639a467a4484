package sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrolio.flashlight.R
import zenvetec.mirror.databinding.ViewMainMenuBinding

/**
 * A sheet of actions on the bottom edge; a click on one closes it and hands the clicked item to
 * listener.
 */
abstract class ActionSheetBase(context: Context) : BottomSheetDialog(context) {
    var listener: View.OnClickListener? = null

    protected fun item(view: View) {
        view.setOnClickListener {
            dismiss()
            listener?.onClick(it)
        }
    }
}

/**
 * The share and delete actions as a sheet (the items of the menu).
 */
class ActionSheet(context: Context) : ActionSheetBase(context) {
    init {
        val content = LayoutInflater.from(context).inflate(R.layout.view_main_menu, null)
        ViewMainMenuBinding.bind(content)
        setContentView(content)
        item(ViewCompat.requireViewById(content, R.id.share_item))
        item(ViewCompat.requireViewById<View>(content, R.id.delete_item).apply { isVisible = true })
    }
}
