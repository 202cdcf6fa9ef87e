/*
 * Attaches the eight view fields of a StoreCommentAdapter.ViewHolder to children of an inflated
 * comment row, looked up by resource id, and detaches them again. The constructor fills every
 * field at once, and ButterKnife's findRequiredViewAsType fails with an exception that names the
 * quoted field if a view is absent or of another type. unbind() nulls the same fields, and it can
 * run only once per binding.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.StarView;

public class StoreCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind(); a null here marks the bindings as already cleared.
   */
  private StoreCommentAdapter.ViewHolder target;

  @UiThread
  public StoreCommentAdapter$ViewHolder_ViewBinding(StoreCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.imageView_comment_phone, "field 'iv_comment'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'tv_name'", TextView.class);
    target.rb_start = Utils.findRequiredViewAsType(source, R.id.star, "field 'rb_start'", StarView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.textView_message_content, "field 'tv_content'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.textView_add_message, "field 'tv_add'", TextView.class);
    target.ly_reply = Utils.findRequiredViewAsType(source, R.id.linearLayout_reply, "field 'ly_reply'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.textView_user_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCommentAdapter.ViewHolder target = this.target;
    // A second unbind() call reaches this throw, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the holder is no longer referenced from here.
    this.target = null;

    target.iv_comment = null;
    target.tv_name = null;
    target.rb_start = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_add = null;
    target.ly_reply = null;
    target.tv_type = null;
  }
}
