/*
 * A full-screen popup that collects a code typed by the user and sends it through UserProvider,
 * which reports back through the HttpActionHandle callbacks implemented here. Tapping the confirm
 * label trims the input; empty input only shows a prompt, otherwise the code is sent under the
 * action id in SUBJECT_CODE. The cancel image only dismisses. On success for that id, a response
 * code of "1111" shows the server message, posts EventBean(1) on the default EventBus and closes
 * the popup; any other code only shows the message.
 */
package com.jalvilin.foldcity.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.bean.EventBean;
import com.jalvilin.foldcity.http.HttpActionHandle;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PopNotHaveSuperior extends PopupWindow implements HttpActionHandle {
    private LayoutInflater mInflater;
    private Context mContext;

    private View mContentView;
    @BindView(R.id.editText_code)
    EditText et_code;
    @BindView(R.id.textView_sure)
    TextView tv_sure;
    /**
     * This is the action id for the add-code request, and handleActionSuccess ignores results that
     * carry any other id.
     */
    private String SUBJECT_CODE = "subject_code";
    private UserProvider userProvider;

    public PopNotHaveSuperior(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popup_not_have_superior,
                null);
        setContentView(mContentView);
        ButterKnife.bind(this, mContentView);
        // The provider is created after binding and before any click can reach submitCode, and
        // this popup is its callback target.
        userProvider = new UserProvider(mContext, this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.MyPopupWindow);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);
        initListener();
    }

    private void initListener() {

        if (mContentView != null) {
            mContentView.findViewById(R.id.imageView_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitCode();
                }
            });
        }
    }

    private void submitCode() {
        String code = et_code.getText().toString().trim();
        // Input made only of spaces is empty after trim, so it is rejected here with a toast and
        // no request goes out.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showMessage(mContext, mContext.getResources().getString(R.string.请输入邀请码));
            return;
        }
        userProvider.addCode(SUBJECT_CODE, URLs.ADD_CODE, code);
    }

    @Override
    public void handleActionStart(String actionId) {

    }

    @Override
    public void handleActionSuccess(String actionId, Object data) {
        if (actionId.equals(SUBJECT_CODE)) {
            // For this action id the data has to be a BaseBean, because the cast throws otherwise.
            BaseBean baseBean = (BaseBean) data;
            // For example, code "1111" gives a toast, the event and dismiss. Code "0000" gives
            // only the toast and leaves the popup open for another try.
            if (baseBean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
                EventBus.getDefault().post(new EventBean(1));
                dismiss();
            } else {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            }
        }
    }

    /**
     * No error handling is done, so a failed request shows nothing and the popup stays open.
     */
    @Override
    public void handleActionError(String actionId, String reason, Exception e, Object data) {

    }

    @Override
    public void handleActionFinish(String actionId) {

    }
}
