package alvovan.kids.learning.games.feature.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.server.entities.ModelBase

abstract class BaseLibraryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Never null: a holder not bound yet gives an empty ModelBase.
     */
    abstract val item: ModelBase

}
