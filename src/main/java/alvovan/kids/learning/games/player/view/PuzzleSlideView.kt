package alvovan.kids.learning.games.player.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.alvovan.lib.extensions.startAnimation
import kotlin.math.hypot

import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.loader.core.GraphicsHelper

/**
 * A puzzle: each shape of the slide's first activity is a piece lined up along the bottom, to be
 * dragged onto its outline. A piece dropped near its place snaps in; one dropped elsewhere goes
 * back. The slide is done when the interactor says all pieces are in.
 */
class PuzzleSlideView : SlideView {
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
        val activityParams = metadata.activityParams ?: return
        val container = findViewById<ConstraintLayout>(R.id.activityContainer)
        container.bringToFront()
        val activity = activityParams.activities.firstOrNull() ?: return
        addShapeViews(activity, container, GraphicsHelper.getColorByIndex(false)).forEach { it.showAsTarget() }
        val pieces = addShapeViews(activity, container, GraphicsHelper.getColorByIndex(true))
        val placed = pieces.filter { it.params?.path?.isNotEmpty() == true }
        placed.forEachIndexed { order, piece ->
            piece.showAsPiece()
            val (x, y) = piece.center()
            val startX = container.width * (order + 1f) / (placed.size + 1f) - x
            val startY = container.height * BOTTOM_ROW - y
            piece.translationX = startX
            piece.translationY = startY
            piece.setOnTouchListener(PieceTouchListener(pieces.indexOf(piece), startX, startY, container.width / 1024f, metadata.actionsListener))
        }
        activityParams.shakeEvent.observe(lifecycleOwner) {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake), 0L) {}
        }
        activityParams.slideCompletedEvent.observe(lifecycleOwner) { slideViewCompleted(true) }
        metadata.actionsListener.activityLoaded()
    }

    private class PieceTouchListener(
        private val index: Int,
        private val startX: Float,
        private val startY: Float,
        private val scale: Float,
        private val actionsListener: SlideActionsListener
    ) : OnTouchListener {
        private var lastX = 0f
        private var lastY = 0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: android.view.View, event: MotionEvent): Boolean {
            val piece = view as ShapeView
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Only a touch on the piece itself picks it up.
                    if (!piece.containsPoint(event.x, event.y)) return false
                    lastX = event.rawX
                    lastY = event.rawY
                    actionsListener.puzzlePieceStartMoving(piece.params?.filePathGoodAnswer)
                }
                MotionEvent.ACTION_MOVE -> {
                    piece.translationX += event.rawX - lastX
                    piece.translationY += event.rawY - lastY
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (hypot(piece.translationX, piece.translationY) < SNAP_DISTANCE * scale) {
                        piece.animate().translationX(0f).translationY(0f)
                        piece.setOnTouchListener(null)
                        actionsListener.puzzlePieceComplete(index)
                    } else {
                        piece.animate().translationX(startX).translationY(startY)
                        actionsListener.puzzlePieceWrong(piece.params?.filePathBadAnswer)
                    }
                }
            }
            return true
        }
    }

    private companion object {
        // Pieces wait at this share of the container's height.
        const val BOTTOM_ROW = 0.85f
        // How close to its place, on the 1024 wide board, a piece must be dropped.
        const val SNAP_DISTANCE = 60f
    }
}
