/*
 * Inflates the footer layout into itself and exposes its two text views, so the host sets their
 * text and click handling; this view adds no behavior of its own.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import alvovan.kids.learning.games.databinding.PrivacyPolicyTermsLayoutBinding

/**
 * The offer screen's footer: the "already paid" link and the privacy policy link.
 */
class PrivacyPolicyTermsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = PrivacyPolicyTermsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    val alreadyPaid: TextView
        get() = binding.alreadyPaid

    val privacyPolicy: TextView
        get() = binding.privacyPolicy
}
