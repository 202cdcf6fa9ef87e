/*
 * Feeds entropy items into a multi-type list in which each item's entropyType picks the row kind.
 * The title and content providers registered here draw the rows.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.jalvilin.foldcity.bean.EntropyItemBean;
import com.jalvilin.foldcity.my.provider.EntropyContentProvider;
import com.jalvilin.foldcity.my.provider.EntropyTitleProvider;

import java.util.List;

/**
 * <p>
 * desc   : 熵指值
 */
public class EntropyValueAdapter extends MultipleItemRvAdapter<EntropyItemBean, BaseViewHolder> {

    public static final int ENTROPY_DATE = 1;

    public static final int ENTROPY_TOTAL = 2;


    public EntropyValueAdapter(@Nullable List<EntropyItemBean> data) {
        super(data);
        // finishInitialize must run after super(data), as it sets up the provider delegate and
        // calls registerItemProvider.
        finishInitialize();
    }

    @Override
    protected int getViewType(EntropyItemBean entropyItemBean) {
        if (entropyItemBean.entropyType == ENTROPY_DATE) {
            return ENTROPY_DATE;
        } else if (entropyItemBean.entropyType == ENTROPY_TOTAL) {
            return ENTROPY_TOTAL;
        }
        // Any entropyType other than 1 or 2 gives view type 0.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new EntropyTitleProvider());
        mProviderDelegate.registerProvider(new EntropyContentProvider());
    }
}
