package alvovan.kids.learning.games.feature.shared.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Dialogs build their content in setupView; this base only hands it to the DialogFragment.
 */
abstract class BaseDialog : DialogFragment() {

    abstract fun setupView(inflater: LayoutInflater): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        setupView(inflater)
}
