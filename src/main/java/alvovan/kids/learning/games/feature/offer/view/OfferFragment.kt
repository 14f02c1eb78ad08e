/*
 * Drives an offer screen: it inflates the binding, forwards clicks to OfferVm and reacts to the
 * view model's LiveData by navigating, opening dialogs, resizing banners, building plan selector
 * views and loading images. init runs before setupViews in onCreateView, so every observer is
 * attached before vm.loadPrices starts. The offerParams observer builds one selector per offer,
 * and picking a plan stores vm.currentSelectedOffer. The currentOfferLiveData observer loads the
 * top and bottom banners together, then hides the spinner and starts the page audio once both have
 * loaded. The fragment keeps the button and confetti views for ConfettiListener.show and releases
 * mediaPlayer in onDestroy.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.alvovan.lib.activities.Logger
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.ServerOffer
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.currentLocale
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.listeners.ConfettiListener
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.newdrawing.NewConfetti
import com.alvovan.lib.server.ServerApiManager
import com.alvovan.lib.utils.DisplayUtils
import com.alvovan.lib.utils.ShareUtils
import com.alvovan.lib.views.CustomProgressBar
import com.alvovan.lib.views.DirectionalCropImage
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import nl.dionsegijn.konfetti.KonfettiView
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentOfferBinding
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.offer.enums.showTotal
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVm

class OfferFragment : ConnectionAwareFragment(), ConfettiListener {

    /**
     * Chosen once, when the fragment is constructed: tablets get sensor landscape and every other
     * device gets sensor portrait.
     */
    override var requestedOrientation: Int =
        if (AlvoVanApplication.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    override val vm: OfferVm by viewModel()

    override val logTag: String = OfferFragment::class.java.simpleName

    /**
     * Used by the first callback of AlreadyPaidDialog and by every replaceAccount event.
     */
    private var onboardingDirection: NavDirections = MainNavGraphDirections.actionGlobalLoginFragment()
    /**
     * Destination reached whenever completeOffer emits; the emitted params are not read.
     */
    private var ttkDirection: NavDirections = OfferFragmentDirections.actionOfferFragmentToTtkListFragment()

    /**
     * Set by setupViews so that show() can place confetti relative to the button; it stays null
     * until onCreateView has run.
     */
    private var offerButton: OfferScreenButton? = null
    private var confettiView: KonfettiView? = null

    /**
     * Replaced each time both banners finish loading and the page has audio; released in
     * onDestroy.
     */
    internal var mediaPlayer: MediaPlayer? = null

    /**
     * init comes first so that the observers exist before setupViews asks the view model to load
     * prices.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOfferBinding.inflate(inflater)
        init(binding)

        setupViews(
            topBanner = binding.topBanner,
            bottomBanner = binding.bottomBanner,
            offerButton = binding.offerButton,
            confettiView = binding.confettiView
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tags the screen for remote logging once the view exists.
        remoteLogger.identifyScreen("offer_screen")
    }

    /**
     * Listeners and observers here are bound to viewLifecycleOwner, so they detach when the view
     * is destroyed and are registered again on the next onCreateView.
     */
    fun init(binding: FragmentOfferBinding) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.offerButton.setOnClickListener {
            // The click is forwarded only while the fragment still has a context.
            context?.let {
                vm.tryAlvoVanClicked()
            }
        }
        binding.privacyPolicyView.alreadyPaid.setOnClickListener {
            vm.alreadyPaidClicked()
        }
        vm.showAlreadyPaidDialog.observe(viewLifecycleOwner, Observer<Any> {
            activity?.supportFragmentManager?.let {
                // The first callback navigates to the onboarding direction; the second only
                // returns Unit.
                AlreadyPaidDialog.newInstance(
                    callback1 = {
                        return@newInstance findNavController().safeNavigate(onboardingDirection)
                    },
                    callback2 = {
                        return@newInstance Unit
                    }
                ).show(it, "dialog")
            }
        })
        vm.replaceAccount.observe(viewLifecycleOwner, Observer<Any> {
            findNavController().safeNavigate(onboardingDirection)
        })

        binding.privacyPolicyView.privacyPolicy.setOnClickListener {
            vm.privacyPolicyClicked()
        }
        vm.showPrivacyPolicy.observe(viewLifecycleOwner, Observer<Any> {
            ShareUtils.openCustomTabUrl(context, ServerApiManager.TERMS_PRIVACY_URL)
        })
        vm.spinnerVisibility.observe(viewLifecycleOwner, getSpinnerObserver(binding.spinner))
        vm.completeOffer.observe(viewLifecycleOwner, Observer<OfferVm.CompleteOfferParams> { params ->
            findNavController().safeNavigate(ttkDirection)
        })
        binding.closeButton.setOnClickListener {
            vm.closeButtonClicked()
        }
        // A missing arguments bundle or key gives 0, and if OfferStage.fromInt returns null for
        // the value, Onboarding is used.
        vm.offerStage =
            OfferStage.fromInt(
                arguments?.getInt(
                    "OFFER_STAGE",
                    0
                ) ?: 0
            ) ?: OfferStage.Onboarding

        // Null when no deep-link page id has been stored.
        vm.offerId = SharedPrefManager.getInstance().getStringOrNull("deep_link_offer_page_id")

        vm.offerPageLiveData.observe(
            viewLifecycleOwner,
            Observer<OfferPage> { offerPage ->
                binding.offerButton.text = offerPage.buttonText ?: ""
                // The title holds literal backslash-n pairs, which become <br /> so HtmlCompat
                // renders line breaks in legacy mode (flag 0); for example "Learn\nmore" shows on
                // two lines.
                binding.title.text = HtmlCompat.fromHtml(
                    offerPage.title?.replace("\\n", "<br />") ?: "",
                    0
                )
            }
        )

        vm.showXButtonClickedDialog.observe(viewLifecycleOwner, Observer<Any> {
            activity?.supportFragmentManager?.let {
                XButtonClickedDialog.newInstance(
                    remindMeLaterListener = {
                        vm.xButtonClickedInOFAB()
                    },
                    doNotShowMeAgainListener = {
                        vm.doNotMeShowAgain()
                    }
                ).show(it, "dialog")
            }
        })

        // Only the Onboarding, WinbackTrial and WinbackPaid stages get a close button; every other
        // stage hides it.
        binding.closeButton.isVisible = vm.offerStage == OfferStage.Onboarding
                || vm.offerStage == OfferStage.WinbackTrial
                || vm.offerStage == OfferStage.WinbackPaid

        // Nothing happens when the page has no offers list.
        vm.offerParams.observe(viewLifecycleOwner, Observer<OfferPage> { offerPage ->
            offerPage.offers?.let { offers ->
                ConstraintSet().also { set ->
                    set.clone(binding.parent)
                    // The ConstraintSet is cloned from the current layout, so only these ratios
                    // change: tablets always get 2.75 for the bottom banner; phones get 1.266 with
                    // a 3.77 spacer for one offer, and 0.864 with a 3.18 spacer for several.
                    // ctbSpacer is nullable because the view is absent from some layout variants.
                    when {
                        isTablet -> {
                            set.setDimensionRatio(
                                binding.bottomBanner.id,
                                "2.75"
                            )
                        }
                        offers.size == 1 -> {
                            set.setDimensionRatio(
                                binding.bottomBanner.id,
                                "1.266"
                            )
                            binding.ctbSpacer?.let { spacer ->
                                set.setDimensionRatio(spacer.id, "3.77")
                            }
                        }
                        else -> {
                            set.setDimensionRatio(
                                binding.bottomBanner.id,
                                "0.864"
                            )
                            binding.ctbSpacer?.let { spacer ->
                                set.setDimensionRatio(spacer.id, "3.18")
                            }
                        }
                    }
                    set.applyTo(binding.parent)
                }
                // INVISIBLE hides the shared price label but keeps its space, because each
                // selector shows its own price.
                if (offers.size > 1) {

                    binding.priceTextLabel.visibility = View.INVISIBLE
                    // Collects every selector built in this pass; the text-size sync lambda reads
                    // it later.
                    val listOf = ArrayList<OfferPlanSelectorView>()
                    // Gap before each selector: 32dp for two offers and 16dp for three or more.
                    val width: Float = if (offers.size == 2) 32f else 16f
                    offers.forEach { offer ->
                        OfferPlanSelectorView(requireContext()).let { offerPlanSelector ->
                            listOf.add(offerPlanSelector)
                            // A spacer is added before each selector, so the children added here
                            // alternate spacer and selector, and offer i sits at child index
                            // i*2+1; for example the third offer is child 5. The click handler
                            // below relies on this.
                            View(context).let { spaceView ->

                                if (isTablet) {
                                    // On tablets the selectors share a horizontal row with weight
                                    // 0.3 each and the spacers take width; on phones the spacer
                                    // takes height and the selector keeps default layout params.
                                    offerPlanSelector.layoutParams = LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        0.3f
                                    )
                                    spaceView.layoutParams = LinearLayout.LayoutParams(
                                        DisplayUtils.dp2Px(width).toInt(),
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                } else {
                                    spaceView.layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        DisplayUtils.dp2Px(width).toInt()
                                    )
                                }

                                // When getOfferParams returns null, the selector is still added,
                                // but setupView and setServerOffer are skipped.
                                vm.getOfferParams(offer)
                                    ?.let { params ->
                                        // Make data sync between textSize in plans UI
                                        offerPlanSelector.setGetAllSyncedTextViews {
                                            // The lambda runs when the selector calls it, so it
                                            // sees every selector in listOf at that moment,
                                            // including ones created after this one.
                                            val priceTextLabels =
                                                mutableListOf<AutoResizedTextView>()
                                            priceTextLabels.add(offerPlanSelector.priceTextLabel)
                                            listOf.forEach { selector ->
                                                priceTextLabels.add(selector.priceTextLabel)
                                            }
                                            priceTextLabels
                                        }
                                        offerPlanSelector.setupView(
                                            offer.showTotal(),
                                            params,
                                            offer.id == offerPage.preselectedOffer
                                        )
                                        offerPlanSelector.setServerOffer(offer)
                                    }
                                binding.offerContainer.addView(spaceView)
                                binding.offerContainer.addView(offerPlanSelector)
                                // If no offer id matches preselectedOffer, nothing is selected
                                // here and currentSelectedOffer is left as it was.
                                if (offer.id == offerPage.preselectedOffer) {
                                    offerPlanSelector.setSelected()
                                    vm.currentSelectedOffer = offer
                                }
                                // plan selection for multiple offers
                                offerPlanSelector.setOnClickListener { selectedView ->
                                    if (offer.discountedPrice != null) {
                                        // Only offers with a discounted price change the button
                                        // text; otherwise the earlier text stays.
                                        binding.offerButton.text =
                                            getString(
                                                R.string.offer_button_with_price,
                                                offer.discountedPrice.toFloat().toPriceFormat()
                                            )
                                    }
                                    vm.currentSelectedOffer = offer
                                    // Without an advice video, a click only updates the button
                                    // text and the current offer; the selection highlight does not
                                    // move.
                                    offer.adviceVideo?.let { adviceVideo ->
                                        vm.spinnerVisibility.postValue(
                                            SpinnerModeParams(
                                                SpinnerMode.VisibleOverlaying,
                                                if (offer.id == offerPage.preselectedOffer) R.string.play_video_close else R.string.play_video_advice
                                            )
                                        )
                                        // Clears the highlight on every selector through the
                                        // spacer/selector index rule, then marks the clicked one.
                                        offers.forEach { serverOffer ->
                                            (binding.offerContainer.getChildAt(offers.indexOf(serverOffer) * 2 + 1) as OfferPlanSelectorView).setNotSelected()
                                        }
                                        (selectedView as OfferPlanSelectorView).setSelected()
                                        vm.videoPurchaseClicked()
                                        offer.video?.let { _ ->
                                            vm.pauseDownload()
                                        }
                                        // When playback starts, the callback hides the spinner; if
                                        // the image fails to load, the player is stopped, released
                                        // and hidden, and downloading resumes.
                                        binding.video.visibility = View.VISIBLE
                                        binding.video.initVideo(
                                            videoURL = adviceVideo,
                                            imageUrl = if (isTablet) offer.topImage else offer.portraitTopImage,
                                            dimRecord = true,
                                            isOnboarding = false,
                                            playbackCallback = {
                                                vm.spinnerVisibility.postValue(
                                                    SpinnerModeParams(
                                                        SpinnerMode.Gone
                                                    )
                                                )
                                            },
                                            imageLoadErrorCallback = {
                                                binding.video.pause()
                                                binding.video.releasePlayer()
                                                binding.video.visibility = View.GONE
                                                vm.resumeDownload()
                                            }
                                        )
                                        // These fields are reset before playStart so that each
                                        // playback starts from the same state.
                                        binding.video.messageCount = 0
                                        binding.video.shouldDim = false
                                        binding.video.currentStep = VideoLogo.SubScreen
                                        binding.video.playStart()
                                    }
                                }
                            }
                        }
                    }
                } else if (offers.size == 1) {
                    offerPage.offers?.firstOrNull()?.let { offer ->
                        vm.getOfferParams(offer)?.let {
                            // BidiFormatter wraps the title with the DOMINANT_LTR heuristic so the
                            // price keeps its order inside right-to-left locales.
                            binding.priceTextLabel.text =
                                BidiFormatter.getInstance(context?.currentLocale)
                                    .unicodeWrap(it.formattedTitle, TextDirectionHeuristicExt.DOMINANT_LTR)
                            // Auto-size runs from 2 up to textSize in steps of 2, and unit 2 is
                            // scaled pixels; textSize 24 gives the sizes 2, 4, … 24 sp.
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                binding.priceTextLabel,
                                2,
                                it.textSize.toInt(),
                                2,
                                2
                            )
                        }
                    }
                    binding.priceTextLabel.visibility = View.VISIBLE
                    // With one offer, it becomes the current selection directly, without any
                    // selector views.
                    vm.currentSelectedOffer = offers[0]
                }
            }
        })

        // The page value is read at the moment of the event and may be null, which skips the audio
        // and falls back to "" for the button text.
        vm.currentOfferLiveData.observe(viewLifecycleOwner, Observer<ServerOffer?> { offer ->
            val offerPageParam = vm.offerPageLiveData.value
            // Each Observable.create runs loadPicture when zip subscribes to it; a null offer
            // gives an empty URL.
            val top = Observable.create<Any> {
                loadPicture(
                    if (isTablet) offer?.topImage ?: "" else offer?.portraitTopImage
                        ?: "", binding.topBanner, it
                )
            }
            val bottom = Observable.create<Any> {
                loadPicture(
                    if (isTablet) offer?.bottomImage ?: "" else offer?.portraitBottomImage
                        ?: "", binding.bottomBanner, it
                )
            }
            // zip emits only after both banners report success; an error from either goes to the
            // error consumer, which just hides the spinner, so the audio does not start.
            Observable
                .zip(top, bottom, BiFunction<Any, Any, Any> { _, _ -> Any() })
                .subscribe(Consumer<Any> {
                    vm.spinnerVisibility.postValue(
                        SpinnerModeParams(
                            SpinnerMode.Gone
                        )
                    )
                    offerPageParam?.audio?.let {
                        try {
                            // Any failure while releasing the old player is ignored, so a new one
                            // can still be created.
                            mediaPlayer?.release()
                        } catch (e: Throwable) {
                        }
                        try {
                            // The page audio is fetched off the main thread, and start() runs once
                            // it is ready. A failure to set it up is logged and leaves mediaPlayer
                            // unchanged.
                            mediaPlayer = MediaPlayer().apply {
                                setDataSource(it)
                                setOnPreparedListener { player -> player.start() }
                                prepareAsync()
                            }
                        } catch (e: Throwable) {
                            Logger.e("OfferPage play audio", e.message)
                        }
                    }
                }, Consumer<Throwable> {
                    vm.spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))

                })
            // Uses the offer's own text when it is not empty, otherwise the page's text, otherwise
            // "".
            binding.offerButton.setText(
                if (!TextUtils.isEmpty(offer?.buttonText)) offer!!.buttonText
                else offerPageParam?.buttonText ?: ""
            )
        })
        vm.showDismissOfferDialog.observe(viewLifecycleOwner, Observer<DismissOfferDialogReason> { reason ->
            activity?.supportFragmentManager?.let {
                // For ButtonTrial the callbacks are pop back, buy and scholarship; for any other
                // reason the first buys, the second pops back and the third does nothing.
                DismissOfferDialog.newInstance(
                    reason = reason,
                    callback1 = {
                        if (reason == DismissOfferDialogReason.ButtonTrial)
                            findNavController().popBackStack()
                        else
                            vm.buyClicked()
                    },
                    callback2 = {
                        if (reason == DismissOfferDialogReason.ButtonTrial)
                            vm.buyClicked()
                        else
                            findNavController().popBackStack()
                    },
                    callback3 = {
                        if (reason == DismissOfferDialogReason.ButtonTrial)
                            vm.showScholarshipClicked()
                    }
                ).show(it, "dialog")
            }
        })
        vm.showScholarship.observe(viewLifecycleOwner, Observer<Any> {
            // Opens this fragment again through the global action, passing the Scholarship stage
            // id as the offer-stage argument.
            findNavController().safeNavigate(MainNavGraphDirections.actionGlobalOfferFragment().setOFFERSTAGE(OfferStage.Scholarship.offerStageId))
        })

    }

    /**
     * Both banners get the same offset (0.5f, 1f), and this fragment becomes the button's confetti
     * listener; prices load only while a context is available.
     */
    private fun setupViews(
        topBanner: DirectionalCropImage,
        bottomBanner: DirectionalCropImage,
        offerButton: OfferScreenButton,
        confettiView: KonfettiView,
    ) {
        topBanner.setOffset(0.5f, 1f)
        bottomBanner.setOffset(0.5f, 1f)
        offerButton.setConfettiListener(this)

        this.offerButton = offerButton
        this.confettiView = confettiView

        context?.let {
            vm.loadPrices(it)
        }
    }

    /**
     * Maps each spinner mode onto the progress bar. The two overlaying modes use a White
     * background and Visible uses a transparent one; a title, when given, is a string resource id
     * resolved through getString.
     */
    private fun getSpinnerObserver(spinner: CustomProgressBar): Observer<SpinnerModeParams> {
        return Observer { params ->
            when (params.mode) {
                SpinnerMode.VisibleOverlaying -> {
                    val title = params.title
                    if (title != null)
                        spinner.show(getString(title))
                    else
                        spinner.show()
                    spinner.setBackgroundColor(
                        ContextCompat.getColor(
                            AlvoVanApplication.getAppContext(),
                            R.color.White
                        )
                    )
                }
                SpinnerMode.Visible -> {
                    val title = params.title
                    if (title != null)
                        spinner.show(getString(title))
                    else
                        spinner.show()
                    spinner.setBackgroundColor(
                        ContextCompat.getColor(
                            AlvoVanApplication.getAppContext(),
                            R.color.transparent
                        )
                    )
                }
                // Gone hides the bar without changing its background.
                SpinnerMode.Gone -> spinner.hide()
                // GoneOverlaying stops the bar but leaves the White background in place.
                SpinnerMode.GoneOverlaying -> {
                    spinner.stop()
                    spinner.setBackgroundColor(
                        ContextCompat.getColor(
                            AlvoVanApplication.getAppContext(),
                            R.color.White
                        )
                    )
                }
            }
        }
    }

    /**
     * Read from the application resources when the fragment is constructed.
     */
    internal val isTablet = AlvoVanApplication.getApplicationInstance().resources.getBoolean(R.bool.isTablet)

    // Loads the banner image and reports the result to the emitter
    internal fun loadPicture(
        url: String,
        target: ImageView,
        it: ObservableEmitter<Any>,
    ) {
        // Any URL containing ".gif" anywhere goes to Glide as an animated GIF with a cross-fade;
        // every other URL goes to Picasso without a placeholder.
        if (url.contains(".gif")) {
            Glide.with(requireContext())
                .asGif()
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .addListener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // onError needs a non-null Throwable, so a missing GlideException is
                        // replaced by a plain one.
                        it.onError(e ?: Throwable())
                        // Returning false lets Glide handle the failure itself.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        it.onNext(Any())
                        // Returning false lets Glide still put the GIF into the target.
                        return false
                    }
                })
                .into(target)
        } else
            Picasso.get()
                .load(url)
                .noPlaceholder()
                .into(target, object : Callback {
                    override fun onSuccess() {
                        it.onNext(Any())
                    }

                    override fun onError(e: Exception) {
                        it.onError(e)
                    }
                })
    }

    /**
     * x and y are offsets inside the button, so the confetti appears at the button's position plus
     * that offset; nothing happens before setupViews has stored both views.
     */
    override fun show(x: Float, y: Float) {
        if (confettiView != null && offerButton != null)
            NewConfetti.show(
                konfettiView = confettiView!!,
                x = offerButton!!.x + x,
                y = offerButton!!.y + y
            )
    }

    /**
     * The player is released when the fragment itself is destroyed; release errors are ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mediaPlayer?.release()
        } catch (e: Throwable) {
        }
    }

    /**
     * When the connection drops, navigates to the offline play screen.
     */
    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())

    }
}
