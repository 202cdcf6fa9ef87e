/*
 * Connects HomeItemActivity's fields and its onClick handler to the views in its layout, and later
 * undoes that link. The constructor looks up each required id under the source view and stores it
 * in the activity field. For the seven clickable ids it installs a debouncing listener that passes
 * the tapped view to target.onClick, and it keeps its own reference to each of those seven views.
 * unbind may run only once: it nulls the activity's fields, detaches the listeners through the
 * kept references and then drops them.
 */
package com.jalvilin.foldcity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class HomeItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; once it is null the bindings are gone, and a second unbind throws.
   */
  private HomeItemActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the six view
   * fields below.
   */
  private View ivRightView;

  private View zhinengView;

  private View juliView;

  private View renqiView;

  private View fanliView;

  private View ivLeftView;

  private View wantRecommendView;

  @UiThread
  public HomeItemActivity_ViewBinding(HomeItemActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must be present in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeItemActivity_ViewBinding(final HomeItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, instead of leaving the field null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops clicks that follow the previous one too quickly; each click
    // it accepts reaches onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_type = Utils.findRequiredViewAsType(source, R.id.linearLayout_item_type, "field 'ly_type'", LinearLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line_item, "field 'view_line'");
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_my_comment, "field 'mOrderRecyclerView'", PullLoadMoreRecyclerView.class);
    target.ly_no_date = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'ly_no_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textView_zhineng, "field 'tv_zhineng' and method 'onClick'");
    target.tv_zhineng = Utils.castView(view, R.id.textView_zhineng, "field 'tv_zhineng'", TextView.class);
    zhinengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_juli, "field 'tv_juli' and method 'onClick'");
    target.tv_juli = Utils.castView(view, R.id.textView_juli, "field 'tv_juli'", TextView.class);
    juliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_renqi, "field 'tv_renqi' and method 'onClick'");
    target.tv_renqi = Utils.castView(view, R.id.textView_renqi, "field 'tv_renqi'", TextView.class);
    renqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_fanli, "field 'tv_fanli' and method 'onClick'");
    target.tv_fanli = Utils.castView(view, R.id.textView_fanli, "field 'tv_fanli'", TextView.class);
    fanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_left and textView_want_recommend have no field in the activity; they are looked up only
    // to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_want_recommend, "method 'onClick'");
    wantRecommendView = view;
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
    HomeItemActivity target = this.target;
    // target is set to null just below, so a repeated unbind call fails here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_right = null;
    target.ly_type = null;
    target.view_line = null;
    target.mOrderRecyclerView = null;
    target.ly_no_date = null;
    target.tv_zhineng = null;
    target.tv_juli = null;
    target.tv_renqi = null;
    target.tv_fanli = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the unbound activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    zhinengView.setOnClickListener(null);
    zhinengView = null;
    juliView.setOnClickListener(null);
    juliView = null;
    renqiView.setOnClickListener(null);
    renqiView = null;
    fanliView.setOnClickListener(null);
    fanliView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    wantRecommendView.setOnClickListener(null);
    wantRecommendView = null;
  }
}
