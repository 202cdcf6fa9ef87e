/*
 * Keeps only the pull-to-refresh and load-more parts of the library's list. Its header and footer
 * are plain TextViews with no arrow or progress animation, and there are no added header views, no
 * no-more state, and no switches to turn refresh or load-more off.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Small replacement for the pull-to-refresh RecyclerView library (not served). setAdapter wraps
 * the adapter between a header row and a footer row, both of no height while idle. Pulling the
 * list down at its top opens the header; released far enough it shows "refreshing" and calls
 * onRefresh(). Coming to rest at the last row of a list longer than the screen shows the footer
 * and calls onLoadMore() once. refreshComplete() / loadMoreComplete() close them again; after a
 * load that added nothing, the list must be scrolled again before the next onLoadMore().
 */
public class XRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE = -10001;
    private static final int FOOTER_TYPE = -10002;

    private final TextView header;
    private final TextView footer;
    private final int refreshHeight;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    /** Set by a scroll down or a change of the data; cleared by each load-more. */
    private boolean armed = true;
    private float lastY = -1;
    private float pulled;

    private final Runnable checkLoadMore = new Runnable() {
        @Override
        public void run() {
            LayoutManager manager = getLayoutManager();
            if (!armed || refreshing || loadingMore || loadingListener == null || wrapAdapter == null
                    || wrapAdapter.adapter.getItemCount() == 0 || getScrollState() != SCROLL_STATE_IDLE
                    || !(manager instanceof LinearLayoutManager)
                    || ((LinearLayoutManager) manager).findLastVisibleItemPosition() < wrapAdapter.getItemCount() - 2
                    || atTop()) {
                return;
            }
            armed = false;
            loadingMore = true;
            setHeight(footer, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingListener.onLoadMore();
        }
    };

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
        header = row(context);
        footer = row(context);
        footer.setText("正在加载…");
    }

    private static TextView row(Context context) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return row;
    }

    private static void setHeight(TextView row, int height) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        params.height = height;
        row.setLayoutParams(params);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * The header drops to no height at once, whereas the library's header first shows a finished
     * state and then scrolls back.
     */
    public void refreshComplete() {
        refreshing = false;
        setHeight(header, 0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        setHeight(footer, 0);
    }

    /** True when the first row is shown whole (the header has no height while idle). */
    private boolean atTop() {
        View first = getChildAt(0);
        return first == null || (getChildAdapterPosition(first) <= 1 && first.getTop() >= getPaddingTop());
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            armed = true;
        }
        removeCallbacks(checkLoadMore);
        post(checkLoadMore);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        removeCallbacks(checkLoadMore);
        post(checkLoadMore);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1 || e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (!refreshing && loadingListener != null && atTop() && (dy > 0 || pulled > 0)) {
                    pulled = Math.max(0, pulled + dy / 2);
                    header.setText(pulled > refreshHeight ? "释放立即刷新" : "下拉刷新");
                    setHeight(header, (int) pulled);
                    if (pulled > 0) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pulled > 0) {
                    boolean refresh = pulled > refreshHeight;
                    pulled = 0;
                    setHeight(header, refresh ? refreshHeight : 0);
                    if (refresh) {
                        refreshing = true;
                        header.setText("正在刷新…");
                        loadingListener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /** The given adapter's rows between the header (position 0) and the footer (last). */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    armed = true;
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    armed = true;
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + 1, toPosition + 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return HEADER_TYPE;
            }
            return position == getItemCount() - 1 ? FOOTER_TYPE : adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEADER_TYPE || viewType == FOOTER_TYPE) {
                TextView row = viewType == HEADER_TYPE ? header : footer;
                return new ViewHolder(row) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0 && position < getItemCount() - 1) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (position > 0 && position < getItemCount() - 1) {
                adapter.onBindViewHolder(holder, position - 1, payloads);
            }
        }
    }
}
