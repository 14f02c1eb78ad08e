/*
 * Lays out sections one after another in a RecyclerView, each adding an optional header, its items
 * and an optional footer. Every position lookup walks the sections in insertion order, summing
 * each one's row total to find which section owns a position and where in it. Each section gets
 * its own block of ten view types when added, so a view type maps straight back to the section and
 * row kind that creates its holder.
 */
package alvovan.kids.learning.games.views.sectioned_recycler_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A RecyclerView adapter made of sections shown one after another, each with an optional header
 * and footer around its items.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Offsets within a section's block; item types start at 2, so a section's item type 0 becomes
     * base + 2.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    /**
     * Each section gets its own block of view types, so a recycled holder never moves to another
     * section: header, footer and up to eight item view types.
     */
    private static final int VIEW_TYPES_PER_SECTION = 10;

    /**
     * Its insertion order is the display order that every position lookup walks.
     */
    private final SectionMap sections = new SectionMap();
    private final Map<String, Integer> sectionViewTypeBase = new HashMap<>();
    /**
     * The next free view-type base; it only grows, so bases stay unique.
     */
    private int viewTypeCount = 0;

    public void addSection(StatelessSection section) {
        // A fresh tag per call, so adding the same section twice gives two entries.
        String tag = UUID.randomUUID().toString();
        sections.put(tag, section);
        // The first section gets base 0, the second 10, the third 20.
        sectionViewTypeBase.put(tag, viewTypeCount);
        viewTypeCount += VIEW_TYPES_PER_SECTION;
    }

    /**
     * viewTypeCount is kept, so sections added afterwards get new bases; neither this method nor
     * addSection notifies the RecyclerView.
     */
    public void removeAllSections() {
        sections.clear();
        sectionViewTypeBase.clear();
    }

    public SectionMap getAllSections() {
        return sections;
    }

    public int getSectionCount() {
        return sections.size();
    }

    /**
     * The index of the section among the adapter's sections, or -1 when it is not one of them.
     */
    public int getSectionPosition(StatelessSection section) {
        int index = 0;
        for (StatelessSection current : sections.values()) {
            if (current == section) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * The adapter position of the content item at position inside section, or -1 (no position)
     * when the section is not in the adapter.
     */
    public int getPositionInAdapter(StatelessSection section, int position) {
        int offset = 0;
        for (StatelessSection current : sections.values()) {
            if (current == section) {
                // Counts the header and footer rows of earlier sections. If A holds a header, 3
                // items and a footer (total 5) and B has a header, item 1 of B sits at 5 + 1 + 1 =
                // 7; position is not range-checked.
                return offset + (current.hasHeader() ? 1 : 0) + position;
            }
            offset += current.getSectionItemsTotal();
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * The section that the row at an adapter position belongs to.
     */
    public StatelessSection getSectionForPosition(int position) {
        int offset = 0;
        for (StatelessSection section : sections.values()) {
            int total = section.getSectionItemsTotal();
            // The section's block spans offset to offset + total − 1, header and footer included.
            if (position >= offset && position < offset + total) {
                return section;
            }
            offset += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /**
     * Content items of all sections, leaving out headers and footers.
     */
    public int getContentItemCount() {
        int count = 0;
        for (StatelessSection section : sections.values()) {
            count += section.getContentItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (Map.Entry<String, StatelessSection> entry : sections.entrySet()) {
            StatelessSection section = entry.getValue();
            int total = section.getSectionItemsTotal();
            if (position >= offset && position < offset + total) {
                int base = sectionViewTypeBase.get(entry.getKey());
                int inSection = position - offset;
                // For a section at base 10 with a header, 3 items and a footer, row 0 gives 10,
                // rows 1 to 3 give 12 plus the section's item type, and row 4 gives 11.
                if (section.hasHeader() && inSection == 0) {
                    return base + VIEW_TYPE_HEADER;
                }
                if (section.hasFooter() && inSection == total - 1) {
                    return base + VIEW_TYPE_FOOTER;
                }
                int itemPosition = inSection - (section.hasHeader() ? 1 : 0);
                return base + VIEW_TYPE_ITEM + section.getItemViewType(itemPosition);
            }
            offset += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Blocks never overlap, so the HashMap's iteration order cannot change which section
        // matches.
        for (Map.Entry<String, Integer> entry : sectionViewTypeBase.entrySet()) {
            int base = entry.getValue();
            if (viewType >= base && viewType < base + VIEW_TYPES_PER_SECTION) {
                StatelessSection section = sections.get(entry.getKey());
                int type = viewType - base;
                if (type == VIEW_TYPE_HEADER) {
                    return new SpaceViewHolder(inflate(parent, section.headerResourceId));
                }
                if (type == VIEW_TYPE_FOOTER) {
                    return new SpaceViewHolder(inflate(parent, section.footerResourceId));
                }
                // Subtracting 2 recovers the section's own item view type.
                return section.getItemViewHolder(parent, type - VIEW_TYPE_ITEM);
            }
        }
        throw new IllegalArgumentException("Invalid view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int offset = 0;
        for (StatelessSection section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position >= offset && position < offset + total) {
                int inSection = position - offset;
                // Uses the same header and footer tests as getItemViewType, so binding and view
                // types agree.
                boolean isHeader = section.hasHeader() && inSection == 0;
                boolean isFooter = section.hasFooter() && inSection == total - 1;
                // Headers and footers are plain layouts with nothing to bind.
                if (!isHeader && !isFooter) {
                    section.onBindItemViewHolder(holder, inSection - (section.hasHeader() ? 1 : 0));
                }
                // A position outside every section binds nothing and throws nothing.
                return;
            }
            offset += total;
        }
    }

    private static View inflate(ViewGroup parent, int layoutResourceId) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent only
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
    }

    /**
     * Holder for inflated header and footer layouts; it adds nothing to RecyclerView.ViewHolder.
     */
    private static final class SpaceViewHolder extends RecyclerView.ViewHolder {
        SpaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
