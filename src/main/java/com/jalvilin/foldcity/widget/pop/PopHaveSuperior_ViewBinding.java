/*
 * Fills PopHaveSuperior's three bound fields from the popup layout and nulls them on unbind.
 * ButterKnife.bind creates this binder, and each lookup throws if the id is missing or the view
 * has another type.
 */
package com.jalvilin.foldcity.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvilin.foldcity.R;

public class PopHaveSuperior_ViewBinding implements Unbinder {
  private PopHaveSuperior target;

  @UiThread
  public PopHaveSuperior_ViewBinding(PopHaveSuperior target, View source) {
    this.target = target;

    target.tv_code = Utils.findRequiredViewAsType(source, R.id.textView_superior_code, "field 'tv_code'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.textView_superior_time, "field 'tv_time'", TextView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.imageView_my_head, "field 'rv_image'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopHaveSuperior target = this.target;
    // A second unbind throws because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_code = null;
    target.tv_time = null;
    target.rv_image = null;
  }
}
