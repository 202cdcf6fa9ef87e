/*
 * Connects a MyCommentAdapter.ViewHolder to the views of one inflated comment row: the constructor
 * looks up each child by its layout id and stores it in the matching holder field, and unbind
 * later drops all of those references. The constructor runs first, and unbind works only once per
 * instance because it clears its target.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.StarView;

public class MyCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommentAdapter.ViewHolder target;

  @UiThread
  public MyCommentAdapter$ViewHolder_ViewBinding(MyCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.imageView_comment_phone, "field 'iv_comment'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.textView_message_content, "field 'tv_content'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.textView_add_message, "field 'tv_add'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.textView_user_type, "field 'tv_type'", TextView.class);
    target.ly_reply = Utils.findRequiredViewAsType(source, R.id.linearLayout_reply, "field 'ly_reply'", LinearLayout.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", StarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the nulling steps, so a second
    // call fails at the check with IllegalStateException instead of touching the holder again.
    MyCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_comment = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_add = null;
    target.tv_type = null;
    target.ly_reply = null;
    target.star = null;
  }
}
