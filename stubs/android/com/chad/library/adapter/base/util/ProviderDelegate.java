package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Small replacement for the multi-type RecyclerView adapter library (not served): the providers
 * of an adapter, keyed by their view type; the first one registered for a type is kept.
 */
public class ProviderDelegate {
    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("ItemProvider can not be null");
        }
        if (providers.get(provider.viewType()) == null) {
            providers.put(provider.viewType(), provider);
        }
    }

    public BaseItemProvider getProvider(int viewType) {
        return providers.get(viewType);
    }
}
