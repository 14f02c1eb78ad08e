package alvovan.kids.learning.games.views.sectioned_recycler_adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a SectionedRecyclerViewAdapter: an optional header, its content items and an
 * optional footer. Its items may be of several view types, each making its own view holder.
 */
public abstract class StatelessSection {
    final Integer headerResourceId;
    final Integer footerResourceId;

    public StatelessSection(SectionParameters sectionParameters) {
        this.headerResourceId = sectionParameters.headerResourceId;
        this.footerResourceId = sectionParameters.footerResourceId;
    }

    public abstract int getContentItemsTotal();

    /**
     * The view type of the content item at position inside this section; 0 unless overridden.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    final boolean hasHeader() {
        return headerResourceId != null;
    }

    final boolean hasFooter() {
        return footerResourceId != null;
    }

    /**
     * Rows this section takes in the adapter: header, content items and footer.
     */
    final int getSectionItemsTotal() {
        return (hasHeader() ? 1 : 0) + getContentItemsTotal() + (hasFooter() ? 1 : 0);
    }
}
