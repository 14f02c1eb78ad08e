/*
 * Shows a free-text feedback form whose cancel and send buttons each run their callback from
 * newInstance and then close. The callbacks live in fields, not in the arguments, so without
 * newInstance both are null and the buttons only close.
 */
package alvovan.kids.learning.games.feature.rating.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import alvovan.kids.learning.games.databinding.DialogFeedbackBinding
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

/**
 * Asks a user who rated low what could be better; send hands over the text written.
 */
class FeedbackDialog : BaseDialog() {

    private var onCancel: (() -> Unit)? = null
    private var onSend: ((String) -> Unit)? = null

    override fun setupView(inflater: LayoutInflater): View {
        val binding = DialogFeedbackBinding.inflate(inflater)
        binding.cancelButton.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // Null text becomes an empty string, so send still fires with "" when nothing was
            // written; the text is passed untrimmed.
            onSend?.invoke(binding.descriptionText.text?.toString().orEmpty())
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun newInstance(onCancel: () -> Unit, onSend: (feedback: String) -> Unit) = FeedbackDialog().apply {
            this.onCancel = onCancel
            this.onSend = onSend
            arguments = Bundle()
        }
    }
}
