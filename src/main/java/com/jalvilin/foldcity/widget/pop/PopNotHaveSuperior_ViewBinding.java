/*
 * Binding for PopNotHaveSuperior. The constructor looks up the code input and the confirm label by
 * id in the source view and stores them in the target's fields, failing at once if either is
 * missing or mistyped. unbind clears both fields and throws if the bindings were already cleared.
 */
package com.jalvilin.foldcity.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class PopNotHaveSuperior_ViewBinding implements Unbinder {
  private PopNotHaveSuperior target;

  @UiThread
  public PopNotHaveSuperior_ViewBinding(PopNotHaveSuperior target, View source) {
    this.target = target;

    target.et_code = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'et_code'", EditText.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.textView_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopNotHaveSuperior target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.tv_sure = null;
  }
}
