/*
 * Fills the six view fields of an AssetBreakdownAdapter.ViewHolder from its row view, and nulls
 * them again in unbind; this is the ButterKnife binding the holder's constructor triggers.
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

public class AssetBreakdownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssetBreakdownAdapter.ViewHolder target;

  @UiThread
  public AssetBreakdownAdapter$ViewHolder_ViewBinding(AssetBreakdownAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the row or the view has
    // another type, so a layout mismatch fails when the holder is created.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.imageView_entropy_image, "field 'iv_photo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_entropy_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.textView_entropy_type, "field 'tv_desc'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.textView_entropy_time, "field 'tv_time'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.textView_entropy_number, "field 'tv_number'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.textView_entropy_new_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetBreakdownAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the holder no longer references the row's views.
    target.iv_photo = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.tv_time = null;
    target.tv_number = null;
    target.tv_type = null;
  }
}
