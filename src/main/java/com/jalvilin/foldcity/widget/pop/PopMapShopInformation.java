/*
 * Shows a full-screen popup describing one shop: name, logo, distance, address and star score. The
 * constructor stores the strings, inflates and binds the layout, sets the window flags, then fills
 * the views and wires two clicks. Tapping the outer layout dismisses the popup. Tapping the shop
 * card opens ShopInformationActivity with the shop id under merchant_id and then dismisses.
 */
package com.jalvilin.foldcity.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.home.activity.ShopInformationActivity;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

public class PopMapShopInformation extends PopupWindow {
    private Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    private String mName;
    private String mLogo;
    private String mDistance;
    private String mAddress;
    private String mStar;
    private String shopId;

    @BindView(R.id.textView_user_name)
    TextView tv_name;
    @BindView(R.id.textView_distance)
    TextView tv_distance;
    @BindView(R.id.textView_address)
    TextView tv_address;
    @BindView(R.id.rb_shop_star)
    RatingBar rb_star;
    @BindView(R.id.textView_number_score)
    TextView tv_score;
    @BindView(R.id.imageView_shop)
    RoundedImageView rv_shop;
    @BindView(R.id.linearLayout_transfer)
    RelativeLayout rl_all;
    @BindView(R.id.relativeLayout_item)
    RelativeLayout rl_item;

    /**
     * Distance and star arrive as strings but must hold whole numbers, because initView parses
     * both with Integer.valueOf while the popup is being built.
     */
    public PopMapShopInformation(Context context, String shopId, String name, String logo, String distance, String address, String star) {
        super(context);
        this.mContext = context;
        this.shopId = shopId;
        this.mName = name;
        this.mLogo = logo;
        this.mDistance = distance;
        this.mAddress = address;
        this.mStar = star;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_map_shop_information, null);
        setContentView(mContentView);
        ButterKnife.bind(this, mContentView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.MyPopupWindow);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setTouchable(true);

        initView();
        initListener();
    }

    private void initView() {
        if (mContentView != null) {
            tv_name.setText(mName);
            // A null or empty logo loads the bundled default icon, with the same transform
            // argument as a real logo.
            if (!TextUtils.isEmpty(mLogo)) {
                Glide.with(mContext).load(mLogo).transform(new GlideRoundTransform(mContext, 90)).into(rv_shop);
            } else {
                Glide.with(mContext).load(R.mipmap.icon_default_image).transform(new GlideRoundTransform(mContext, 90)).into(rv_shop);
            }

            // A non-numeric or null distance throws NumberFormatException here, during
            // construction. For example, "1500" is passed to DateUtil.getDistance as 1500.
            tv_distance.setText(DateUtil.getDistance(Integer.valueOf(mDistance)));
            tv_address.setText(mAddress);
            // The same star string sets the star count and the score text. "4" gives four stars
            // and "4" plus a suffix, while "4.5" throws NumberFormatException.
            rb_star.setNumStars(Integer.valueOf(mStar));
            tv_score.setText(mStar+"分");
        }
    }

    private void initListener() {
        if (mContentView != null) {
            rl_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


            // The card has its own listener, so a tap on it opens the shop page rather than only
            // dismissing.
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The shop id is passed unchanged; a null id is stored as a null string under
                    // the key.
                    bundle.putString("merchant_id", shopId);
                    IntentUtils.JumpTo(mContext, ShopInformationActivity.class, bundle);
                    // Dismisses after requesting the activity start, so the popup does not remain
                    // over the shop page.
                    dismiss();
                }
            });
        }
    }
}
