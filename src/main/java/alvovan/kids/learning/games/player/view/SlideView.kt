package alvovan.kids.learning.games.player.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.alvovan.lib.extensions.addWithMatchParent
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.CurrentActivityParams
import alvovan.kids.learning.games.player.core.type.TransitionType

/**
 * One slide on screen: its layers, the container of its activity's shapes and the confetti over
 * them. It comes in as its transition says, goes out fading, and hands taps to the slide's actions
 * listener. Shapes and layers are laid out on a board 1024 wide.
 */
open class SlideView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var layers: List<LayerView> = emptyList()
        private set

    private var actionsListener: SlideActionsListener? = null
    private var slideIndex = -1
    private var hostActivity: Activity? = null
    private var onKeyboardRequest: ((Pair<Boolean, EditText>) -> Unit)? = null
    private var onKeyboardHide: (() -> Unit)? = null
    private var onSlideCompleted: ((Pair<Int, Boolean>) -> Unit)? = null

    init {
        addView(ConstraintLayout(context).also { it.id = R.id.activityContainer }, fillParent())
        addView(KonfettiView(context).also { it.id = R.id.confetti_view }, fillParent())
    }

    private fun fillParent() = LayoutParams(0, 0).apply {
        topToTop = LayoutParams.PARENT_ID
        bottomToBottom = LayoutParams.PARENT_ID
        startToStart = LayoutParams.PARENT_ID
        endToEnd = LayoutParams.PARENT_ID
    }

    /**
     * Called once the slide is laid out, with what it shows; setupObservablesCallback gets its
     * layer views.
     */
    open fun setup(
        metadata: SlideMetadata,
        lifecycleOwner: LifecycleOwner,
        keyboard: CustomKeyboard,
        setupObservablesCallback: (layers: List<LayerView>) -> Unit
    ) {
        setupObservablesCallback(layers)
    }

    open fun pause() {
    }

    open fun resume() {
    }

    /**
     * Shows the slide: its layer views exist when this returns; it is set up once laid out, then
     * comes in, and onEntered runs when it is in place.
     */
    fun enter(metadata: SlideMetadata, onEntered: () -> Unit) {
        slideIndex = metadata.slideIndex
        actionsListener = metadata.actionsListener
        layers = metadata.layerParams.map { LayerView(context).also { layer -> addView(layer, fillParent()) } }
        doOnLayout {
            val owner = ViewTreeLifecycleOwner.get(this) ?: context as LifecycleOwner
            setup(metadata, owner, rootView.findViewById(R.id.custom_keyboard)) {}
            val animation = animate().setDuration(TRANSITION_MILLIS).withEndAction(onEntered)
            if (metadata.transitionType == TransitionType.GameStart) {
                alpha = 0f
                animation.alpha(1f)
            } else {
                // Slides that come from a side stop centred in the game area.
                val parentWidth = (parent as? View)?.width ?: width
                animation.translationX((parentWidth - width) / 2f - left)
            }
        }
    }

    fun exitTransition() {
        pause()
        animate().alpha(0f).setDuration(TRANSITION_MILLIS).withEndAction { (parent as? ViewGroup)?.removeView(this) }
    }

    /**
     * Taps on the slide close the keyboards of activity.
     */
    fun setupUI(activity: Activity) {
        hostActivity = activity
    }

    fun setOnKeyboardRequest(listener: (Pair<Boolean, EditText>) -> Unit) {
        onKeyboardRequest = listener
    }

    fun setOnKeyboardHide(listener: () -> Unit) {
        onKeyboardHide = listener
    }

    /**
     * The listener hears the slide index and whether to animate when the view finishes its slide.
     */
    fun setOnSlideCompletedListener(listener: (Pair<Int, Boolean>) -> Unit) {
        onSlideCompleted = listener
    }

    protected fun requestKeyboard(editText: EditText, isAlphaNumeric: Boolean) {
        onKeyboardRequest?.invoke(isAlphaNumeric to editText)
    }

    protected fun slideViewCompleted(isAnimate: Boolean) {
        onSlideCompleted?.invoke(slideIndex to isAnimate)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            hideKeyboards()
            actionsListener?.slideTapped(event.x, event.y, layers.map { it.containsPoint(event.x, event.y) })
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun hideKeyboards() {
        onKeyboardHide?.invoke()
        hostActivity?.currentFocus?.let { focused ->
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(focused.windowToken, 0)
        }
    }

    /**
     * Clears the shapes of the activity that ended.
     */
    protected fun completeActivity(container: ConstraintLayout) {
        container.setOnTouchListener(null)
        container.removeAllViews()
    }

    /**
     * One ShapeView per shape of activity, laid over container at its scale.
     */
    protected fun addShapeViews(activity: CurrentActivityParams, container: ConstraintLayout, color: Int): List<ShapeView> {
        val scale = container.width / 1024f
        return activity.shapeParamsList.map { params ->
            ShapeView(context).also {
                it.setupShape(params, color, scale)
                container.addWithMatchParent(it)
            }
        }
    }

    fun showConfetti(x: Float, y: Float) {
        findViewById<KonfettiView>(R.id.confetti_view).build()
            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.CYAN)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(1500L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12))
            .setPosition(x, y)
            .burst(80)
    }

    private companion object {
        const val TRANSITION_MILLIS = 400L
    }
}
