/*
 * Connects the eight view fields of a CommentManagementAdapter.ViewHolder to the views in its
 * comment row, and releases them again in unbind. The constructor resolves every id up front, so a
 * layout missing one of them fails when the holder is built rather than later, during binding.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.StarView;

public class CommentManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentManagementAdapter.ViewHolder target;

  @UiThread
  public CommentManagementAdapter$ViewHolder_ViewBinding(CommentManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar is looked up as a RoundedImageView and the rating as a StarView; a view of
    // another class under that id makes the lookup throw.
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.imageView_comment_phone, "field 'iv_comment'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'tv_name'", TextView.class);
    target.rb_start = Utils.findRequiredViewAsType(source, R.id.star, "field 'rb_start'", StarView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.textView_message_content, "field 'tv_content'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.textView_reply_message, "field 'tv_reply'", TextView.class);
    // The complaint id is spelled texView_complaint_message here and in the holder's annotation,
    // so both must change together.
    target.tv_complaint = Utils.findRequiredViewAsType(source, R.id.texView_complaint_message, "field 'tv_complaint'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.textView_user_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentManagementAdapter.ViewHolder target = this.target;
    // Guards against double release: after the first unbind, target is null and a repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor bound, so the holder keeps no references to the
    // row's views.
    target.iv_comment = null;
    target.tv_name = null;
    target.rb_start = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_reply = null;
    target.tv_complaint = null;
    target.tv_type = null;
  }
}
