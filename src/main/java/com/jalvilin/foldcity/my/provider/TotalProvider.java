/*
 * Binds the summary row (view type 2) of a payment-record list, showing the record count, the
 * money total and the DKE total from the item's summary bean.
 */
package com.jalvilin.foldcity.my.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.ItemBean;
import com.jalvilin.foldcity.utils.DateUtil;

public class TotalProvider extends BaseItemProvider<ItemBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_payment_record_two;
    }

    @Override
    public void convert(BaseViewHolder helper, ItemBean data, int position) {
        // Concatenating with "" always hands setText a String, so a count of 12 becomes "12".
        helper.setText(R.id.textView_get_money_two, "" + data.getDataBeanX().getCount());
        helper.setText(R.id.textView_money_total_two, DateUtil.roundWallet(data.getDataBeanX().getSum_money()));
        helper.setText(R.id.textView_money_total_dke, DateUtil.round(data.getDataBeanX().getSum_dke()));
    }
}
