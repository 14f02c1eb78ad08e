/*
 * Shows the first activity of a slide as a board of shapes you can tap. After the base setup, it
 * adds one view for each shape of that activity to the activity container. It routes touches on
 * the container to the slide's actions listener, then reports that the activity has loaded.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.loader.core.GraphicsHelper

/**
 * The shapes of the slide's first activity as sound buttons.
 */
class SoundboardSlideView : SlideView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setup(
        metadata: SlideMetadata,
        lifecycleOwner: LifecycleOwner,
        keyboard: CustomKeyboard,
        setupObservablesCallback: (layers: List<LayerView>) -> Unit
    ) {
        super.setup(metadata, lifecycleOwner, keyboard, setupObservablesCallback)
        val container = findViewById<ConstraintLayout>(R.id.activityContainer)
        // Moves the container above its sibling views, so it draws on top and gets touches first.
        container.bringToFront()
        // With no activity params or an empty list, no shapes or touch listener are added, and
        // activityLoaded is never called.
        metadata.activityParams?.activities?.firstOrNull()?.let { activity ->
            val shapes = addShapeViews(activity, container, GraphicsHelper.getColorByIndex(false))
            container.setOnTouchListener(ActivityTouchListener(shapes, metadata.actionsListener))
            // Reported only once the shapes and the touch listener are in place.
            metadata.actionsListener.activityLoaded()
        }
    }
}
