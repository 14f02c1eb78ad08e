/*
 * Turns a question slide into an interactive view once SlideView's own setup has run. When the
 * metadata carries activity parameters, setup observes several streams tied to the lifecycle
 * owner. The activity state either rebuilds the shapes in the activity container or completes
 * them. Help, shake, pop and confetti events animate the shapes or the whole slide. Without
 * activity parameters, nothing beyond the base setup happens.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvovan.lib.extensions.addWithMatchParent
import com.alvovan.lib.extensions.startAnimation
import nl.dionsegijn.konfetti.KonfettiView
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.ActivityState
import alvovan.kids.learning.games.player.core.params.CurrentActivityParams
import alvovan.kids.learning.games.player.loader.core.GraphicsHelper

class QuestionSlideView : SlideView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setup(
        metadata: SlideMetadata,
        lifecycleOwner: LifecycleOwner,
        keyboard: CustomKeyboard,
        setupObservablesCallback: (layers: List<LayerView>) -> Unit
    ) {
        super.setup(metadata, lifecycleOwner, keyboard, setupObservablesCallback)

        val activityContainer = findViewById<ConstraintLayout>(R.id.activityContainer)
        metadata.activityParams?.let { activityParams ->
            activityParams.currentActivityIndex.observe(lifecycleOwner, object : Observer<ActivityState> {
                override fun onChanged(value: ActivityState) {
                    when (value) {
                        is ActivityState.Active -> {
                            // An index past the end of the activities list makes getOrNull return
                            // null, so onChanged returns without touching the container; with 3
                            // activities, index 3 is ignored.
                            val activity = activityParams.activities.getOrNull(value.index) ?: return
                            setupActivity(metadata.actionsListener, activity, activityContainer)
                        }
                        is ActivityState.Complete -> {
                            // Completion goes through the same completeActivity call that
                            // setupActivity makes before drawing new shapes.
                            completeActivity(activityContainer)
                        }
                    }
                }
            })

            activityParams.showHelpEvent.observe(lifecycleOwner, object : Observer<Any> {
                override fun onChanged(value: Any) {
                    val container =
                        this@QuestionSlideView.findViewById<ConstraintLayout>(R.id.activityContainer)
                    // Only children that cast to ShapeView are animated; any other child of the
                    // container is skipped by the safe cast.
                    container.children.forEach {
                        (it as? ShapeView)?.animateShowAndHide()
                    }
                }
            })

            activityParams.shakeEvent.observe(lifecycleOwner, object : Observer<Any> {
                override fun onChanged(value: Any) {
                    val animation =
                        AnimationUtils.loadAnimation(this@QuestionSlideView.context, R.anim.shake)
                    // The shake plays on the whole slide, not on single shapes; pop below does the
                    // same with its own animation resource.
                    this@QuestionSlideView.startAnimation(animation, 0L) {}
                }
            })

            activityParams.popEvent.observe(lifecycleOwner, object : Observer<Any> {
                override fun onChanged(value: Any) {
                    val animation =
                        AnimationUtils.loadAnimation(this@QuestionSlideView.context, R.anim.pop_animation)
                    this@QuestionSlideView.startAnimation(animation, 0L) {}
                }
            })

            activityParams.showConfettiEvent.observe(lifecycleOwner, object : Observer<Pair<Float, Float>> {
                override fun onChanged(value: Pair<Float, Float>) {
                    // The pair's first and second values are passed in that order as the two
                    // arguments of showConfetti.
                    this@QuestionSlideView.showConfetti(value.first, value.second)
                }
            })

            // Order matters: the container is raised first, then the confetti view, so confetti
            // ends up drawn above the shapes.
            activityContainer.bringToFront()
            findViewById<KonfettiView>(R.id.confetti_view).bringToFront()
        }
    }

    /**
     * Builds one ShapeView per shape parameter for the given activity and wires touch handling to
     * them.
     */
    private fun setupActivity(actionsListener: SlideActionsListener, activityParams: CurrentActivityParams, activityContainer: ConstraintLayout) {
        completeActivity(activityContainer)

        // Shapes are laid out for a 1024-unit wide slide; scale them to the container
        val scale = activityContainer.width / 1024f

        // With a 512 px wide container the scale is 0.5; a container not yet measured has width 0,
        // which gives scale 0.
        val shapesList = activityParams.shapeParamsList.map {
            ShapeView(context).also { shapeView ->
                shapeView.setupShape(it, GraphicsHelper.getColorByIndex(false), scale)
                activityContainer.addWithMatchParent(shapeView)
            }
        }

        // The listener is told the activity is loaded only after every shape has been added, and
        // before the touch listener is installed.
        actionsListener.activityLoaded()
        // setOnTouchListener replaces any earlier listener, so touches only reach the shapes of
        // the current activity, in shapeParamsList order.
        activityContainer.setOnTouchListener(ActivityTouchListener(shapesList, actionsListener))
    }
}
