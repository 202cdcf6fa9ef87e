/*
 * Shows the user's profile page and routes taps on it. Each time the fragment resumes, initData
 * asks HomeProvider for user info under the USERINFO tag. handleActionSuccess receives the reply,
 * keeps its DataBean in data, and fills the header, balances, level badges and shop status, or
 * resets the page to guest values. onClick reads the shared data field and the cached user_id:
 * with a user_id most entries open an activity or a WebActivity page, and without one they
 * broadcast the intent prepared in initView. initView must run before initData, because it creates
 * homeProvider and that intent.
 */
package com.jalvilin.foldcity.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.BaseFragment;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.my.activity.AccountsAndSecurityActivity;
import com.jalvilin.foldcity.my.activity.DingDanActivity;
import com.jalvilin.foldcity.my.activity.EntropyValueActivity;
import com.jalvilin.foldcity.my.activity.MyCommentActivity;
import com.jalvilin.foldcity.my.activity.MyFocusActivity;
import com.jalvilin.foldcity.my.activity.MyRecommendActivity;
import com.jalvilin.foldcity.my.activity.MyShopActivity;
import com.jalvilin.foldcity.my.activity.MyWalletActivity;
import com.jalvilin.foldcity.my.activity.ProtocolActivity;
import com.jalvilin.foldcity.my.activity.ReviewResultActivity;
import com.jalvilin.foldcity.my.activity.SettingActivity;
import com.jalvilin.foldcity.my.activity.SubmitQualificationsActivity;
import com.jalvilin.foldcity.my.activity.TotalAssetsActivity;
import com.jalvilin.foldcity.my.activity.YesterdayEarningActivity;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

public class MyFragment extends BaseFragment{
    @BindView(R.id.textView_shop_wallet_number)
    TextView tv_number;
    @BindView(R.id.textView_merchants_join_num)
    TextView tv_shopStatus;
    @BindView(R.id.imageView_my_head)
    RoundedImageView iv_head;
    @BindView(R.id.textView_user_name)
    TextView tv_name;
    @BindView(R.id.texView_introduction)
    TextView tv_introduction;
    @BindView(R.id.linearLayout_my_shop)
    LinearLayout ly_shop;
    @BindView(R.id.linearLayout_user_biaoqian)
    LinearLayout ly_biaoqian;
    @BindView(R.id.tv_balance)
    TextView tv_qianbao;
    @BindView(R.id.tv_earnings)
    TextView tv_dke;
    @BindView(R.id.tv_save)
    TextView tv_lingdi;
    @BindView(R.id.imageView_user_level)
    ImageView iv_use_level;
    @BindView(R.id.textView_shop_level)
    TextView tv_shop_level;
    @BindView(R.id.textView_lord_level)
    TextView tv_lord_level;
    /**
     * Holds the last reply with code 1111. It stays null until such a reply arrives, and the other
     * reply branches leave it unchanged, so onClick may see values from an earlier load.
     */
    private LoginBeanRes.DataBean data;
    private Context mContext;
    private HomeProvider homeProvider;
    /**
     * Shared extras holder. Each branch that passes extras assigns a fresh Bundle first, so extras
     * from an earlier tap are not carried into the next jump.
     */
    private Bundle bundle;
    /**
     * Tag sent with the request and compared in handleActionSuccess, so that this reply is told
     * apart from any other action the provider reports.
     */
    private String USERINFO="user_info";
    /**
     * Built once in initView and reused for every tap made without a cached user_id.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {
        // The @BindView fields and the @OnClick id list refer to ids in this layout.
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        mContext = getContext();
        // The fragment is passed as the callback target, which is how replies come back into
        // handleActionSuccess.
        homeProvider= new HomeProvider(mContext,this);
        bundle = new Bundle();
        intent = new Intent();
        // Only the action is set, so the broadcast carries no extras. Whatever receiver is
        // registered for this action decides what happens next.
        intent.setAction("login_success_foldedcity");

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // This only starts the request. The page is filled later, in handleActionSuccess, when the
        // reply comes back under the USERINFO tag.
        homeProvider.getUserInfo(USERINFO, URLs.USER_INFO);

    }

    /**
     * Every id in this list has a case below. A view added to the list without a matching case
     * would do nothing on tap.
     */
    @OnClick(value = {R.id.relativeLayout_my_tuijian,R.id.relativeLayout_my_wallet,R.id.relativeLayout_my_recommendation,
            R.id.relativeLayout_my_attention,R.id.relativeLayout_my_comment,R.id.relativeLayout_shop_wallet,
            R.id.relativeLayout_merchants_join,R.id.relativeLayout_recommend,
            R.id.imageView_my_head,R.id.linearLayout_my_title,R.id.relativeLayout_shop_management,
            R.id.relativeLayout_mall,R.id.imageView_setting,R.id.rl_earning,R.id.rl_save,R.id.rl_balance,R.id.imageView_user_level,
            R.id.relativeLayout_user_protocol,R.id.imageView_tixing})
    public void onClick(View view) {
      // Most cases use the same login test: a non-empty user_id in the app cache counts as logged
      // in. An empty or missing user_id sends the shared broadcast instead of opening a screen.
      switch (view.getId()){
          case R.id.imageView_tixing:
              // A logged-in user only gets a toast here, and no screen is opened.
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  ToastUtil.showMessage(mContext, "消息");
              } else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.relativeLayout_my_tuijian: // 我的推荐
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  IntentUtils.JumpTo(mContext,MyRecommendActivity.class);
              } else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.relativeLayout_my_wallet: // 我的钱包
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  IntentUtils.JumpTo(mContext, MyWalletActivity.class);
              } else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.relativeLayout_my_recommendation: // 我的订单
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  IntentUtils.JumpTo(mContext, DingDanActivity.class);
              } else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.relativeLayout_my_attention: // 我的关注

              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  IntentUtils.JumpTo(mContext, MyFocusActivity.class);
              } else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.relativeLayout_my_comment: // 我的评论
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  IntentUtils.JumpTo(mContext, MyCommentActivity.class);
              }else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.relativeLayout_user_protocol: // 用户协议
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  // Unlike the other entries, this starts the activity directly instead of going
                  // through IntentUtils.JumpTo.
                  startActivity(new Intent(mContext,ProtocolActivity.class));
              }else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.relativeLayout_shop_wallet://  商家钱包
              // This entry has no login test and reads the withdraw URL and mall id from data, so
              // a profile reply must already have been loaded.
              bundle= new Bundle();
              bundle.putString("urls",data.getWithdraw_url());
              bundle.putString("AmountPublic","商家收入");
              bundle.putString("shopId",String.valueOf(data.getMall_id()));
              IntentUtils.JumpTo(mContext,WebActivity.class,bundle);
              break;
          case R.id.relativeLayout_merchants_join:// 商家入驻
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  // If no profile reply has arrived yet, the tap does nothing. The branches below
                  // follow the same is_open and status pairs that set the label in
                  // handleActionSuccess. For example, is_open 1 with status 3 shows the
                  // submit-qualifications label, and the tap opens SubmitQualificationsActivity
                  // with MallId.
                  if (data!=null){
                      if (data.getIs_open()==0){ // 未开通  申请商家入驻
                          bundle= new Bundle();
                          bundle.putString("AmountPublic","商家入驻申请");
                          bundle.putString("MallId",String.valueOf(data.getMall_id()));
                          IntentUtils.JumpTo(mContext,WebActivity.class,bundle);
                      }else if (data.getIs_open()==1 && data.getStatus()==3){ // 提交资质信息
                          bundle = new Bundle();
                          bundle.putString("MallId",String.valueOf(data.getMall_id()));
                          IntentUtils.JumpTo(mContext, SubmitQualificationsActivity.class,bundle);
                      }else if (data.getIs_open()==1 && data.getStatus()==2){ // 没有通过审核
                          // This local Bundle shadows the field, so the shared bundle keeps its
                          // earlier value. The same holds in the status 0 branch.
                          Bundle bundle=new Bundle();
                          bundle.putString("result","未通过审核");
                          IntentUtils.JumpTo(mContext,ReviewResultActivity.class,bundle);
                      }else if (data.getIs_open()==1 && data.getStatus()==1){ // 已经是商家
                          ToastUtil.showMessage(mContext,"您已是商家");
                      }else if (data.getIs_open()==1 && data.getStatus()==0){ // 商家审核中
                          Bundle bundle=new Bundle();
                          bundle.putString("result","审核中");
                          IntentUtils.JumpTo(mContext,ReviewResultActivity.class,bundle);
                      }else if (data.getIs_open()==1 && data.getStatus() == 4){
                          bundle= new Bundle();
                          bundle.putString("MallId",String.valueOf(data.getMall_id()));
                          bundle.putString("AmountPublic","商家入驻申请");
                          IntentUtils.JumpTo(mContext,WebActivity.class,bundle);
                      }
                  }
              }else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.relativeLayout_recommend: // 推荐有奖
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  bundle= new Bundle();
                  bundle.putString("AmountPublic","推荐有奖");
                  IntentUtils.JumpTo(mContext,WebActivity.class,bundle);
              }else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.imageView_user_level:
              bundle= new Bundle();
              bundle.putString("AmountPublic","会员等级");
              // There is no login test here, and the mall id read from data is passed under the
              // urls key, so data must already be loaded.
              bundle.putString("urls",String.valueOf(data.getMall_id()));
              IntentUtils.JumpTo(mContext, WebActivity.class,bundle);
              break;
          case R.id.rl_balance:
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  IntentUtils.JumpTo(mContext, TotalAssetsActivity.class);
              }else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.rl_earning: // 昨日收益
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                   IntentUtils.JumpTo(mContext, YesterdayEarningActivity.class);
              }else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.rl_save:
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  IntentUtils.JumpTo(mContext, EntropyValueActivity.class);
              }else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.imageView_setting:
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  IntentUtils.JumpTo(mContext, SettingActivity.class);
              }else {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.relativeLayout_shop_management: // 商家管理
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  bundle = new Bundle();
                  // The mall id is read from data, so this entry needs a loaded profile even when
                  // user_id is present.
                  bundle.putString("MallId",String.valueOf(data.getMall_id()));
                  IntentUtils.JumpTo(mContext, MyShopActivity.class, bundle);
              }else {
                  mContext.sendBroadcast(intent);
              }
              break;
            case R.id.imageView_my_head:  // 个人资料
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  IntentUtils.JumpTo(mContext, AccountsAndSecurityActivity.class);
              }else {
                  mContext.sendBroadcast(intent);
              }
                break;
          case R.id.linearLayout_my_title:
              // Logged-in users stay here; guests are sent to login
              if (TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  mContext.sendBroadcast(intent);
              }
              break;
          case R.id.relativeLayout_mall:
              if (!TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                  bundle = new Bundle();
                  bundle.putString("AmountPublic", "关于我们");
                  IntentUtils.JumpTo(mContext, WebActivity.class, bundle);
              }else {
                  mContext.sendBroadcast(intent);
              }
              break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        // The base class sees every reply first, including replies for other actions.
        super.handleActionSuccess(action, result);
        // Replies for any other action go only to the base class handler.
        if (action.equals(USERINFO)){
            LoginBeanRes response = (LoginBeanRes) result;
            // There are three outcomes. Code 1111 fills the page from the reply, 2222 resets it to
            // guest defaults, and any other code shows the server message and leaves the page as
            // it was.
            if (response.getCode().equals("1111")){

                this.data = response.getData();
                // The tag row is made visible here because the guest branch hides it.
                ly_biaoqian.setVisibility(View.VISIBLE);
                // An empty avatar falls back to the default image. In that case head_img in the
                // cache keeps its earlier value.
                if (!TextUtils.isEmpty(this.data.getAvatar())){
                    Glide.with(mContext).load(this.data.getAvatar()).
                            transform(new GlideRoundTransform(mContext,180)).into(iv_head);
                    BaseApplication.getACache().put("head_img", this.data.getAvatar());
                }else {
                    Glide.with(mContext).load(R.mipmap.icon_default_image).
                            transform(new GlideRoundTransform(mContext,180)).into(iv_head);
                }
                tv_name.setText(this.data.getNick_name());
                // vip_code and phone are written to the app cache on every successful load,
                // replacing any earlier values.
                BaseApplication.getACache().put("vip_code",this.data.getVip_code());
                BaseApplication.getACache().put("phone",this.data.getMobile());
                tv_introduction.setText(this.data.getUser_sign());
                // Both balance values are formatted through DateUtil.round before display.
                tv_qianbao.setText(DateUtil.round(this.data.getDke()));
                tv_dke.setText(DateUtil.round(this.data.getMy_earning_dke()));
                tv_lingdi.setText(this.data.getOriginal());
                // Only levels "0" to "3" have icons. Any other value leaves whichever icon was
                // loaded last. A guest reply hides the icon, so it is shown again here.
                iv_use_level.setVisibility(View.VISIBLE);
                if (this.data.getUser_level().equals("0")){
                    Glide.with(mContext).load(R.mipmap.icon_ordinary).into(iv_use_level);
                }else if (this.data.getUser_level().equals("1")){
                    Glide.with(mContext).load(R.mipmap.icon_gold).into(iv_use_level);
                }else if (this.data.getUser_level().equals("2")){
                    Glide.with(mContext).load(R.mipmap.icon_diamond).into(iv_use_level);
                }else if (this.data.getUser_level().equals("3")){
                    Glide.with(mContext).load(R.mipmap.icon_king).into(iv_use_level);
                }
                // TextUtils.isEmpty treats null as empty, so a missing or blank shop level hides
                // the badge instead of showing an empty one.
                if (TextUtils.isEmpty(this.data.getMall_level())){

                    tv_shop_level.setVisibility(View.GONE);
                }else {

                    tv_shop_level.setVisibility(View.VISIBLE);
                    tv_shop_level.setText(this.data.getMall_level());
                }

                // The leader level badge follows the same rule: empty text means hidden.
                if (TextUtils.isEmpty(this.data.getUser_leader_level())){
                    tv_lord_level.setVisibility(View.GONE);
                }else {
                    tv_lord_level.setVisibility(View.VISIBLE);
                    tv_lord_level.setText(this.data.getUser_leader_level());
                }
                // This sets the shop entry label and whether the shop panel shows. Status 4 leads
                // to the same application page as is_open 0, so it gets the same label.
                if (this.data.getIs_open()==0 || (this.data.getIs_open()==1 && this.data.getStatus()==4)){  // 未开通  申请商家入驻
                    ly_shop.setVisibility(View.GONE);
                    tv_shopStatus.setText(getResources().getString(R.string.申请入驻));
                }else if (this.data.getIs_open()==1 && this.data.getStatus()==3){ // 提交资质信息
                    ly_shop.setVisibility(View.GONE);
                    tv_shopStatus.setText(getResources().getString(R.string.提交资质));
                }else if (this.data.getIs_open()==1 && this.data.getStatus()==2){// 没有通过审核
                    ly_shop.setVisibility(View.GONE);
                    tv_shopStatus.setText(getResources().getString(R.string.未通过审核));
                    // mall_id is cached only for status 2 and 1, and reason only for status 2.
                    // Other statuses leave earlier cached values in place.
                    BaseApplication.getACache().put("mall_id", String.valueOf(this.data.getMall_id()));
                    BaseApplication.getACache().put("reason", this.data.getCheck_msg());
                }else if (this.data.getIs_open()==1 && this.data.getStatus()==1){
                    ly_shop.setVisibility(View.VISIBLE);
                    tv_shopStatus.setText(getResources().getString(R.string.我是商家));
                    BaseApplication.getACache().put("mall_id", String.valueOf(this.data.getMall_id()));
                    // tv_number is set only in this branch, so for any other status it keeps
                    // whatever text it had before.
                    tv_number.setText(DateUtil.roundWallet(this.data.getMall_income_value()));
                }else if (this.data.getIs_open()==1 && this.data.getStatus()==0){
                    // During review, is_pass decides the shop panel. For is_open 1, status 0 and
                    // is_pass 0, the panel shows with the under-review label; any other is_pass
                    // hides it and keeps the same label.
                    if (this.data.getIs_pass()==0){
                        ly_shop.setVisibility(View.VISIBLE);
                    }else {
                        ly_shop.setVisibility(View.GONE);
                    }
                    tv_shopStatus.setText(getResources().getString(R.string.审核中));
                }
            }else if (response.getCode().equals("2222")){
                // The guest defaults load the head image without the round transform used in the
                // 1111 branch. data is left as it was.
                Glide.with(mContext).load(R.mipmap.icon_default_image).
                        into(iv_head);
                tv_name.setText(mContext.getResources().getString(R.string.游客登录));
                tv_introduction.setText(mContext.getResources().getString(R.string.什么都没写));
                ly_biaoqian.setVisibility(View.GONE);
                // Balances are set to the literal "0" here instead of going through
                // DateUtil.round.
                tv_qianbao.setText("0");
                tv_dke.setText("0");
                tv_lingdi.setText("0");
                ly_shop.setVisibility(View.GONE);
                iv_use_level.setVisibility(View.GONE);
                tv_lord_level.setVisibility(View.GONE);
                tv_shop_level.setVisibility(View.GONE);
            }else {
                // Only the message is shown, and every view keeps its last content.
                ToastUtil.showMessage(mContext,response.getMessage());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume means that returning from any screen opened here fetches the
        // profile again and redraws the page.
        initData();
    }
}
