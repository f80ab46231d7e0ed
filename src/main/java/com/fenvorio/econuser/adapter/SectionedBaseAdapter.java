package com.fenvorio.econuser.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenvorio.econuser.view.PinnedHeaderListView;

/**
 * Each section is laid out as one header row followed by its items. Example: section sizes 2 and 3
 * give 3 + 4 = 7 positions; 0 and 3 are headers, and position 4 is section 1, item 0.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {
    
    /**
     * Subclasses must call this or notifyDataSetInvalidated after their data changes. Otherwise
     * the caches keep returning old counts and positions.
     */
    @Override
    public void notifyDataSetChanged() {
        // Reset all the cached values
        this.sectionCache.clear();
        this.itemCache.clear();
        this.sectionSizeCache.clear();
        // -1 means the value has not been worked out yet, because 0 is a valid result for empty
        // data.
        this.cachedCount = -1;
        this.cachedSectionCount = -1;
        super.notifyDataSetChanged();
    }
    
    @Override
    public void notifyDataSetInvalidated() {
        // Reset all the cached values
        this.sectionCache.clear();
        this.itemCache.clear();
        this.sectionSizeCache.clear();
        this.cachedCount = -1;
        this.cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }
    
    @Override
    public final int getCount() {
        if (cachedCount < 0) {
            int count = 0;
            for (int i = 0; i < getCachedSectionCount(); i++) {
                // Add 1 to the section's size for the header which is at position 0 in their section
                count += getSectionSize(i) + 1;
            }
            cachedCount = count;
        }
        return cachedCount;
    }
    
    /**
     * Get an item for the given section and position.
     */
    public abstract Object getItemForSection(int section, int position);
    
    /**
     * Get an item id for the given section and item position.
     */
    public abstract long getItemIdForSection(int section, int position);
    
    /**
     * Get the number of sections.
     * 
     * @return Sections count.
     */
    public abstract int getSectionCount();
    
    /**
     * Get the number of items within the given section.
     * 
     * @param section
     *            Section
     * @return Items count.
     */
    public abstract int countItemsInSection(int section);
    
    /**
     * Get the Type of the item for the given section and position.
     */
    public int getItemTypeAt(int section, int position) {
        // headerViewType and itemViewType are static and never assigned, so every header and item
        // gets type 0 unless a subclass overrides this.
        return itemViewType;
    }
    
    /**
     * Get the Section View (aka Header View) for the requested section.
     */
    @Override
    public abstract View getSectionView(int section, View convertView, ViewGroup parent);
    
    /**
     * Return the number of view types for section headers.
     * 
     * @return View Types count for Sections.
     */
    public int getSectionViewTypeCount() {
        return 1;
    }
    
    /**
     * Return the view type of the header for the given section.
     */
    @Override
    public int getHeaderViewType(int section) {
        return headerViewType;
    }
    
    /**
     * Return the number of view types for items.
     * 
     * @return View Types count for Items.
     */
    public int getItemViewTypeCount() {
        return 1;
    }
    
    /**
     * Get Item View.
     * 
     * @param section
     *            Section.
     * @param position
     *            Position.
     * @param convertView
     *            Convert View.
     * @param parent
     *            Parent.
     * @return Item View.
     */
    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);
    
    @Override
    public final Object getItem(int position) {
        // For a header position this asks the subclass for item -1 of that section.
        return getItemForSection(getSectionForPosition(position), getPositionInSection(position));
    }
    
    @Override
    public final long getItemId(int position) {
        return getItemIdForSection(getSectionForPosition(position), getPositionInSection(position));
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return isSectionHeader(position)
       ? getSectionView(getSectionForPosition(position), convertView, parent)
       : getItemView(getSectionForPosition(position), getPositionInSection(position), convertView, parent);
    }
    
    @Override
    public final int getItemViewType(int position) {
        // Header types are shifted past the item view type count. With the defaults, headers
        // get type 1 and items get type 0, which fits the 2 types that getViewTypeCount reports.
        return isSectionHeader(position) 
                ? getItemViewTypeCount() + getHeaderViewType(getSectionForPosition(position))
                : getItemTypeAt(getSectionForPosition(position), getPositionInSection(position));
    }
    
    @Override
    public final int getViewTypeCount() {
        return getSectionViewTypeCount() + getItemViewTypeCount();
    }
    
    @Override
    public final int getSectionForPosition(int position) {
        // Results are cached per flat position. A position past the end falls through to 0 and is
        // not cached.
        final Integer cachedSection = this.sectionCache.get(position);
        if (cachedSection == null) {
            // Not cached, get the section that this item is in
            int offset = 0;
            for (int i = 0; i < getCachedSectionCount(); i++) {
                // Add 1 to the section's size for the header which is at position 0 in their section
                int size = getSectionSize(i) + 1;

                if ((position >= offset) && (position < (offset + size))) {
                    this.sectionCache.put(position, i);
                    return i;
                }

                offset += size;
            }

            // Should never happen
            return 0;
        } else {
            return cachedSection;
        }
    }
    
    /**
     * A header position returns -1, because the header comes before item 0. Example: with sizes 2
     * and 3, position 3 gives 3 - 3 - 1 = -1.
     */
    public int getPositionInSection(int position) {
        final Integer cachedPosition = this.itemCache.get(position);
        if (cachedPosition == null) {
            int offset = 0;
            for (int i = 0; i < getCachedSectionCount(); i++) {
                // Add 1 to the section's size for the header which is at position 0 in their section
                int size = getSectionSize(i) + 1;

                if ((position >= offset) && (position < (offset + size))) {
                    // Subtract 1 so that items are numbered starting from 0, rather than with the header
                    // being 0
                    int itemPositionInSection = position - offset - 1;
                    // Save the position in the cache to save looping next time
                    this.itemCache.put(position, itemPositionInSection);
                    return itemPositionInSection;
                }

                offset += size;
            }

            // Should never happen
            return 0;
        } else {
            return cachedPosition;
        }
    }
    
    @Override
    public final boolean isSectionHeader(int position) {
        // This is not cached. Each call walks the sections until it reaches or passes the
        // position.
        boolean isSectionHeader = false;

        int offset = 0;
        for (int i = 0; i < getCachedSectionCount(); i++) {
            if (position == offset) {
                isSectionHeader = true;
                break;
            } else if (position < offset) {
                break;
            }

            // Add 1 to the section's size for the header which is at position 0 in their section
            offset += getSectionSize(i) + 1;
        }

        return isSectionHeader;
    }
    
    /**
     * The subclass is asked for each section size once per data change, and the cached value is
     * reused after that.
     */
    private int getSectionSize(int section) {
        Integer cached = this.sectionSizeCache.get(section);

        if (cached != null) {
            return cached.intValue();
        } else {
            int count = countItemsInSection(section);
            this.sectionSizeCache.put(section, count);
            return count;
        }
    }
    
    /**
     * The section count is read from the subclass only once between data changes.
     */
    private int getCachedSectionCount() {
        if (this.cachedSectionCount >= 0) {
            return this.cachedSectionCount;
        } else {
            this.cachedSectionCount = getSectionCount();
            return this.cachedSectionCount;
        }
    }
    
    private SparseArray<Integer> sectionCache = new SparseArray<Integer>();
    private SparseArray<Integer> itemCache = new SparseArray<Integer>();
    private SparseArray<Integer> sectionSizeCache = new SparseArray<Integer>();
    private int cachedCount = -1;
    private int cachedSectionCount = -1;
    
    private static int headerViewType = 0;
    private static int itemViewType = 0;
}
