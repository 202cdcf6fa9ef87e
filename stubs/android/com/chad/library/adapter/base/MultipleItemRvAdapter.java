package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * Small replacement for the multi-type RecyclerView adapter library (not served): each item's
 * view type (getViewType) picks the provider that inflates, fills and handles taps on its row.
 * Subclasses call finishInitialize() at the end of their constructor to register the providers;
 * an item whose type has no provider gets an empty row.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        final BaseItemProvider<T, V> provider = mProviderDelegate.getProvider(viewType);
        if (provider == null) {
            return (V) new BaseViewHolder(new View(parent.getContext()));
        }
        final V holder = (V) new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(provider.layout(), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position >= 0 && position < mData.size()) {
                    provider.onClick(holder, mData.get(position), position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = mProviderDelegate.getProvider(helper.getItemViewType());
        if (provider != null) {
            provider.convert(helper, item, helper.getLayoutPosition());
        }
    }
}
