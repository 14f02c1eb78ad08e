/*
 * Shows a three-choice prompt: the remind-later and do-not-show-again buttons pass the click to
 * callbacks supplied by the caller and then close the dialog, while cancel only closes it.
 * newInstance stores the callbacks on the new instance, setupView attaches them to the inflated
 * views, and onDismiss records an analytics event each time the dialog closes.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alvovan.lib.managers.Tinalytics

import alvovan.kids.learning.games.databinding.DialogXButtonClickedBinding
import alvovan.kids.learning.games.feature.offer.OfferEvents
import alvovan.kids.learning.games.feature.offer.enums.AlreadyMemberAction
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

class XButtonClickedDialog : BaseDialog() {

    /**
     * The callbacks are held only in fields, not in the arguments Bundle, so an instance created
     * without them simply dismisses when these buttons are pressed.
     */
    private var remindMeLaterListener: ((View) -> Unit)? = null
    private var doNotShowMeAgainListener: ((View) -> Unit)? = null

    override fun setupView(inflater: LayoutInflater): View {
        val binding = DialogXButtonClickedBinding.inflate(inflater)

        binding.remindMeLater.setOnClickListener {
            remindMeLaterListener?.invoke(it)
            dismiss()
        }

        binding.doNotShowMeAgain.setOnClickListener {
            doNotShowMeAgainListener?.invoke(it)
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    /**
     * This runs on every dismissal, including those started by the three buttons, and records the
     * Cancel action before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        Tinalytics.track(OfferEvents.OfferAlreadyMemberButtonPressed(AlreadyMemberAction.Cancel))
        super.onDismiss(dialog)
    }

    companion object {

        fun newInstance(remindMeLaterListener: (View) -> Unit, doNotShowMeAgainListener: (View) -> Unit) =
            XButtonClickedDialog().apply {
                this.remindMeLaterListener = remindMeLaterListener
                this.doNotShowMeAgainListener = doNotShowMeAgainListener
                arguments = Bundle()
            }
    }
}
