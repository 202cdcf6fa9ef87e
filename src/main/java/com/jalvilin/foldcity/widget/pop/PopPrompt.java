/*
 * A full-screen popup with a resource string as its title. Its confirm label closes the popup and
 * opens WalletActivity through IntentUtils.JumpTo. The caller supplies the click listener for the
 * left image, so whatever happens when that image is tapped, closing included, is up to the
 * caller. ButterKnife binds the views right after the layout is set, before the listener and the
 * title are applied.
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
import com.jalvilin.foldcity.my.activity.WalletActivity;
import com.jalvilin.foldcity.utils.IntentUtils;

public class PopPrompt extends PopupWindow {
    private LayoutInflater mInflater;
    private Context mContext;

    private View mContentView;
    @BindView(R.id.imageView_my_left)
    ImageView iv_left;
    @BindView(R.id.textView_sure_prompt)
    TextView tv_bind;
    @BindView(R.id.tv_middle)
    TextView tv_title;

    /**
     * There is no explicit super(context) call, so the implicit no-argument PopupWindow
     * constructor runs.
     */
    public PopPrompt(Context context, View.OnClickListener onClickListener) {
        mContext = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_prompt,
                null);
        setContentView(mContentView);
        ButterKnife.bind(this, mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.MyPopupWindow);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);
        // This runs after ButterKnife.bind, which is what fills iv_left.
        iv_left.setOnClickListener(onClickListener);
        initView();
        initListener();
    }

    private void initView() {
        if (mContentView != null) {
            tv_title.setText(mContext.getResources().getString(R.string.notifyTitle));
        }
    }

    private void initListener() {
        if (mContentView != null) {
            tv_bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed first, then the wallet screen is started from the
                    // constructor's context.
                    dismiss();
                    IntentUtils.JumpTo(mContext, WalletActivity.class);
                }
            });
        }
    }
}
