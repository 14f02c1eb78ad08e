/*
 * A dialog with one action button that runs the caller's callback and then dismisses itself.
 * newInstance attaches the callback and an empty arguments Bundle.
 */
package alvovan.kids.learning.games.feature.parental_gate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import alvovan.kids.learning.games.databinding.DialogProfileConstructionBinding
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

class ProfileConstructionDialog : BaseDialog() {

    var action: (() -> Unit)? = null

    override fun setupView(inflater: LayoutInflater): View {
        val binding = DialogProfileConstructionBinding.inflate(inflater)
        binding.action.setOnClickListener {
            // Invoked before dismiss(); if action is null, the tap only closes the dialog.
            action?.invoke()
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun newInstance(action: () -> Unit): ProfileConstructionDialog {
            return ProfileConstructionDialog().apply {
                arguments = Bundle()
                this.action = action
            }
        }
    }
}
