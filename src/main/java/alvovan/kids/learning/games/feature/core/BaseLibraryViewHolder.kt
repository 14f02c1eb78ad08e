package alvovan.kids.learning.games.feature.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.server.entities.ModelBase

abstract class BaseLibraryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Nullable, so callers must handle a holder that has no model.
     */
    abstract val item: ModelBase?

}
