/*
 * Connects ExtractCoinActivity's annotated view fields and its click handler to the views in its
 * layout. The constructor looks up each required view and stores it in the activity's field. For
 * the six clickable ids, it installs a debouncing listener that forwards to target.onClick and
 * keeps the view so unbind can detach the listener. unbind clears the activity's view fields and
 * every listener, and throws if it is called a second time.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class ExtractCoinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private ExtractCoinActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity itself has no field for most
   * of these views.
   */
  private View ivRightView;
  private View ivLeftView;
  private View saoyisaoView;
  private View addressView;
  private View allView;
  private View sureView;

  @UiThread
  public ExtractCoinActivity_ViewBinding(ExtractCoinActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractCoinActivity_ViewBinding(final ExtractCoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    View view;
    // iv_right is both a field and a click target, so it is found once, cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // A DebouncingOnClickListener ignores a click that comes right after another click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_account = Utils.findRequiredViewAsType(source, R.id.textView_account, "field 'et_account'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.textView_extract_number, "field 'et_number'", EditText.class);
    target.tv_arrival = Utils.findRequiredViewAsType(source, R.id.textView_arrival_number, "field 'tv_arrival'", TextView.class);
    target.tv_number_dke = Utils.findRequiredViewAsType(source, R.id.textView_number_dke, "field 'tv_number_dke'", TextView.class);
    // Click-only views are found without a type check, because only onClick needs them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_saoyisao, "method 'onClick'");
    saoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_choose_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_choose_all, "method 'onClick'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_sure, "method 'onClick'");
    sureView = view;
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
    ExtractCoinActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_right = null;
    target.et_account = null;
    target.et_number = null;
    target.tv_arrival = null;
    target.tv_number_dke = null;

    // Removing each listener drops the closure that refers to the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    saoyisaoView.setOnClickListener(null);
    saoyisaoView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    allView.setOnClickListener(null);
    allView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
