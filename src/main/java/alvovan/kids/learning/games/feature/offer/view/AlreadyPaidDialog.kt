/*
 * Shows a two-button dialog: newInstance stores both callbacks in fields, and setupView wires
 * confirm to the first and cancel to the second, each followed by dismiss. The callbacks are not
 * in the Bundle, so a dialog the system recreates has none, and its buttons then only close it.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import alvovan.kids.learning.games.databinding.DialogAlreadyPaidBinding
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

/**
 * For a user who says they already paid: log in with the account that paid, or stay.
 */
class AlreadyPaidDialog : BaseDialog() {

    private var callback1: (() -> Unit)? = null
    private var callback2: (() -> Unit)? = null

    override fun setupView(inflater: LayoutInflater): View {
        val binding = DialogAlreadyPaidBinding.inflate(inflater)
        binding.confirmButton.setOnClickListener {
            callback1?.invoke()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            callback2?.invoke()
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun newInstance(callback1: () -> Unit, callback2: () -> Unit) = AlreadyPaidDialog().apply {
            this.callback1 = callback1
            this.callback2 = callback2
            arguments = Bundle()
        }
    }
}
