/*
 * Binding for PopNewVersion. The constructor finds the content and update text views by id in the
 * source view and assigns them to the target's fields, throwing if either is missing or of another
 * type. unbind nulls both fields and throws if it is called a second time.
 */
package com.jalvilin.foldcity.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class PopNewVersion_ViewBinding implements Unbinder {
  private PopNewVersion target;

  @UiThread
  public PopNewVersion_ViewBinding(PopNewVersion target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'tv_content'", TextView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.textView_update, "field 'tv_update'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopNewVersion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_update = null;
  }
}
