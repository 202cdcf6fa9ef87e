/*
 * Shows a full-screen popup of six text entries that all forward their clicks to the one listener
 * passed to the constructor, which tells them apart by the clicked view. The left image closes the
 * window itself. Views are bound onto this object before any listener is attached, because the
 * setOnClickListener calls dereference the bound fields.
 */
package com.jalvilin.foldcity.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvilin.foldcity.R;

/**
 * 资产明细
 */
public class PopAssetBreakdown extends PopupWindow {
    private View mContentView;
    @BindView(R.id.imageView_my_left)
    ImageView iv_left;
    @BindView(R.id.textView_fill_coin)
    TextView tv_chongbi;//充币
    @BindView(R.id.textView_extract_coin)
    TextView tv_tibi;//提币
    @BindView(R.id.textView_transfer)
    TextView tv_huazhuan;//划转
    @BindView(R.id.textView_expenditure)
    TextView tv_zhichu;//支出
    @BindView(R.id.textView_shop_get)
    TextView tv_shouru;//收入
    @BindView(R.id.texView_platform)
    TextView tv_pingtai;//平台


    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * listener is shared by all six entries and is not set on iv_left; a null listener leaves
     * those entries with no click handler.
     */
    public PopAssetBreakdown(Context context, View.OnClickListener listener) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_asset_breakdown, null);
        setContentView(mContentView);
        ButterKnife.bind(this,mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.MyPopupWindow);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        // Taps outside do not dismiss the window; iv_left, wired below, is the view that calls
        // dismiss.
        setOutsideTouchable(false);
        setTouchable(true);
        tv_chongbi.setOnClickListener(listener);
        tv_tibi.setOnClickListener(listener);
        tv_huazhuan.setOnClickListener(listener);
        tv_zhichu.setOnClickListener(listener);
        tv_shouru.setOnClickListener(listener);
        tv_pingtai.setOnClickListener(listener);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
