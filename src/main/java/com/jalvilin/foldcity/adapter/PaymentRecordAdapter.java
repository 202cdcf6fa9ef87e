/*
 * Builds a list from ItemBean rows of three kinds, date, total and details, each drawn by its own
 * provider. getViewType turns an item's itemType into its view type. registerItemProvider picks
 * one of two date providers from the type string given to the constructor.
 */
package com.jalvilin.foldcity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.jalvilin.foldcity.bean.ItemBean;
import com.jalvilin.foldcity.my.provider.DateProvider;
import com.jalvilin.foldcity.my.provider.DateTwoProvider;
import com.jalvilin.foldcity.my.provider.DetailsProvider;
import com.jalvilin.foldcity.my.provider.TotalProvider;

import java.util.List;

public class PaymentRecordAdapter extends MultipleItemRvAdapter<ItemBean, BaseViewHolder> {


    public static final int TYPE_DATE = 1;
    public static final int TYPE_TOTAL = 2;
    public static final int TYPE_DETAILS = 3;

    private String type ;

    public PaymentRecordAdapter(List<ItemBean> data, String type) {
        super(data);
        this.type =type ;
        // The library calls registerItemProvider from finishInitialize, and registerItemProvider
        // reads type, so type must be assigned first or equals would throw.
        finishInitialize();
    }

    @Override
    protected int getViewType(ItemBean itemBean) {
        if (itemBean.itemType ==TYPE_DATE){
            return TYPE_DATE;
        }else if (itemBean.itemType ==TYPE_TOTAL){
            return TYPE_TOTAL;
        }else if (itemBean.itemType ==TYPE_DETAILS){
            return TYPE_DETAILS;
        }
        // Any itemType outside 1 to 3 gets 0, a value that none of the constants here names.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        if(type.equals("收款记录")){
            mProviderDelegate.registerProvider(new DateProvider());
        }else {
            mProviderDelegate.registerProvider(new DateTwoProvider());
        }

        mProviderDelegate.registerProvider(new TotalProvider());
        mProviderDelegate.registerProvider(new DetailsProvider());



    }


}
