/*
 * Holds the log text in logs; subclasses fill it by implementing fetchLogs.
 */
package alvovan.kids.learning.games.feature.logger.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm

abstract class LoggerVm : ConnectionAwareVm() {

    val logs = MutableLiveData<String>()

    abstract fun fetchLogs()
}
