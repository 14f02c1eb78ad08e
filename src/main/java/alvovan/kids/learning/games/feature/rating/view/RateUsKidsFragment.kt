/*
 * Full-screen kid variant of the rating screen. It inflates its binding, wires it through the base
 * init without the onboarding flag, tracks a presentation event, and closes by navigating up.
 */
package alvovan.kids.learning.games.feature.rating.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alvovan.lib.enums.RatingScreenType
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.RateUsEvents
import alvovan.kids.learning.games.databinding.FragmentRateUsKidsBinding

class RateUsKidsFragment : RateUsBaseFragment() {

    override val screenType: RatingScreenType = RatingScreenType.FullscreenKidVariant

    private val args: RateUsKidsFragmentArgs by navArgs()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentRateUsKidsBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        // A navigation argument of 0 means no reason and is mapped to null, so 0 becomes null
        // while any nonzero resource id passes through unchanged.
        val reason = if (args.ratingReasonResId != 0) args.ratingReasonResId else null
        init(binding.closeButton, binding.feedback, binding.buttonClickArea, reason)

        // Tracked on every view creation; nickname is empty unless a subclass overrides it.
        Tinalytics.track(RateUsEvents.RateAppSelectedAfterGame(true, locale, nickname, reason, screenType = screenType))
        return binding.root
    }

    override fun finish() {
        // finish is also what the review listener calls on success, so a completed review pops
        // this screen.
        findNavController().navigateUp()
    }
}
