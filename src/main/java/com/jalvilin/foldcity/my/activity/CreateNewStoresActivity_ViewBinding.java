/*
 * Wires the store-creation screen's views to CreateNewStoresActivity through ButterKnife's
 * Unbinder contract. The constructor looks up each required view under the given root, casts it to
 * the type of the matching activity field and stores it there. It then attaches a debouncing click
 * listener to twelve views, and every one forwards to target.onClick, so that method tells them
 * apart by view id. Those twelve views are also kept in this object's own fields. unbind may run
 * only once; it nulls the activity's fields and detaches those listeners.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.MyGridView;
import com.jalvilin.foldcity.widget.wheelview.WheelView;

public class CreateNewStoresActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; the constructor sets it and unbind nulls it, and unbind uses that null to
   * detect a second call.
   */
  private CreateNewStoresActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other eleven View fields below
   * serve the same purpose for their own views.
   */
  private View businessCategoryView;

  private View shopAddView;

  private View shopDeleteView;

  private View homepageAddView;

  private View homepageDeleteView;

  private View submitView;

  private View leftView;

  private View areaView;

  private View addressView;

  private View cancelView;

  private View confirmView;

  private View businessCategoryLayoutView;

  @UiThread
  public CreateNewStoresActivity_ViewBinding(CreateNewStoresActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNewStoresActivity_ViewBinding(final CreateNewStoresActivity target,
      View source) {
    this.target = target;

    // Scratch slot reused for each view that gets a listener, so one reference can be cast into a
    // field, saved for unbind and given the listener.
    View view;
    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.editText_shop_name, "field 'et_shopName'", EditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.textView_area, "field 'tv_area'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'tv_address'", TextView.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.editText_detail_address, "field 'et_detail_address'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'et_phone'", EditText.class);
    // Views that are both a field and a click target are fetched untyped first and then cast, so
    // the same View reference serves the field, the saved slot and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.editText_business_category, "field 'tv_business' and method 'onClick'");
    target.tv_business = Utils.castView(view, R.id.editText_business_category, "field 'tv_business'", TextView.class);
    businessCategoryView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, then hands the view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_recommendation = Utils.findRequiredViewAsType(source, R.id.editText_recommendation, "field 'et_recommendation'", EditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.editText_store_description, "field 'et_description'", EditText.class);
    target.iv_shopLogo = Utils.findRequiredViewAsType(source, R.id.imageView_shop_logo, "field 'iv_shopLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_shop_add, "field 'rl_shopAdd' and method 'onClick'");
    target.rl_shopAdd = Utils.castView(view, R.id.relativeLayout_shop_add, "field 'rl_shopAdd'", RelativeLayout.class);
    shopAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_logo_delete, "field 'iv_shopDelete' and method 'onClick'");
    target.iv_shopDelete = Utils.castView(view, R.id.imageView_logo_delete, "field 'iv_shopDelete'", ImageView.class);
    shopDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_zhuye = Utils.findRequiredViewAsType(source, R.id.imageView_homepage, "field 'iv_zhuye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_homepage_add, "field 'rl_homepageAdd' and method 'onClick'");
    target.rl_homepageAdd = Utils.castView(view, R.id.relativeLayout_homepage_add, "field 'rl_homepageAdd'", RelativeLayout.class);
    homepageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_homepage_delete, "field 'iv_homepageDelete' and method 'onClick'");
    target.iv_homepageDelete = Utils.castView(view, R.id.imageView_homepage_delete, "field 'iv_homepageDelete'", ImageView.class);
    homepageDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_sure_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.textView_sure_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address pop-up layout and its three wheel views are bound as plain fields with no
    // listeners here.
    target.ly_address_pop = Utils.findRequiredViewAsType(source, R.id.address_pop, "field 'ly_address_pop'", LinearLayout.class);
    target.idProvince = Utils.findRequiredViewAsType(source, R.id.id_province, "field 'idProvince'", WheelView.class);
    target.idCity = Utils.findRequiredViewAsType(source, R.id.id_city, "field 'idCity'", WheelView.class);
    target.idDistrict = Utils.findRequiredViewAsType(source, R.id.id_district, "field 'idDistrict'", WheelView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.gridView_shop_image, "field 'myGridView'", MyGridView.class);
    // From here on the views are click targets only; no activity field receives them, so the saved
    // View field is the sole reference unbind has for removing the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_area, "method 'onClick'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and confirm go to the same target.onClick as every other click target, so any
    // difference between them rests on the view id passed in.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_business_category, "method 'onClick'");
    businessCategoryLayoutView = view;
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
    // Reading target into a local lets the method mark this binding cleared before nulling the
    // activity's fields; a second call finds null and throws IllegalStateException.
    CreateNewStoresActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; any activity code
    // that reads them after unbind sees null.
    target.tv_title = null;
    target.et_shopName = null;
    target.tv_area = null;
    target.tv_address = null;
    target.et_detail_address = null;
    target.et_phone = null;
    target.tv_business = null;
    target.et_recommendation = null;
    target.et_description = null;
    target.iv_shopLogo = null;
    target.rl_shopAdd = null;
    target.iv_shopDelete = null;
    target.iv_zhuye = null;
    target.rl_homepageAdd = null;
    target.iv_homepageDelete = null;
    target.tv_submit = null;
    target.ly_address_pop = null;
    target.idProvince = null;
    target.idCity = null;
    target.idDistrict = null;
    target.myGridView = null;

    // Each anonymous listener holds the activity through the captured target, so removing it cuts
    // that link from views that may outlive the activity; the saved reference is then nulled too.
    businessCategoryView.setOnClickListener(null);
    businessCategoryView = null;
    shopAddView.setOnClickListener(null);
    shopAddView = null;
    shopDeleteView.setOnClickListener(null);
    shopDeleteView = null;
    homepageAddView.setOnClickListener(null);
    homepageAddView = null;
    homepageDeleteView.setOnClickListener(null);
    homepageDeleteView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    businessCategoryLayoutView.setOnClickListener(null);
    businessCategoryLayoutView = null;
  }
}
