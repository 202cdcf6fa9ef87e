/*
 * Connects a MyRecommendAdapter.SubItemViewHolder to the five views of a second-level row, and
 * detaches them again. The constructor runs when the holder calls ButterKnife.bind and fills the
 * avatar, name, amount, type icon and type label; unbind clears the same fields.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class MyRecommendAdapter$SubItemViewHolder_ViewBinding implements Unbinder {
  private MyRecommendAdapter.SubItemViewHolder target;

  @UiThread
  public MyRecommendAdapter$SubItemViewHolder_ViewBinding(
      MyRecommendAdapter.SubItemViewHolder target, View source) {
    this.target = target;

    target.iv_content_image = Utils.findRequiredViewAsType(source, R.id.imageView_recommend_content_image, "field 'iv_content_image'", ImageView.class);
    target.tv_content_content = Utils.findRequiredViewAsType(source, R.id.textView_recommend_content_content, "field 'tv_content_content'", TextView.class);
    target.tv_content_number = Utils.findRequiredViewAsType(source, R.id.textView_recommend_content_number, "field 'tv_content_number'", TextView.class);
    // Both type views must also be in the sub row layout; a missing id makes
    // findRequiredViewAsType throw, so the holder is never built.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.imageView_type, "field 'iv_type'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommendAdapter.SubItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_content_image = null;
    target.tv_content_content = null;
    target.tv_content_number = null;
    target.iv_type = null;
    target.tv_type = null;
  }
}
