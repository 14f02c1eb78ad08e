/*
 * Offers a choice between featured-only results and all search results. Both buttons run the done
 * callback and then dismiss the dialog. Only the all-results button first calls its own listener
 * with the clicked view. newInstance sets the callbacks as plain fields, not in the arguments
 * bundle.
 */
package alvovan.kids.learning.games.feature.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import alvovan.kids.learning.games.databinding.DialogSearchFeaturedBinding
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

class FeaturedSearchDialog : BaseDialog() {
    /**
     * These stay null unless newInstance sets them, and the ?. calls then skip them.
     */
    private var dialogDoneListener: (() -> Unit)? = null
    private var allResultsListener: ((View) -> Unit)? = null

    override fun setupView(inflater: LayoutInflater): View {
        val binding = DialogSearchFeaturedBinding.inflate(inflater)
        with(binding) {
            featuredOnly.setOnClickListener {
                dialogDoneListener?.invoke()
                dismiss()
            }
            allResults.setOnClickListener {
                // This runs before the done callback, so the caller handles the all-results choice
                // first.
                allResultsListener?.invoke(it)
                dialogDoneListener?.invoke()
                dismiss()
            }
        }
        return binding.root
    }

    companion object {
        fun newInstance(allResultsListener: (View) -> Unit, dialogDoneListener: () -> Unit): FeaturedSearchDialog {
            val dialog = FeaturedSearchDialog()
            dialog.allResultsListener = allResultsListener
            dialog.dialogDoneListener = dialogDoneListener
            dialog.arguments = Bundle()
            return dialog
        }
    }
}
