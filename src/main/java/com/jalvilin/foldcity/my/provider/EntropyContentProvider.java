/*
 * Binds one entropy-detail row (view type 2) in a list of EntropyItemBean. It picks an icon from
 * the record's source code, then fills the title, description, time, signed amount and type text
 * from the same data bean.
 */
package com.jalvilin.foldcity.my.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.EntropyItemBean;
import com.jalvilin.foldcity.utils.DateUtil;

public class EntropyContentProvider extends BaseItemProvider<EntropyItemBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_entropy_content;
    }

    @Override
    public void convert(BaseViewHolder helper, EntropyItemBean data, int position) {
        // Sources 2 and 3 share the register icon; a source outside 1 to 5 sets no image, so the
        // ImageView is left untouched.
        if (data.getDataBean().getSource() == 1) {
            helper.setImageResource(R.id.imageView_entropy_image, R.mipmap.icon_entropy_shop);
        } else if (data.getDataBean().getSource() == 2) {
            helper.setImageResource(R.id.imageView_entropy_image, R.mipmap.icon_entropy_register);
        } else if (data.getDataBean().getSource() == 3) {
            helper.setImageResource(R.id.imageView_entropy_image, R.mipmap.icon_entropy_register);
        } else if (data.getDataBean().getSource() == 4) {
            helper.setImageResource(R.id.imageView_entropy_image, R.mipmap.icon_entropy_dke);
        } else if (data.getDataBean().getSource() == 5) {
            helper.setImageResource(R.id.imageView_entropy_image, R.mipmap.icon_entropy_name);
        }
        helper.setText(R.id.textView_entropy_name, data.getDataBean().getTitle());
        helper.setText(R.id.textView_entropy_type, data.getDataBean().getDesc());
        helper.setText(R.id.textView_entropy_time, data.getDataBean().getCreate_time());
        // The plus sign is always prepended whatever the value, so if DateUtil.roundZero returns
        // "5" the text becomes "+5".
        helper.setText(R.id.textView_entropy_number, "+" + DateUtil.roundZero(data.getDataBean().getNumber()));
        helper.setText(R.id.textView_entropy_new_type, data.getDataBean().getType_desc());
    }
}
