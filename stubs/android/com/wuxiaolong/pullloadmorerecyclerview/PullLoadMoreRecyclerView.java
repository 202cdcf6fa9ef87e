package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small replacement for the pull-to-refresh / load-more list library (not served): a
 * SwipeRefreshLayout around a RecyclerView, with a footer (spinner and text) below. A pull-down
 * calls onRefresh(); reaching the last item of a list longer than the screen calls onLoadMore()
 * once and shows the footer. setPullLoadMoreCompleted() ends both. After a load that added
 * nothing, the list must be scrolled again before the next onLoadMore().
 */
public class PullLoadMoreRecyclerView extends LinearLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final LinearLayout footer;
    private final TextView footerText;
    private PullLoadMoreListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    /** Set by a scroll down or a change of the data; cleared by each load-more. */
    private boolean armed = true;

    private final Runnable checkLoadMore = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (!armed || refreshing || loadingMore || listener == null || adapter == null
                    || adapter.getItemCount() == 0 || !(manager instanceof LinearLayoutManager)
                    || ((LinearLayoutManager) manager).findLastVisibleItemPosition() != adapter.getItemCount() - 1
                    || !recyclerView.canScrollVertically(-1)) {
                return;
            }
            armed = false;
            loadingMore = true;
            footer.setVisibility(VISIBLE);
            listener.onLoadMore();
        }
    };

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        footerText = new TextView(context);
        footerText.setPadding(padding, 0, 0, 0);
        footerText.setText("加载更多");
        footer.addView(footerText);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loadingMore || listener == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                refreshing = true;
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0) {
                    armed = true;
                }
                view.removeCallbacks(checkLoadMore);
                view.post(checkLoadMore);
            }
        });
        // While a page is on its way the list takes no touches (the screens empty it on refresh).
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshing || loadingMore;
            }
        });
    }

    /** Shows or hides the spinner only; onRefresh() is not called. */
    public void setRefreshing(final boolean isRefreshing) {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

    public void setFooterViewText(CharSequence text) {
        footerText.setText(text);
    }

    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setGridLayout(int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            return;
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                armed = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                armed = true;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setPullLoadMoreCompleted() {
        refreshing = false;
        loadingMore = false;
        setRefreshing(false);
        footer.setVisibility(GONE);
    }
}
