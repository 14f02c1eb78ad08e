/*
 * Holds a video's URL, local flag, transform values, optional start and end times, and a LiveData
 * active flag.
 */
package alvovan.kids.learning.games.player.core.params

import androidx.lifecycle.MutableLiveData

data class VideoParams(
    val videoUrl: String,
    val isLocal: Boolean,
    val transform: List<Double>,
    val videoActive: MutableLiveData<Boolean>,
    val videoStart: Double? = null,
    val videoEnd: Double? = null
)
