/*
 * Wires the views of MyFragment's layout into the fragment's fields and routes their clicks, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by id in the given root
 * view. It casts the views the fragment holds as typed fields and attaches a debouncing listener
 * that sends every click to the single target.onClick. The clickable views are also kept in this
 * object's own fields, so that unbind can later detach their listeners and clear both sets of
 * references. unbind can succeed only once.
 */
package com.jalvilin.foldcity.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvilin.foldcity.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it; the null check in
   * unbind relies on it being cleared.
   */
  private MyFragment target;

  /**
   * Each View field of this class holds one clickable view. It is kept only so that unbind can
   * remove that view's listener.
   */
  private View headImageView;

  private View userLevelImageView;

  private View tixingImageView;

  private View settingImageView;

  private View balanceLayout;

  private View earningLayout;

  private View saveLayout;

  private View shopManagementLayout;

  private View myRecommendationLayout;

  private View myAttentionLayout;

  private View myTuijianLayout;

  private View recommendLayout;

  private View mallLayout;

  private View merchantsJoinLayout;

  private View userProtocolLayout;

  private View myWalletLayout;

  private View myTitleLayout;

  private View myCommentLayout;

  private View shopWalletLayout;

  /**
   * The annotation marks this for the UI thread. Every id below must exist in source, because
   * findRequiredView throws when an id is absent.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is looked up, cast into a fragment
    // field when it has one, saved here, and given a listener.
    View view;
    // The description string is used only in the exception message for a missing id. It names both
    // the field and the click method this view serves.
    view = Utils.findRequiredView(source, R.id.imageView_my_head, "field 'iv_head' and method 'onClick'");
    // castView throws if the layout holds a widget of another type. Changing the widget in the
    // layout therefore means changing this class and the fragment field's type together.
    target.iv_head = Utils.castView(view, R.id.imageView_my_head, "field 'iv_head'", RoundedImageView.class);
    headImageView = view;
    // The debouncing listener ignores a click that arrives before the main thread has processed
    // the previous one, so a fast double tap does not run onClick twice. The anonymous class
    // captures target through the final parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, which receives the clicked view p0 itself.
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener and are not stored in this object, because unbind
    // clears them through the target directly.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'tv_name'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.texView_introduction, "field 'tv_introduction'", TextView.class);
    target.tv_shopStatus = Utils.findRequiredViewAsType(source, R.id.textView_merchants_join_num, "field 'tv_shopStatus'", TextView.class);
    target.ly_biaoqian = Utils.findRequiredViewAsType(source, R.id.linearLayout_user_biaoqian, "field 'ly_biaoqian'", LinearLayout.class);
    target.tv_qianbao = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_qianbao'", TextView.class);
    target.tv_dke = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tv_dke'", TextView.class);
    target.tv_lingdi = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_lingdi'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.textView_shop_wallet_number, "field 'tv_number'", TextView.class);
    target.ly_shop = Utils.findRequiredViewAsType(source, R.id.linearLayout_my_shop, "field 'ly_shop'", LinearLayout.class);
    // Like the head image, this view is both a typed fragment field and a click source, so two
    // places hold it: target.iv_use_level and userLevelImageView.
    view = Utils.findRequiredView(source, R.id.imageView_user_level, "field 'iv_use_level' and method 'onClick'");
    target.iv_use_level = Utils.castView(view, R.id.imageView_user_level, "field 'iv_use_level'", ImageView.class);
    userLevelImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_lord_level = Utils.findRequiredViewAsType(source, R.id.textView_lord_level, "field 'tv_lord_level'", TextView.class);
    target.tv_shop_level = Utils.findRequiredViewAsType(source, R.id.textView_shop_level, "field 'tv_shop_level'", TextView.class);
    // From here to the end, the views have a click handler but no fragment field. The lookup
    // result is therefore not cast, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.imageView_tixing, "method 'onClick'");
    tixingImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_setting, "method 'onClick'");
    settingImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'onClick'");
    balanceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_earning, "method 'onClick'");
    earningLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save, "method 'onClick'");
    saveLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_shop_management, "method 'onClick'");
    shopManagementLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_recommendation, "method 'onClick'");
    myRecommendationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_attention, "method 'onClick'");
    myAttentionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_tuijian, "method 'onClick'");
    myTuijianLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_recommend, "method 'onClick'");
    recommendLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_mall, "method 'onClick'");
    mallLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_merchants_join, "method 'onClick'");
    merchantsJoinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_user_protocol, "method 'onClick'");
    userProtocolLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_wallet, "method 'onClick'");
    myWalletLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_my_title, "method 'onClick'");
    myTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_comment, "method 'onClick'");
    myCommentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_shop_wallet, "method 'onClick'");
    shopWalletLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call fails fast here instead of dereferencing the fields below after they have been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the guard above trips on any later call.
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_introduction = null;
    target.tv_shopStatus = null;
    target.ly_biaoqian = null;
    target.tv_qianbao = null;
    target.tv_dke = null;
    target.tv_lingdi = null;
    target.tv_number = null;
    target.ly_shop = null;
    target.iv_use_level = null;
    target.tv_lord_level = null;
    target.tv_shop_level = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped,
    // breaking the path from the view back to the fragment. Each clickable view set in the
    // constructor needs a matching pair of lines here.
    headImageView.setOnClickListener(null);
    headImageView = null;
    userLevelImageView.setOnClickListener(null);
    userLevelImageView = null;
    tixingImageView.setOnClickListener(null);
    tixingImageView = null;
    settingImageView.setOnClickListener(null);
    settingImageView = null;
    balanceLayout.setOnClickListener(null);
    balanceLayout = null;
    earningLayout.setOnClickListener(null);
    earningLayout = null;
    saveLayout.setOnClickListener(null);
    saveLayout = null;
    shopManagementLayout.setOnClickListener(null);
    shopManagementLayout = null;
    myRecommendationLayout.setOnClickListener(null);
    myRecommendationLayout = null;
    myAttentionLayout.setOnClickListener(null);
    myAttentionLayout = null;
    myTuijianLayout.setOnClickListener(null);
    myTuijianLayout = null;
    recommendLayout.setOnClickListener(null);
    recommendLayout = null;
    mallLayout.setOnClickListener(null);
    mallLayout = null;
    merchantsJoinLayout.setOnClickListener(null);
    merchantsJoinLayout = null;
    userProtocolLayout.setOnClickListener(null);
    userProtocolLayout = null;
    myWalletLayout.setOnClickListener(null);
    myWalletLayout = null;
    myTitleLayout.setOnClickListener(null);
    myTitleLayout = null;
    myCommentLayout.setOnClickListener(null);
    myCommentLayout = null;
    shopWalletLayout.setOnClickListener(null);
    shopWalletLayout = null;
  }
}
