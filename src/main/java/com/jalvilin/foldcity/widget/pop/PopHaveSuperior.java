/*
 * Shows a full-screen popup with an avatar, a code and a binding time. The constructor stores the
 * values, inflates and binds the layout, sets the window flags, then fills the views and wires the
 * cancel button. Images load through Glide with GlideRoundTransform, and the popup dismisses
 * itself only through the cancel icon.
 */
package com.jalvilin.foldcity.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

public class PopHaveSuperior extends PopupWindow {
    private Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;

    private String mImage;
    private String mCode;
    private String mTime;

    @BindView(R.id.textView_superior_code)
    TextView tv_code;
    @BindView(R.id.textView_superior_time)
    TextView tv_time;
    @BindView(R.id.imageView_my_head)
    RoundedImageView rv_image;

    /**
     * Any of the three strings may be empty. The image falls back to a default icon, and the code
     * and time are shown as given.
     */
    public PopHaveSuperior(Context context, String image,String code, String time) {
        super(context);
        this.mContext = context;
        this.mImage = image;
        this.mCode = code;
        this.mTime = time;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popup_have_superior, null);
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
            // TextUtils.isEmpty covers both null and "", and either one loads the bundled default
            // icon, whose transform gets 180 instead of 90.
            if (!TextUtils.isEmpty(mImage)) {
                Glide.with(mContext).load(mImage).transform(new GlideRoundTransform(mContext, 90)).into(rv_image);
            } else {
                Glide.with(mContext).load(R.mipmap.icon_default_image).transform(new GlideRoundTransform(mContext, 180)).into(rv_image);
            }

            tv_code.setText(mCode);
            // Appends a fixed suffix to the time. A null time becomes the text "null" followed by
            // the suffix, because of string concatenation.
            tv_time.setText(mTime+" 完成绑定");
        }
    }

    private void initListener() {
        if (mContentView != null) {
            // The cancel icon is looked up directly rather than bound, so the layout must contain
            // imageView_cancel or this call throws.
            mContentView.findViewById(R.id.imageView_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
}
