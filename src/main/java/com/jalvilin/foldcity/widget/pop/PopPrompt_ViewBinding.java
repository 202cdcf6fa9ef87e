/*
 * Binding for PopPrompt. The constructor finds the title, the left image and the confirm label by
 * resource id in the source view and assigns each to the target's field of the matching type,
 * throwing if one is absent or mistyped. unbind nulls all three fields and refuses to run twice.
 */
package com.jalvilin.foldcity.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class PopPrompt_ViewBinding implements Unbinder {
  private PopPrompt target;

  @UiThread
  public PopPrompt_ViewBinding(PopPrompt target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.imageView_my_left, "field 'iv_left'", ImageView.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.textView_sure_prompt, "field 'tv_bind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopPrompt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_left = null;
    target.tv_bind = null;
  }
}
