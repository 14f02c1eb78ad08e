package alvovan.kids.learning.games.feature.offer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.DialogDismissOfferBinding
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

/**
 * Asked when the user leaves the offer or a purchase failed. The caller decides what each of the
 * three answers does for the given reason; the third is offered only after the trial button.
 */
class DismissOfferDialog : BaseDialog() {

    private var reason: DismissOfferDialogReason = DismissOfferDialogReason.CloseButton
    private var callback1: (() -> Unit)? = null
    private var callback2: (() -> Unit)? = null
    private var callback3: (() -> Unit)? = null

    override fun setupView(inflater: LayoutInflater): View {
        val binding = DialogDismissOfferBinding.inflate(inflater)
        binding.titleText.setText(
            when (reason) {
                DismissOfferDialogReason.CloseButton -> R.string.dismiss_offer_close_title
                DismissOfferDialogReason.PurchaseFailed -> R.string.dismiss_offer_purchase_failed_title
                DismissOfferDialogReason.ButtonTrial -> R.string.dismiss_offer_trial_title
            }
        )
        binding.tryFirst.setOnClickListener {
            callback1?.invoke()
            dismiss()
        }
        binding.alreadyPaid.setOnClickListener {
            callback2?.invoke()
            dismiss()
        }
        binding.tooExpensive.visibility = if (reason == DismissOfferDialogReason.ButtonTrial) View.VISIBLE else View.GONE
        binding.tooExpensive.setOnClickListener {
            callback3?.invoke()
            dismiss()
        }
        return binding.root
    }

    companion object {
        /**
         * The callbacks live in fields, not in the arguments, like the other offer dialogs.
         */
        fun newInstance(
            reason: DismissOfferDialogReason,
            callback1: () -> Unit,
            callback2: () -> Unit,
            callback3: () -> Unit
        ) = DismissOfferDialog().apply {
            this.reason = reason
            this.callback1 = callback1
            this.callback2 = callback2
            this.callback3 = callback3
            arguments = Bundle()
        }
    }
}
