/*
 * Binds the shop information screen's views to a ShopInformationActivity and routes clicks on
 * eight of those views to the activity's single onClick method. The two-argument constructor looks
 * up each view by resource id under the given root view and assigns the typed views to the
 * activity's fields. It also keeps a private reference to each clickable view so that unbind can
 * later detach its listener. unbind clears both the activity's fields and those references, and
 * calling it a second time throws IllegalStateException.
 */
package com.jalvilin.foldcity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.MyScrollView;
import com.jalvilin.foldcity.widget.NoScrollRecyclerView;

public class ShopInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is also the marker
   * that the bindings were already cleared.
   */
  private ShopInformationActivity target;

  /**
   * Each private View field below holds one click target only so unbind can remove its listener;
   * there is one field per setOnClickListener call in the constructor.
   */
  private View view7f0800ce;

  private View view7f080101;

  private View view7f080297;

  private View view7f080291;

  private View view7f0800cd;

  private View view7f08022e;

  private View view7f0800f4;

  private View view7f08014c;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * or the required lookups throw.
   */
  @UiThread
  public ShopInformationActivity_ViewBinding(ShopInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all the binding; every lookup is required, so a missing id or a view of the wrong class
   * fails here rather than later in the activity.
   */
  @UiThread
  public ShopInformationActivity_ViewBinding(final ShopInformationActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception message when the view is missing or
    // has the wrong type.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'myScrollView'", MyScrollView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.linearLayout_shop_title_two, "field 'rl_title'", RelativeLayout.class);
    // A view that is both a field and a click target is found once and then cast, so the same
    // instance is stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.imageView_shop_focus_two, "field 'iv_focus_two' and method 'onClick'");
    target.iv_focus_two = Utils.castView(view, R.id.imageView_shop_focus_two, "field 'iv_focus_two'", ImageView.class);
    view7f0800ce = view;
    // Butter Knife's debouncing listener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same onClick with the clicked view, so the activity must
        // tell them apart by view id.
        target.onClick(p0);
      }
    });
    target.tv_storeName = Utils.findRequiredViewAsType(source, R.id.textView_store_name, "field 'tv_storeName'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_shop_name_two, "field 'tv_name'", TextView.class);
    target.tv_renqi = Utils.findRequiredViewAsType(source, R.id.textView_renqi, "field 'tv_renqi'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.imageView_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.imageView_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.imageView_three, "field 'iv_three'", ImageView.class);
    target.tv_haoping = Utils.findRequiredViewAsType(source, R.id.textView_haoping, "field 'tv_haoping'", TextView.class);
    target.tv_xiaofei = Utils.findRequiredViewAsType(source, R.id.textView_xiaofei, "field 'tv_xiaofei'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.textView_store_address, "field 'tv_address'", TextView.class);
    target.tv_distance_time = Utils.findRequiredViewAsType(source, R.id.textView_distance_time, "field 'tv_distance_time'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.gridView_shop_image, "field 'myGridView'", RecyclerView.class);
    target.ly_content = Utils.findRequiredViewAsType(source, R.id.linearLayout_content, "field 'ly_content'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.textView_store_content, "field 'tv_content'", TextView.class);
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_shop_list, "field 'mOrderRecyclerView'", NoScrollRecyclerView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.textView_comment_number, "field 'tv_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_see_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.textView_see_more, "field 'tv_more'", TextView.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_noDate = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'ly_noDate'", LinearLayout.class);
    // This view is bound only for clicks, so it gets no activity field and only the private
    // reference keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.imageView_left_two, "method 'onClick'");
    view7f080297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_shop_phone, "method 'onClick'");
    view7f080291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_share_two, "method 'onClick'");
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_business_license, "method 'onClick'");
    view7f08022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_shop_che, "method 'onClick'");
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_find_address, "method 'onClick'");
    view7f08014c = view;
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
    // Copies the target to a local and nulls the field before any clearing, so a repeated call
    // reaches the throw instead of clearing twice.
    ShopInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the view tree; any use of these fields after unbind
    // throws NullPointerException.
    target.myScrollView = null;
    target.rl_title = null;
    target.iv_focus_two = null;
    target.tv_storeName = null;
    target.tv_name = null;
    target.tv_renqi = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.tv_haoping = null;
    target.tv_xiaofei = null;
    target.tv_address = null;
    target.tv_distance_time = null;
    target.myGridView = null;
    target.ly_content = null;
    target.tv_content = null;
    target.mOrderRecyclerView = null;
    target.tv_number = null;
    target.tv_more = null;
    target.ly_noDate = null;

    // Each listener captures the activity, so it is removed to stop late clicks from reaching
    // onClick after unbind.
    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f080297.setOnClickListener(null);
    view7f080297 = null;
    view7f080291.setOnClickListener(null);
    view7f080291 = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
    view7f08022e.setOnClickListener(null);
    view7f08022e = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
  }
}
