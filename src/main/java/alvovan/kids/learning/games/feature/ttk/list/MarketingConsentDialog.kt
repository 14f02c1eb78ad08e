/*
 * Shows a consent prompt with two buttons, each of which runs a callback from the caller and then
 * closes the dialog. newInstance keeps the two callbacks as plain fields on the new instance
 * rather than in its arguments Bundle. setupView inflates the layout and wires each callback to
 * its button.
 */
package alvovan.kids.learning.games.feature.ttk.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import alvovan.kids.learning.games.databinding.MarketingConsentDialogBinding
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

class MarketingConsentDialog : BaseDialog() {
    private var sureListener: ((View) -> Unit)? = null
    private var laterListener: ((View) -> Unit)? = null

    companion object {
        fun newInstance(laterListener: (View) -> Unit, sureListener: (View) -> Unit): MarketingConsentDialog {
            return MarketingConsentDialog().apply {
                this.laterListener = laterListener
                this.sureListener = sureListener
                arguments = Bundle()
            }
        }
    }

    override fun setupView(inflater: LayoutInflater): View {
        val binding = MarketingConsentDialogBinding.inflate(inflater)
        // Turning off cancel means the dialog closes only through one of its two buttons.
        isCancelable = false

        binding.button3.setOnClickListener {
            // If no listener is set, the click only dismisses the dialog.
            laterListener?.invoke(it)
            dismiss()
        }

        binding.button4.setOnClickListener {
            sureListener?.invoke(it)
            dismiss()
        }

        return binding.root
    }
}
