package eu.davidea.flexibleadapter;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter of IFlexible items. Each item gives its layout id and creates and binds its own
 * ViewHolder. When headers are shown, the header of each ISectionable item is inserted above the
 * first item of a run of items sharing that header.
 *
 * @param <T> the item type
 */
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        boolean onItemClick(int position);
    }

    public interface OnUpdateListener {
        void onUpdateEmptyView(int size);
    }

    // Read by the ViewHolder on click
    public OnItemClickListener mItemClickListener;
    private OnUpdateListener mUpdateListener;

    // The items, without headers
    private List<T> mItems;
    // What is shown: the items, with headers when they are displayed
    private List<T> mDisplay;
    private boolean mShowHeaders = false;
    private String mSearchText = "";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mPendingFilter;
    private RecyclerView mRecyclerView;

    /**
     * listeners is kept as OnItemClickListener and/or OnUpdateListener when it implements them.
     */
    public FlexibleAdapter(List<T> items, Object listeners) {
        mItems = items != null ? new ArrayList<>(items) : new ArrayList<T>();
        mDisplay = new ArrayList<>(mItems);
        if (listeners instanceof OnItemClickListener) {
            mItemClickListener = (OnItemClickListener) listeners;
        }
        if (listeners instanceof OnUpdateListener) {
            mUpdateListener = (OnUpdateListener) listeners;
        }
    }

    /* Data set */

    // Replaces the items and shows them
    public void updateDataSet(List<T> items) {
        mItems = items != null ? new ArrayList<>(items) : new ArrayList<T>();
        showItems();
    }

    // The displayed item (header or item) at position, null when out of range
    public T getItem(int position) {
        if (position < 0 || position >= mDisplay.size()) {
            return null;
        }
        return mDisplay.get(position);
    }

    // Number of headers displayed at positions 0..position
    public int countHeadersUpTo(int position) {
        int headers = 0;
        int last = Math.min(position, mDisplay.size() - 1);
        for (int i = 0; i <= last; i++) {
            if (isHeader(mDisplay.get(i))) {
                headers++;
            }
        }
        return headers;
    }

    /* Headers */

    // Whether headers are displayed
    public FlexibleAdapter setDisplayHeadersAtStartUp(boolean displayHeaders) {
        mShowHeaders = displayHeaders;
        return this;
    }

    // Shows all headers
    public FlexibleAdapter showAllHeaders() {
        mShowHeaders = true;
        mDisplay = build(mItems);
        notifyDataSetChanged();
        return this;
    }

    /* Filter */

    public void setSearchText(String text) {
        mSearchText = text != null ? text : "";
    }

    public String getSearchText() {
        return mSearchText;
    }

    /**
     * After delay ms keeps the items whose toString() contains the search text, ignoring case.
     * A newer call replaces a pending one; delay <= 0 filters at once.
     */
    public void filterItems(List<T> unfiltered, long delay) {
        final List<T> source = unfiltered != null ? new ArrayList<>(unfiltered) : new ArrayList<T>();
        cancelPendingFilter();
        Runnable filter = new Runnable() {
            @Override
            public void run() {
                mPendingFilter = null;
                List<T> filtered = new ArrayList<>();
                for (T item : source) {
                    if (matches(item, mSearchText)) {
                        filtered.add(item);
                    }
                }
                mItems = filtered;
                showItems();
            }
        };
        if (delay <= 0) {
            filter.run();
        } else {
            mPendingFilter = filter;
            mHandler.postDelayed(filter, delay);
        }
    }

    // Drops the pending filter
    public void cancelPendingFilter() {
        if (mPendingFilter != null) {
            mHandler.removeCallbacks(mPendingFilter);
            mPendingFilter = null;
        }
    }

    /* Fast scroller */

    public void setFastScroller(FastScroller fastScroller, int color) {
        if (fastScroller == null) {
            return;
        }
        fastScroller.setRecyclerView(mRecyclerView);
        fastScroller.setBubbleAndHandleColor(color);
    }

    // First letter of the displayed item, upper case; subclasses override it
    public String onCreateBubbleText(int position) {
        T item = getItem(position);
        String text = item != null ? item.toString() : null;
        if (text == null || text.isEmpty()) {
            return "";
        }
        return text.substring(0, 1).toUpperCase();
    }

    /* RecyclerView.Adapter */

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    @Override
    public int getItemCount() {
        return mDisplay.size();
    }

    // The view type is the item's layout id
    @Override
    public int getItemViewType(int position) {
        return mDisplay.get(position).getLayoutRes();
    }

    // The first displayed item with this layout id creates the ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (T item : mDisplay) {
            if (item.getLayoutRes() == viewType) {
                return item.createViewHolder(this, LayoutInflater.from(parent.getContext()), parent);
            }
        }
        throw new IllegalStateException("No item with view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        mDisplay.get(position).bindViewHolder(this, holder, position, payloads);
    }

    /* Helpers */

    // Rebuilds the display list from mItems, notifies and reports the item count
    private void showItems() {
        mDisplay = build(mItems);
        notifyDataSetChanged();
        if (mUpdateListener != null) {
            mUpdateListener.onUpdateEmptyView(mDisplay.size() - countHeadersUpTo(mDisplay.size() - 1));
        }
    }

    // The items in order, with headers when shown
    @SuppressWarnings("unchecked")
    private List<T> build(List<T> items) {
        List<T> display = new ArrayList<>();
        IHeader last = null;
        for (T item : items) {
            IHeader header = mShowHeaders && item instanceof ISectionable ? ((ISectionable) item).getHeader() : null;
            // A new run starts where the header differs from the previous item's
            if (header != null && !header.equals(last)) {
                display.add((T) header);
            }
            last = header;
            display.add(item);
        }
        return display;
    }

    private static boolean isHeader(Object item) {
        return item instanceof IHeader;
    }

    private static boolean matches(Object item, String text) {
        if (text == null || text.isEmpty()) {
            return true;
        }
        String value = item != null ? String.valueOf(item) : "";
        for (int i = 0; i + text.length() <= value.length(); i++) {
            if (value.regionMatches(true, i, text, 0, text.length())) {
                return true;
            }
        }
        return false;
    }
}
