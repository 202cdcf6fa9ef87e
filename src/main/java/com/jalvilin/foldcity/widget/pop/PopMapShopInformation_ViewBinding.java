/*
 * Binding for PopMapShopInformation. The constructor looks up eight views by resource id inside
 * the source view and stores each one, cast to its declared type, in a package-visible field of
 * the target. unbind later clears those same fields. The constructor must run before the target
 * reads any of the fields, and unbind works only once per binding.
 */
package com.jalvilin.foldcity.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvilin.foldcity.R;

public class PopMapShopInformation_ViewBinding implements Unbinder {
  private PopMapShopInformation target;

  @UiThread
  public PopMapShopInformation_ViewBinding(PopMapShopInformation target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has another type,
    // and the quoted field name appears in that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'tv_name'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.textView_distance, "field 'tv_distance'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'tv_address'", TextView.class);
    target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_shop_star, "field 'rb_star'", RatingBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.textView_number_score, "field 'tv_score'", TextView.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.imageView_shop, "field 'rv_shop'", RoundedImageView.class);
    // The rl_all field is filled from the id linearLayout_transfer, so a layout change has to keep
    // that id on a RelativeLayout.
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.linearLayout_transfer, "field 'rl_all'", RelativeLayout.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.relativeLayout_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopMapShopInformation target = this.target;
    // Copying target into a local before nulling the member lets the fields still be cleared, and
    // a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the popup's views.
    target.tv_name = null;
    target.tv_distance = null;
    target.tv_address = null;
    target.rb_star = null;
    target.tv_score = null;
    target.rv_shop = null;
    target.rl_all = null;
    target.rl_item = null;
  }
}
