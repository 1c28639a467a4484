/*
 * Shows one step of a feedback flow. The step comes from a `TitledStage` argument: a question step
 * lists selectable issues, and the other steps show a title, an optional message and a free-text
 * field. When `sendToZendesk` is set, that layout is replaced by an email-and-message form.
 * Callers create it through `newInstance`. They must assign `onItemClickListener` and
 * `onStageChangeListener` before the view is created, because `onViewCreated` calls them at once.
 * The selected issue index is saved with the instance state, and on recreation it is replayed
 * through `onItemClickListener`.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.content.res.Configuration
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.databinding.FragmentFeedbackBinding
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.transition.MaterialSharedAxis
import unnamed.EmailTextWatcher
import unnamed.FragmentArgument
import unnamed.FragmentViewBinder
import unnamed.FragmentViewBindingDelegate
import unnamed.IssuesAdapter
import unnamed.MessageTextWatcher
import unnamed.TypefaceWeight
import unnamed.UserFeedbackTextWatcher
import unnamed.applyInsets
import unnamed.applyWeightTypeface
import unnamed.convertDimension
import unnamed.resolveColorAttribute
import unnamed.resolveTypeface

internal class FeedbackFragment : Fragment(R.layout.fragment_feedback) {

    private val binding by FragmentViewBindingDelegate(
        FragmentBindingFunction(FragmentViewBinder(FragmentFeedbackBinding::class.java))
    )
    /**
     * Set only by `newInstance`, before the fragment is attached.
     */
    private var stage: TitledStage by FragmentArgument<TitledStage>(null)
    private var sendToZendesk: Boolean by FragmentArgument<Boolean>(null)

    private var issueAdapter: IssuesAdapter? = null

    /**
     * Lateinit: reading it before assignment throws, and the question stage reads it in
     * `onViewCreated` both for the adapter and to replay a restored selection.
     */
    lateinit var onItemClickListener: (Int, Boolean) -> Unit
    lateinit var pendingItemClickListener: (Int, Boolean) -> Unit

    /**
     * Called with false when the issue list is shown, and with true for the input and issue
     * stages.
     */
    lateinit var onStageChangeListener: (Boolean) -> Unit

    /**
     * Builds a new drawable on every read, so each view that takes it gets its own instance with
     * an 8f corner size, the button stroke and the background fill.
     */
    private val buttonBackground: MaterialShapeDrawable
        get() {
            val materialShapeDrawable: MaterialShapeDrawable =
                MaterialShapeDrawable.createWithElevationOverlay(requireContext())
            materialShapeDrawable.setCornerSize(
                AbsoluteCornerSize(convertDimension(1, 8f))
            )
            requireContext().let {
                materialShapeDrawable.strokeWidth =
                    it.getResources().getDimension(R.dimen.redist_button_stroke_width)
                materialShapeDrawable.strokeColor =
                    checkNotNull(ContextCompat.getColorStateList(it, R.color.redist_stroke))
                materialShapeDrawable.fillColor =
                    checkNotNull(ContextCompat.getColorStateList(it, R.color.redist_background_1))
            }
            return materialShapeDrawable
        }

    /**
     * Chooses between the email form and the standard input layout. In the email-form branch
     * `titleResId` and `text` are ignored.
     */
    private fun showStage(@StringRes titleResId: Int, text: TextValue?) {

        if (sendToZendesk) {

            // The standard views are hidden so that only the email form remains visible.
            binding.title.visibility = View.GONE
            binding.message.visibility = View.GONE
            binding.issues.visibility = View.GONE
            binding.userFeedback.visibility = View.GONE

            // These views are nullable in the binding, so the `?.` calls do nothing when the
            // current layout lacks them.
            binding.zendeskContainer?.visibility = View.VISIBLE

            val context = requireContext()
            val boldTypeface = context.applyWeightTypeface(context.resolveTypeface(), TypefaceWeight.BOLD)

            binding.userEmail?.background = buttonBackground
            binding.userEmail?.addTextChangedListener(EmailTextWatcher(this))
            binding.emailTitle?.typeface = boldTypeface

            binding.zendeskFeedback?.background = buttonBackground
            binding.messageTitle?.typeface = boldTypeface
            // Appends a colored asterisk to mark the message as required
            binding.messageTitle?.let { messageTitle ->
                val builder = SpannableStringBuilder("${messageTitle.text} *")
                val asteriskColor =
                    messageTitle.context.resolveColorAttribute(R.attr.redistFeedbackAsteriskColor)
                // The span covers only the final character. For a title "Message", the builder
                // holds "Message *" (length 9), and the span is [8, 9).
                builder.setSpan(
                    ForegroundColorSpan(asteriskColor),
                    builder.length - 1,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                messageTitle.text = builder
            }
            binding.zendeskFeedback?.addTextChangedListener(MessageTextWatcher(this))

            binding.zendeskContainer?.applyInsets { scroll() }

            // The method returns here, so none of the standard-layout setup below runs.
            onStageChangeListener(true)
            return
        }

        showTitle(titleResId)
        binding.scrollContainer?.visibility = View.VISIBLE
        // The message is hidden when `text` is null, which is the case for the input stage.
        binding.message.visibility = if (text != null) View.VISIBLE else View.GONE
        binding.message.text = text?.let {
            // Each `TextValue` kind is resolved differently: resources through the context, raw
            // text as is, formatted text by spreading `args` into `getString`, and Empty as an
            // empty string.
            when (text) {
                is TextValue.Res -> requireContext().getText(text.resId)
                is TextValue.Raw -> text.text
                is TextValue.Formatted<*> -> requireContext().getString(
                    text.resId,
                    *text.args
                )
                is TextValue.Empty -> ""
            }
        }
        binding.userFeedback.background = buttonBackground
        binding.userFeedback.visibility = View.VISIBLE
        // A watcher is added on each call, and `showStage` runs once per `onViewCreated`.
        binding.userFeedback.addTextChangedListener(UserFeedbackTextWatcher(this))
        onStageChangeListener(true)
        binding.issues.visibility = View.GONE
        // Scroll insets are applied to the root only in landscape.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.root.applyInsets { scroll() }
        }
    }

    private fun showTitle(@StringRes titleResId: Int) {
        binding.title.text = getString(titleResId)
        binding.title.typeface =
            requireContext().applyWeightTypeface(requireContext().resolveTypeface(), TypefaceWeight.BOLD)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter and exit slide forward on the X axis, while reenter and return slide backward, so
        // going back moves the opposite way. Only the root view is targeted.
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).addTarget(R.id.root)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).addTarget(R.id.root)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).addTarget(R.id.root)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).addTarget(R.id.root)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves -1 when no adapter exists, which is the case for every stage except the question
        // stage.
        outState.putInt("selected_issue", issueAdapter?.selectedIndex ?: -1)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied into a local so that `when` can smart-cast it; a delegated property cannot be
        // smart-cast.
        val stage = stage
        when (stage) {
            is QuestionStage -> {
                val selectedItemIndex =
                    savedInstanceState?.getInt("selected_issue") ?: -1

                val titleResId = stage.stageTitleRes
                val items = stage.questionTextItemsRes
                showTitle(titleResId)
                binding.issues.overScrollMode = View.OVER_SCROLL_NEVER
                issueAdapter =
                    IssuesAdapter(
                        items,
                        onItemClickListener,
                        selectedItemIndex
                    )
                binding.issues.adapter = issueAdapter
                binding.issues.layoutManager = LinearLayoutManager(context)
                binding.issues.visibility = View.VISIBLE
                // With no item animator, selection changes redraw rows without change animations.
                binding.issues.itemAnimator = null
                onStageChangeListener(false)

                // Replays the restored choice. The listener receives the item resource at that
                // index, not the index itself.
                if (selectedItemIndex != -1) {
                    onItemClickListener(items[selectedItemIndex], false)
                }
            }
            is InputStage -> showStage(stage.stageTitleRes, null)
            is IssueStage -> showStage(stage.stageTitleRes, stage.text)
        }
    }

    companion object {

        /**
         * Both arguments are assigned through their delegates before the fragment is added, so
         * `onViewCreated` can read them.
         */
        fun newInstance(stage: TitledStage, sendToZendesk: Boolean) =
            FeedbackFragment().apply {
                this.stage = stage
                this.sendToZendesk = sendToZendesk
            }
    }
}
