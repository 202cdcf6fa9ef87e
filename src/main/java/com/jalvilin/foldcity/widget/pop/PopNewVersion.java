/*
 * A full-screen popup that shows caller-supplied text and, when the update label is tapped, opens
 * a fixed web address through a VIEW intent. The constructor inflates the layout and binds
 * tv_content and tv_update with ButterKnife. It then sets the window options and finally fills the
 * text and attaches the click handler. The binding has to come before initView and initListener,
 * because both read the bound fields.
 */
package com.jalvilin.foldcity.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvilin.foldcity.R;

public class PopNewVersion extends PopupWindow {
    private LayoutInflater mInflater;
    private Context mContext;

    private View mContentView;
    @BindView(R.id.textView_content)
    TextView tv_content;
    @BindView(R.id.textView_update)
    TextView tv_update;
    private String mContent;


    public PopNewVersion(Context context, String content) {
        super(context);
        mContext = context;
        mContent = content;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popup_new_version,
                null);
        setContentView(mContentView);
        ButterKnife.bind(this, mContentView);
        // The popup covers the whole screen, and the transparent background lets the inflated
        // layout draw its own backdrop.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.MyPopupWindow);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable gives the popup key input, and with outside touch off a tap outside it does
        // not close it.
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);
        initView();
        initListener();
    }

    private void initView() {
        if (mContentView != null) {
            // A null content string passed here leaves the text view empty.
            tv_content.setText(mContent);
        }
    }

    private void initListener() {
        if (mContentView != null) {
            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent names no target component, so the system picks whichever app
                    // handles the address. It is started from the context given to the
                    // constructor.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.jalvilin.foldcity");
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
