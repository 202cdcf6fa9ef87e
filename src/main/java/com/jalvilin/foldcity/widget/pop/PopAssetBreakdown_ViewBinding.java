/*
 * Connects a PopAssetBreakdown to its layout. The constructor looks up seven required views under
 * source by id, each as its declared type, and stores them in the window's fields; unbind clears
 * the link and those fields.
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

public class PopAssetBreakdown_ViewBinding implements Unbinder {
  private PopAssetBreakdown target;

  @UiThread
  public PopAssetBreakdown_ViewBinding(PopAssetBreakdown target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name appears in the message.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.imageView_my_left, "field 'iv_left'", ImageView.class);
    target.tv_chongbi = Utils.findRequiredViewAsType(source, R.id.textView_fill_coin, "field 'tv_chongbi'", TextView.class);
    target.tv_tibi = Utils.findRequiredViewAsType(source, R.id.textView_extract_coin, "field 'tv_tibi'", TextView.class);
    target.tv_huazhuan = Utils.findRequiredViewAsType(source, R.id.textView_transfer, "field 'tv_huazhuan'", TextView.class);
    target.tv_zhichu = Utils.findRequiredViewAsType(source, R.id.textView_expenditure, "field 'tv_zhichu'", TextView.class);
    target.tv_shouru = Utils.findRequiredViewAsType(source, R.id.textView_shop_get, "field 'tv_shouru'", TextView.class);
    target.tv_pingtai = Utils.findRequiredViewAsType(source, R.id.texView_platform, "field 'tv_pingtai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopAssetBreakdown target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_chongbi = null;
    target.tv_tibi = null;
    target.tv_huazhuan = null;
    target.tv_zhichu = null;
    target.tv_shouru = null;
    target.tv_pingtai = null;
  }
}
