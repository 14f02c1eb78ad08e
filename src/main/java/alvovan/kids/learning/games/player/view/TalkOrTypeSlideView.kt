/*
 * Lays the slide's first activity over the slide. After the base setup it adds the activity's
 * shapes to the activity container, raises the container above its siblings, and covers each Type
 * shape with a centered EditText sized to the shape's path. The fields bypass the system keyboard
 * and report their shape as tapped once they hold text. Other touches in the container go to an
 * ActivityTouchListener over all the shapes, and activityLoaded follows once everything is in
 * place.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.alvovan.lib.extensions.addToPosition

import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.TalkOrTypeMode
import alvovan.kids.learning.games.player.loader.core.GraphicsHelper

/**
 * The shapes of the slide's first activity: a Talk shape is a button that speaks, a Type shape a
 * field typed into with the player's keyboard.
 */
class TalkOrTypeSlideView : SlideView {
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
        container.bringToFront()
        // With no activity, setup returns here, so there are no fields, no container listener and
        // no activityLoaded call.
        val activity = metadata.activityParams?.activities?.firstOrNull() ?: return
        val shapes = addShapeViews(activity, container, GraphicsHelper.getColorByIndex(false))
        shapes.forEachIndexed { index, shape ->
            if (shape.params?.talkOrTypeMode != TalkOrTypeMode.Type) return@forEachIndexed
            // Scales path coordinates to the container's current width: at 2048 px the scale is 2,
            // so a path from x 100 to x 300 gives x 200 and width 400.
            val scale = container.width / 1024f
            val path = shape.params?.path ?: return@forEachIndexed
            val field = EditText(context).apply {
                gravity = Gravity.CENTER
                showSoftInputOnFocus = false
                setOnTouchListener { view, event ->
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        view.requestFocus()
                        requestKeyboard(this, true)
                    }
                    // Consuming every touch bypasses the EditText's own handling, so focus and the
                    // keyboard are requested by hand, on ACTION_UP only.
                    true
                }
                // Typing anything answers the shape.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // index counts all shapes, Talk ones included. Each edit that leaves text
                        // reports again, and clearing the field reports nothing.
                        if (!s.isNullOrEmpty()) metadata.actionsListener.activityTapped(listOf(index), 0f, 0f)
                    }
                })
            }
            container.addToPosition(field, path.minOf { it.y } * scale, path.minOf { it.x } * scale,
                (path.maxOf { it.x } - path.minOf { it.x }) * scale, (path.maxOf { it.y } - path.minOf { it.y }) * scale)
        }
        // Taps outside the fields reach the Talk shapes.
        container.setOnTouchListener(ActivityTouchListener(shapes, metadata.actionsListener))
        metadata.actionsListener.activityLoaded()
    }
}
