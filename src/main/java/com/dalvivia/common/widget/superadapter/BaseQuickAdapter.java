/*
 * Maps RecyclerView positions onto up to four sections: one row holding all header views, the data
 * rows or one empty row, one row holding all footer views, and a loading row. getItemCount and
 * getItemViewType must agree on that order, and onBindViewHolder subtracts the header row to reach
 * an mData index. Each data mutation goes through dataChanged, which redraws everything and then
 * calls the OnDataChangedListener. The loading flag makes onLoadMore fire once until setNewData,
 * openLoadMore or setLoadMoreEnabled clears it.
 */
package com.dalvivia.common.widget.superadapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are data-bound layouts (mLayoutResId). Rows run: header, data (or the
 * empty view when there is no data), footer, and the load-more row, which asks the
 * OnLoadMoreListener for the next page when it is shown.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes for the extra rows; data rows use type 0, so none of these may be 0.
     */
    public static final int HEADER_VIEW = 0x111;
    public static final int LOADING_VIEW = 0x222;
    public static final int FOOTER_VIEW = 0x333;
    public static final int EMPTY_VIEW = 0x555;

    /** The item layout; the layout helpers swap it (clearing the recycled views first). */
    public int mLayoutResId;
    /**
     * Owned by the caller once passed to setNewData, so changes made outside the adapter show only
     * after a notify.
     */
    protected List<T> mData = new ArrayList<>();

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private View emptyView;
    private int pageSize;
    private boolean loadMoreEnabled;
    /**
     * True between an onLoadMore call and the next setNewData, openLoadMore or setLoadMoreEnabled;
     * addData does not clear it, so no further page is requested until one of those is called.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnDataChangedListener onDataChangedListener;

    public BaseQuickAdapter(int layoutResId) {
        this.mLayoutResId = layoutResId;
    }

    /** Binds the data row at position (an index of mData). */
    protected abstract void convert(SuperViewHolder holder, int position);

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    // ---- data ----

    /** Shows this list (kept, not copied); null shows an empty list. */
    public void setNewData(List<T> data) {
        // loading is cleared because a new first page restarts paging.
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        dataChanged();
    }

    public void addData(List<T> data) {
        // data must not be null; addAll throws on null.
        mData.addAll(data);
        dataChanged();
    }

    public void add(int position, T item) {
        mData.add(position, item);
        dataChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        dataChanged();
    }

    public void remove(T item) {
        mData.remove(item);
        dataChanged();
    }

    public void clear() {
        mData.clear();
        dataChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    private void dataChanged() {
        // A full redraw is used because header, empty and loading rows may appear or vanish with
        // any data change.
        notifyDataSetChanged();
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged();
        }
    }

    // ---- header, footer, empty view ----

    public void addHeaderView(View view) {
        if (headerLayout == null) {
            // The container is built once, from the first view's context, and then reused for
            // every later header.
            headerLayout = newContainer(view);
        }
        headerLayout.addView(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (headerLayout != null) {
            headerLayout.removeView(view);
            notifyDataSetChanged();
        }
    }

    public void removeAllHeaderView() {
        if (headerLayout != null) {
            // The container stays allocated, but with no children getHeaderCount returns 0 and the
            // row disappears.
            headerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (footerLayout == null) {
            footerLayout = newContainer(view);
        }
        footerLayout.addView(view);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (footerLayout != null) {
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /** 1 while footer views are set (they share one row), else 0. */
    public int getFooterCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getHeaderCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    /** Shown in place of the data rows while there is no data. */
    public void setEmptyView(View view) {
        this.emptyView = view;
        notifyDataSetChanged();
    }

    /**
     * The container gets RecyclerView params because it becomes a row's itemView directly.
     */
    private static LinearLayout newContainer(View view) {
        LinearLayout layout = new LinearLayout(view.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    // ---- load more ----

    /** Turns the load-more row on or off; it shows once the data holds at least pageSize rows. */
    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.loadMoreEnabled = enable;
        this.loading = false;
        notifyDataSetChanged();
    }

    /** Ends a running load and says whether more pages follow (false hides the load-more row). */
    public void setLoadMoreEnabled(boolean enable) {
        loading = false;
        if (loadMoreEnabled != enable) {
            loadMoreEnabled = enable;
            notifyDataSetChanged();
        }
    }

    private boolean isLoadMore() {
        // With pageSize 10, ten or more items show the loading row and nine do not, so a short
        // first page never asks for more.
        return loadMoreEnabled && onLoadMoreListener != null && pageSize > 0 && mData.size() >= pageSize;
    }

    private boolean isEmptyShown() {
        // With no empty view set, an empty list simply shows no data rows.
        return emptyView != null && mData.isEmpty();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // For example, one header row, three items, no footer and load-more on gives 1 + 3 + 0 + 1
        // = 5 rows.
        return getHeaderCount() + (isEmptyShown() ? 1 : mData.size()) + getFooterCount() + (isLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // For the count of 5 above, position 0 is the header and positions 1 to 3 are data; for
        // position 4, 4 - 1 = 3 and 3 - 3 = 0, and with no footer the result is LOADING_VIEW.
        int headers = getHeaderCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        position -= headers;
        if (isEmptyShown()) {
            if (position == 0) {
                return EMPTY_VIEW;
            }
            // The empty row replaces all data rows, so only one position is skipped here.
            position -= 1;
        } else if (position < mData.size()) {
            return 0;
        } else {
            position -= mData.size();
        }
        // Any position past the footer is the loading row, since it is always last.
        return position < getFooterCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                // Headers and footers live in one container each, so this holder wraps that same
                // single view instance.
                return new SuperViewHolder(headerLayout);
            case FOOTER_VIEW:
                return new SuperViewHolder(footerLayout);
            case EMPTY_VIEW:
                return new SuperViewHolder(emptyView);
            case LOADING_VIEW:
                FrameLayout loadingView = new FrameLayout(parent.getContext());
                loadingView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                loadingView.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                return new SuperViewHolder(loadingView);
            default:
                // Data rows are inflated from the current mLayoutResId through data binding.
                return new SuperViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutResId, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case LOADING_VIEW:
                // Rebinding the visible loading row would otherwise call onLoadMore again for the
                // same page.
                if (!loading) {
                    loading = true;
                    // The listener is not null here, because isLoadMore requires it before the
                    // loading row exists.
                    onLoadMoreListener.onLoadMore();
                }
                break;
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                // Subtracting the header row turns the adapter position into an mData index; with
                // one header row, position 1 binds item 0.
                convert((SuperViewHolder) holder, position - getHeaderCount());
                if (onItemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The position is read at click time, so it stays correct after rows
                            // are inserted or removed without a rebind.
                            return onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition() - getHeaderCount());
                        }
                    });
                }
        }
    }
}
