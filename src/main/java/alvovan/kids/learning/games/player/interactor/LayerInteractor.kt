package alvovan.kids.learning.games.player.interactor

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.feature.player.entity.Layer
import com.alvovan.lib.feature.player.enums.InteractiveLoopType
import com.alvovan.lib.feature.player.enums.InteractiveShowType
import com.alvovan.lib.feature.player.enums.interactiveLoopType
import com.alvovan.lib.feature.player.enums.interactiveShowType

import alvovan.kids.learning.games.player.core.params.LayerParams
import alvovan.kids.learning.games.player.core.state.LayerState
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.data.source.getMP3

/**
 * One layer of a slide: how it shows at first and how a tap changes it (shows or hides it, plays
 * its animation and its sound).
 */
class LayerInteractor(private val layer: Layer, private val gameRootPath: String, private val soundsCallback: (SoundEffectType) -> Unit) {

    private val loopType = layer.interactiveLoopType()
    private val showType = layer.interactiveShowType()

    val isInteractive = loopType.isInteractive() || showType.isInteractive()

    var touched = false
        private set

    private var visible = showType != InteractiveShowType.ShowOnTap

    val layerParams = LayerParams(
        layer.filePath?.let { gameRootPath + it },
        layer.width to layer.height,
        layer.transform,
        MutableLiveData<LayerState>(LayerState.Init(visible,
            loopType == InteractiveLoopType.PlayOnLoad || loopType == InteractiveLoopType.PlayOnLoadOnce,
            loopType == InteractiveLoopType.PlayOnLoad))
    )

    /**
     * Reacts to a tap on the layer; false when the layer does not react to taps.
     */
    fun onTap(): Boolean {
        if (!isInteractive || (!visible && showType != InteractiveShowType.ShowOnTap)) return false
        touched = true
        visible = showType != InteractiveShowType.HideOnTap
        layerParams.state.postValue(
            if (!visible) LayerState.Hide
            else LayerState.Show(loopType.isInteractive(), loopType == InteractiveLoopType.PlayOnTapAndLoop)
        )
        layer.filePathRecording?.takeIf { it.isNotEmpty() }?.let {
            soundsCallback(SoundEffectType.CustomLayerSound(gameRootPath + getMP3(it)))
        }
        return true
    }

    /**
     * Shows a visible layer that waits for a tap by playing its animation once.
     */
    fun hint() {
        if (isInteractive && !touched && visible && loopType.isInteractive()) {
            layerParams.state.postValue(LayerState.Show(true, false))
        }
    }
}
