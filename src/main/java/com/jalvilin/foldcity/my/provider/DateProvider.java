/*
 * Binds a date-header row in a multi-type list: it shows the item's date string in the shared
 * payment-record layout, hides the custom-query label, and opens MyShopCustomFindActivity when the
 * row is tapped.
 */
package com.jalvilin.foldcity.my.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.ItemBean;
import com.jalvilin.foldcity.my.activity.MyShopCustomFindActivity;
import com.jalvilin.foldcity.utils.IntentUtils;

public class DateProvider extends BaseItemProvider<ItemBean, BaseViewHolder> {
    @Override
    public int viewType() {
        // The multi-item adapter picks this provider for items whose type resolves to 1.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_payment_record;
    }

    @Override
    public void convert(BaseViewHolder helper, ItemBean data, int position) {
        helper.setText(R.id.textView_payment_time_one, data.getDate().getDt());
        helper.setVisible(R.id.textView_zidingyi_chaxun, false);
    }

    @Override
    public void onClick(BaseViewHolder helper, ItemBean data, int position) {
        IntentUtils.JumpTo(helper.itemView.getContext(), MyShopCustomFindActivity.class);
    }

}
