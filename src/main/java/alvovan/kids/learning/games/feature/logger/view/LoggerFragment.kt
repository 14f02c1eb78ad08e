/*
 * Shows the text from LoggerVm's logs LiveData in a data-bound layout and reports a screen name to
 * remoteLogger when the view is created. A play button tells the activity-scoped PlayerActionsVm
 * that the area was tapped and then goes back. The base fragment receives performOnOffline, which
 * opens the global play-offline destination.
 */
package alvovan.kids.learning.games.feature.logger.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.databinding.FragmentLoggerBinding
import alvovan.kids.learning.games.feature.logger.viewmodel.LoggerVm

class LoggerFragment : ConnectionAwareFragment() {
    override val vm: LoggerVm by viewModel()
    override val logTag = LoggerFragment::class.java.simpleName

    /**
     * Koin's sharedViewModel is scoped to the host activity, so this is the same PlayerActionsVm
     * instance that other fragments of that activity use.
     */
    private val playerVm by sharedViewModel<PlayerActionsVm>()

    override val performOnOffline: () -> Unit = { findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        remoteLogger.identifyScreen("logger_screen")
        val binding = FragmentLoggerBinding.inflate(inflater)
        // The listener and observer are attached before the root is returned, so they are in place
        // when the view is first shown.
        init(binding)
        return binding.root
    }

    private fun init(binding: FragmentLoggerBinding) {
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            playButton.setOnClickListener {
                // setAreaTapped runs before the back press, so the shared view model records the
                // tap before this fragment leaves.
                playerVm.setAreaTapped()
                activity?.onBackPressed()
            }
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // each emitted string replaces the whole text.
        vm.logs.observe(viewLifecycleOwner) { string ->
            binding.text.text = string
        }
    }
}
