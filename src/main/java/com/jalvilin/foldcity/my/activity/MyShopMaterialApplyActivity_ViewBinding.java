/*
 * Connects MyShopMaterialApplyActivity to its layout. The constructor finds four views by id and
 * stores them in the activity's fields, and it sends clicks on the right title text and the back
 * arrow to onClick. unbind clears those fields, detaches both listeners and throws if it is called
 * a second time.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyShopMaterialApplyActivity_ViewBinding implements Unbinder {
  private MyShopMaterialApplyActivity target;

  private View view2131231030;

  private View view2131231571;

  @UiThread
  public MyShopMaterialApplyActivity_ViewBinding(MyShopMaterialApplyActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopMaterialApplyActivity_ViewBinding(final MyShopMaterialApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    // The right title text is both a bound field and a click source, so it is found once, cast and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231571 = view;
    // The debouncing listener drops a click that comes too soon after another, then calls onClick
    // with the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrvShop = Utils.findRequiredViewAsType(source, R.id.xrv_shop_materials, "field 'xrvShop'", PullLoadMoreRecyclerView.class);
    target.ly_no_data = Utils.findRequiredViewAsType(source, R.id.shop_no_data, "field 'ly_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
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
    MyShopMaterialApplyActivity target = this.target;
    // A null target is the sign that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.tvRight = null;
    target.xrvShop = null;
    target.ly_no_data = null;

    // The listeners capture target, so detaching them drops the views' references to the activity.
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
