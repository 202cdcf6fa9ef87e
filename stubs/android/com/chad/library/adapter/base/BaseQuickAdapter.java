/*
 * Keeps only the list, the view types and the load-more row of the library's adapter. There are no
 * header or footer views, empty view, item animations or item click listeners here. The load-more
 * row is a plain centred TextView rather than the library's load-more layout.
 */
package com.chad.library.adapter.base;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small replacement for the multi-type RecyclerView adapter library (not served): an adapter over
 * a list with an optional load-more row. Once a load-more listener is set, a footer row follows
 * the (non-empty) data; when it is bound (the list reached its end) while idle, the adapter turns
 * to loading and asks the listener for the next page once. loadMoreComplete() makes it idle again,
 * loadMoreEnd(gone) stops asking (removing the footer if gone, else showing "no more").
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int LOAD_MORE_VIEW = 0x222;
    private static final int IDLE = 0;
    private static final int LOADING = 1;
    private static final int END = 2;

    protected List<T> mData;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private int loadMoreState = IDLE;
    private boolean endGone;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    protected abstract K onCreateDefViewHolder(ViewGroup parent, int viewType);

    protected int getDefItemViewType(int position) {
        return 0;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
        }
        loadMoreState = IDLE;
        endGone = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        boolean had = hasFooter();
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
        if (!had && hasFooter()) {
            notifyItemInserted(mData.size());
        }
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        boolean had = hasFooter();
        loadMoreListener = listener;
        loadMoreEnable = true;
        footerChanged(had);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasFooter();
        loadMoreEnable = enable;
        footerChanged(had);
    }

    public void loadMoreComplete() {
        boolean had = hasFooter();
        loadMoreState = IDLE;
        footerChanged(had);
    }

    public void loadMoreEnd(boolean gone) {
        boolean had = hasFooter();
        loadMoreState = END;
        endGone = gone;
        footerChanged(had);
    }

    private boolean hasFooter() {
        return loadMoreListener != null && loadMoreEnable && !mData.isEmpty()
                && !(loadMoreState == END && endGone);
    }

    private void footerChanged(boolean had) {
        boolean has = hasFooter();
        if (had && !has) {
            notifyItemRemoved(mData.size());
        } else if (!had && has) {
            notifyItemInserted(mData.size());
        } else if (has) {
            notifyItemChanged(mData.size());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? LOAD_MORE_VIEW : getDefItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != LOAD_MORE_VIEW) {
            return onCreateDefViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return (K) new BaseViewHolder(footer);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != LOAD_MORE_VIEW) {
            convert(holder, mData.get(position));
            return;
        }
        if (loadMoreState == IDLE) {
            loadMoreState = LOADING;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
        ((TextView) holder.itemView).setText(loadMoreState == END ? "没有更多数据" : "正在加载…");
    }
}
