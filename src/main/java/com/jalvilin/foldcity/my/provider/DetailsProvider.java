/*
 * Binds one transaction-detail row (view type 3): payer nickname, creation time, and an amount
 * whose currency mark and formatting depend on the record's type_desc.
 */
package com.jalvilin.foldcity.my.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.ItemBean;
import com.jalvilin.foldcity.utils.DateUtil;

public class DetailsProvider extends BaseItemProvider<ItemBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_payment_record_three;
    }

    @Override
    public void convert(BaseViewHolder helper, ItemBean data, int position) {
        helper.setText(R.id.textView_payment_name_three, data.getDataBean().getNick_name());
        helper.setText(R.id.textView_payment_time_three, data.getDataBean().getCreate_time());
        // A type_desc of 1 shows the amount with the "DKE" label, formatted by DateUtil.round; any
        // other value, including 0, falls to the "¥" label with DateUtil.roundWallet.
        if (data.getDataBean().getType_desc() == 1) {
            helper.setText(R.id.textView_type, "DKE");
            helper.setText(R.id.textView_payment_price_three, DateUtil.round(data.getDataBean().getNumber()));
        } else {
            helper.setText(R.id.textView_type, "¥");
            helper.setText(R.id.textView_payment_price_three, DateUtil.roundWallet(data.getDataBean().getNumber()));
        }

    }
}
