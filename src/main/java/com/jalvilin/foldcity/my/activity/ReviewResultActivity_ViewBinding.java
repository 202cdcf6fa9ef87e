/*
 * Binds ReviewResultActivity's title, result icon, content text and reason text to its fields.
 * Clicks on the back arrow and on the confirm button go to the activity's onClick, which tells
 * them apart by view id. The two clickable views are kept so that unbind can detach their
 * listeners. unbind nulls the four fields and may run only once per binding.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class ReviewResultActivity_ViewBinding implements Unbinder {
  private ReviewResultActivity target;

  private View ivLeftView;

  private View tvSureView;

  @UiThread
  public ReviewResultActivity_ViewBinding(ReviewResultActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewResultActivity_ViewBinding(final ReviewResultActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    // The view under imageView_review_result must be an ImageView, or the lookup throws with the
    // quoted field name.
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.imageView_review_result, "field 'iv_result'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.texTView_result_content, "field 'tv_content'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.textView_result, "field 'tv_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field; only its View is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.textView_sure, "method 'onClick'");
    tvSureView = view;
    // The debouncing listener keeps a fast double tap from opening the resubmission screen twice.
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
    ReviewResultActivity target = this.target;
    // A second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_result = null;
    target.tv_content = null;
    target.tv_result = null;

    // Clearing the listeners drops the anonymous classes that still reference the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
