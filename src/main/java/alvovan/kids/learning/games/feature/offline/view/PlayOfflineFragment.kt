/*
 * Shows the games available for offline play in a RecyclerView, built on the shared
 * LibraryFragment base and a PlayOfflineVm from Koin. Observers on the view model's LiveData drive
 * the spinner, navigation, the edit icon and the delete dialog, while taps and scrolls are sent
 * back into the view model. Each list that reaches setupList decides, from its first section's
 * content, whether an empty-state placeholder goes into the constraint container. setNetworkState
 * then weighs emptiness against connectivity to set the play button, subtitle and placeholder. The
 * placeholder binding is shared by both methods, so it must be attached before its text can be
 * set.
 */
package alvovan.kids.learning.games.feature.offline.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.server.entities.AlbumStore
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentPlayOfflineBinding
import alvovan.kids.learning.games.databinding.ItemPlayOfflinePlaceholderBinding
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVm
import alvovan.kids.learning.games.feature.parental_gate.PlayOfflineDeleteGameDialog
import alvovan.kids.learning.games.feature.shared.view.LibraryFragment
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter

class PlayOfflineFragment : LibraryFragment() {
	/**
	 * Nullable so that setupList and setNetworkState do nothing through safe calls when no view
	 * has been inflated.
	 */
	private var binding: FragmentPlayOfflineBinding? = null
	/**
	 * The empty-state placeholder now in the container, or null when the list has content.
	 */
	private var placeholderBinding: ItemPlayOfflinePlaceholderBinding? = null

	override val performOnOffline: () -> Unit = { }
	override val vm: PlayOfflineVm by viewModel()
	override val logTag: String = PlayOfflineFragment::class.java.simpleName

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Tied to the fragment's lifecycle, this callback leaves the screen only once app
		// configurations are loaded. Otherwise it asks the view model to load the required data
		// and stays here.
		requireActivity().onBackPressedDispatcher.addCallback(this) {
			val app = AlvoVanApplication.getApplicationInstance()
			if (app.isConfigurationsLoaded()) {
				findNavController().popBackStack()
			}
			else {
				vm.loadRequiredAppData(logTag)
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		remoteLogger.identifyScreen("play_offline_screen")
		binding = FragmentPlayOfflineBinding.inflate(inflater)
		init(binding!!)
		return binding!!.root
	}

	private fun init(binding: FragmentPlayOfflineBinding) {
		binding.apply {
			lifecycleOwner = viewLifecycleOwner
			vm = this@PlayOfflineFragment.vm
		}

		binding.adapter = LibrarySectionAdapter(
			vm,
			downloadManagerVm,
			viewLifecycleOwner)

		commonInit(binding.recyclerView, binding.touchZone)

		vm.spinnerVisible.observe(viewLifecycleOwner) {
			setSpinnerMode(it, binding)
		}

		vm.clickedItem.observe(viewLifecycleOwner) { params ->
			vm.prepareItem(params.modelBase, true)
			// The tapped cell is reported with its global position converted to a string.
			reportGameCellTapped(
				"play_offline",
				params.globalPosition.toString(),
				params
			)
		}

		vm.appDestinationLoaded.observe(viewLifecycleOwner) { navDirections ->
			findNavController().safeNavigate(navDirections)
		}

		binding.playButton.setOnClickListener {
			playerVm.setAreaTapped()
			// Goes through the same back callback as the system back key, so leaving still depends
			// on configurations being loaded.
			activity?.onBackPressed()
		}

		vm.editModeState.observe(viewLifecycleOwner) {
			val imageRes = if (it) R.drawable.ic_edit_on else R.drawable.ic_edit
			binding.editButton.setImageDrawable(context?.let { ctx -> ContextCompat.getDrawable(ctx, imageRes) })
		}

		binding.editButton.setOnClickListener {
			vm.toggleEditMode()
		}

		vm.showDeleteMenu.observe(viewLifecycleOwner) { albumStore: AlbumStore ->
			activity?.supportFragmentManager?.let { fragmentManager ->
				PlayOfflineDeleteGameDialog.newInstance(albumStore) {
					// Runs only when the dialog confirms: the game is dropped from the list and
					// deleted through the download manager, both by pk.
					vm.removeGameFromList(albumStore.pk)
					downloadManagerVm.deleteGame(albumStore.pk)
				}.show(fragmentManager, "dialog")
			}
		}

		binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				// Every scroll callback pushes a new event, whatever dx and dy are.
				vm.scrollEvent.onNext(Any())
			}
		})
	}

	private fun setSpinnerMode(params: SpinnerModeParams, binding: FragmentPlayOfflineBinding) {
		// The placeholder is added as the last child, so this keeps the spinner drawn above it.
		// Modes other than the four listed leave the spinner as it is.
		binding.spinner.bringToFront()
		when (params.mode) {
			SpinnerMode.Gone, SpinnerMode.GoneOverlaying -> binding.spinner.hide()
			SpinnerMode.Visible, SpinnerMode.VisibleOverlaying -> binding.spinner.show()
			else -> {}
		}
	}

	override fun setNetworkMode(networkMode: Boolean) {
		val list = vm.itemsList.value
		val content = list?.list?.getOrNull(0)?.content
		// Counts as empty only when a list exists, has a first section and that section's content
		// is empty. A null list or no sections falls into the has-list branches.
		val isListEmpty = list != null && content != null && content.isEmpty()

		setNetworkState(isListEmpty, networkMode)
	}

	override fun setupList(recyclerView: RecyclerView, data: LibraryListParams) {
		super.setupList(recyclerView, data)

		// The list is forwarded only when the adapter is a LibrarySectionAdapter.
		if (recyclerView.adapter is LibrarySectionAdapter) {
			(recyclerView.adapter as LibrarySectionAdapter).setList(data)
		}

		binding?.run {
			val content = data.list.getOrNull(0)?.content
			val isListEmpty = content?.isEmpty() == true

			if (isListEmpty) {
				editButton.visibility = View.GONE

				// A new placeholder is inflated and added every time an empty list arrives, replacing
				// any earlier one.
				placeholderBinding?.let { container.removeView(it.root) }
				val placeholder = ItemPlayOfflinePlaceholderBinding.inflate(LayoutInflater.from(context))
				placeholder.button.setOnClickListener {
					activity?.onBackPressed()
				}
				// ConstraintSet refers to views by id, so the inflated root needs a unique one.
				placeholder.root.id = ViewCompat.generateViewId()
				// Width and height of 0 mean match-constraint, so the size comes from the four
				// connections below.
				container.addView(placeholder.root, 0, 0)
				val cs = ConstraintSet()
				// Cloning copies the container's existing constraints so that applyTo keeps them
				// for the other children. The placeholder then spans the parent's width, from
				// below titleText to the bottom.
				cs.clone(container)
				cs.connect(placeholder.root.id, ConstraintSet.TOP,  	titleText.id,  	ConstraintSet.BOTTOM, 0)
				cs.connect(placeholder.root.id, ConstraintSet.BOTTOM,      	ConstraintSet.PARENT_ID,  	ConstraintSet.BOTTOM, 0)
				cs.connect(placeholder.root.id, ConstraintSet.START,      	ConstraintSet.PARENT_ID,  	ConstraintSet.START, 0)
				cs.connect(placeholder.root.id, ConstraintSet.END,      	ConstraintSet.PARENT_ID,  	ConstraintSet.END, 0)
				cs.applyTo(container)

				placeholderBinding = placeholder
			}
			else {
				editButton.visibility = View.VISIBLE
				if (placeholderBinding != null) {
					container.removeView(placeholderBinding!!.root)
					placeholderBinding = null
				}
			}

			// An unknown network state (null) is treated as offline.
			val isOnline = this@PlayOfflineFragment.vm.networkState.value ?: false

			setNetworkState(isListEmpty, isOnline)
		}
	}

	private fun setNetworkState(isListEmpty: Boolean, isOnline: Boolean) {
		// The four branches cover every combination of the two flags. In the empty branches,
		// placeholder updates do nothing if no placeholder is attached, as when setNetworkMode
		// runs before any list arrives.
		when {
			// Has network
			// Empty list
			isOnline && isListEmpty -> {
				binding?.playButton?.visibility = View.VISIBLE

				placeholderBinding?.text?.run {
					text = AlvoVanApplication.getStr(R.string.play_offline_cta)
				}
				binding?.subtitleText?.visibility = View.INVISIBLE
				placeholderBinding?.button?.visibility = View.VISIBLE
			}

			// No network
			// Empty list
			!isOnline && isListEmpty ->
			{
				binding?.playButton?.visibility = View.INVISIBLE

				placeholderBinding?.text?.run {
					text = AlvoVanApplication.getStr(R.string.play_offline_cta_no_internet)
				}
				binding?.subtitleText?.visibility = View.INVISIBLE

				placeholderBinding?.button?.visibility = View.INVISIBLE
			}

			// Has network
			// Has list
			isOnline && !isListEmpty ->
			{
				binding?.playButton?.visibility = View.VISIBLE

				// With content present, setupList has already removed the placeholder, so only the
				// play button and subtitle change.
				binding?.subtitleText?.visibility = View.INVISIBLE
			}

			// No network
			// Has list
			!isOnline && !isListEmpty ->
			{
				binding?.playButton?.visibility = View.INVISIBLE

				binding?.subtitleText?.visibility = View.VISIBLE
			}
		}
	}
}
