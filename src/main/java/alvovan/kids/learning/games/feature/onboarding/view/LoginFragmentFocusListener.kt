/*
 * Adapts a Kotlin lambda to Android's focus-change listener by forwarding each view and focus
 * flag.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.view.View

internal class LoginFragmentFocusListener(private val function: (view: View, hasFocus: Boolean) -> Unit) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        function(view, hasFocus)
    }
}
