/*
 * Connects a MyRecommendAdapter.GroupItemViewHolder to the image and two text views of a group
 * row, and detaches them again. ButterKnife.bind in the holder's constructor finds this class by
 * its name; the constructor fills the holder's three fields from the inflated row, and unbind sets
 * them back to null.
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

public class MyRecommendAdapter$GroupItemViewHolder_ViewBinding implements Unbinder {
  private MyRecommendAdapter.GroupItemViewHolder target;

  @UiThread
  public MyRecommendAdapter$GroupItemViewHolder_ViewBinding(
      MyRecommendAdapter.GroupItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and puts
    // the quoted field name in its message.
    target.iv_title_image = Utils.findRequiredViewAsType(source, R.id.imageView_recommend_image, "field 'iv_title_image'", ImageView.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.textView_recommend_content, "field 'tv_title_content'", TextView.class);
    target.tv_title_number = Utils.findRequiredViewAsType(source, R.id.textView_recommend_number, "field 'tv_title_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommendAdapter.GroupItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_image = null;
    target.tv_title_content = null;
    target.tv_title_number = null;
  }
}
