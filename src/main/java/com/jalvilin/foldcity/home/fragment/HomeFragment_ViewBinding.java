/*
 * Connects HomeFragment to its inflated layout using Butterknife. The constructor looks up each
 * view in source by resource id, casts it and stores it in the fragment's field. For clickable
 * views it also installs a DebouncingOnClickListener that forwards to the fragment's single
 * onClick(View). Clickable views are kept in this object's own fields, so unbind can detach their
 * listeners after clearing the fragment's fields. The constructor must run on the UI thread with
 * the root view, and unbind may run only once afterwards; a second call throws.
 */
package com.jalvilin.foldcity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.PullToRefrshLinearLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is what makes a second unbind call
   * throw.
   */
  private HomeFragment target;

  /**
   * Each viewNNN field keeps one view that received a click listener, so unbind can remove the
   * listener; views bound only to fragment fields have no entry here.
   */
  private View view2131231565;
  private View view2131230959;
  private View view2131230961;
  private View view2131230960;
  private View view2131230966;
  private View view2131230992;
  private View view2131230994;
  private View view2131231221;
  private View view2131231218;
  private View view2131231228;
  private View view2131231226;
  private View view2131231224;
  private View view2131231240;
  private View view2131231530;
  private View view2131231253;
  private View view2131231507;

  /**
   * If an id is missing from source, or a view has the wrong type, Butterknife's lookup throws and
   * binding stops partway, with later fields left untouched.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step; the quoted description only names the
    // field in the exception message when the view is missing.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'viewFlipper'", ViewFlipper.class);
    View view;
    // A view that is both a field and a click target is fetched untyped first, cast separately for
    // the field, and kept in view2131231565 so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_location_name, "field 'tvLocationName' and method 'onClick'");
    target.tvLocationName = Utils.castView(view, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    view2131231565 = view;
    // Every listener here calls the same target.onClick with the clicked view, so the fragment
    // must tell the sources apart by the view, for example by its id; the debouncing base class
    // drops a click on any of these views that arrives before the re-enable posted by the previous
    // handled click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_ranking = Utils.findRequiredViewAsType(source, R.id.recyclerView_ranking, "field 'rv_ranking'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.dot_Layout, "field 'layout'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.imageView_comment_phone, "field 'iv_photo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'tv_name'", TextView.class);
    target.tv_renqi = Utils.findRequiredViewAsType(source, R.id.textView_message_content, "field 'tv_renqi'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.imageView_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.imageView_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.imageView_three, "field 'iv_three'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.textView_add_message, "field 'tv_add'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'tv_time'", TextView.class);
    target.tv_xiaofei = Utils.findRequiredViewAsType(source, R.id.textView_xiaofei, "field 'tv_xiaofei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_activity_one, "field 'iv_activity_one' and method 'onClick'");
    target.iv_activity_one = Utils.castView(view, R.id.imageView_activity_one, "field 'iv_activity_one'", ImageView.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_activity_two, "field 'iv_activity_two' and method 'onClick'");
    target.iv_activity_two = Utils.castView(view, R.id.imageView_activity_two, "field 'iv_activity_two'", ImageView.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_activity_three, "field 'iv_activity_three' and method 'onClick'");
    target.iv_activity_three = Utils.castView(view, R.id.imageView_activity_three, "field 'iv_activity_three'", ImageView.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // linRefresh uses the app's own pull-to-refresh layout; it is bound as a field only and gets
    // no click listener.
    target.linRefresh = Utils.findRequiredViewAsType(source, R.id.lin_refresh, "field 'linRefresh'", PullToRefrshLinearLayout.class);
    // From here on the views get click handling only: the fragment has no field for them, so this
    // object's viewNNN fields are their only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.imageView_erweima, "method 'onClick'");
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_sousuo, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_tixing, "method 'onClick'");
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_meishi, "method 'onClick'");
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jiudian, "method 'onClick'");
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yule, "method 'onClick'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shangchao, "method 'onClick'");
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "method 'onClick'");
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_hotel_tuijian, "method 'onClick'");
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_yesterday_arranged, "method 'onClick'");
    view2131231530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_shop_information, "method 'onClick'");
    view2131231253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_title, "method 'onClick'");
    view2131231507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a repeated call fails at the null check
    // instead of touching the views twice.
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so any later use by the
    // fragment finds null.
    target.viewFlipper = null;
    target.tvLocationName = null;
    target.banner = null;
    target.rv_ranking = null;
    target.layout = null;
    target.mapView = null;
    target.iv_photo = null;
    target.tv_name = null;
    target.tv_renqi = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.tv_add = null;
    target.tv_time = null;
    target.tv_xiaofei = null;
    target.iv_activity_one = null;
    target.iv_activity_two = null;
    target.iv_activity_three = null;
    target.linRefresh = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the fragment; without this, the views would keep referencing it and calling its
    // onClick.
    view2131231565.setOnClickListener(null);
    view2131231565 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
  }
}
