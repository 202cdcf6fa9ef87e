/*
 * Connects a PhotoListAdapter.ViewHolder to its image and root layout when the holder calls
 * ButterKnife.bind, and sets both to null in unbind.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class PhotoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoListAdapter.ViewHolder target;

  @UiThread
  public PhotoListAdapter$ViewHolder_ViewBinding(PhotoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.adapter_photo_list_image, "field 'mImage'", ImageView.class);
    // The holder's own itemView field hides RecyclerView.ViewHolder.itemView, so this assigns the
    // RelativeLayout field. Both photo layouts need these two ids, or building any holder throws.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.adapter_photo_list, "field 'itemView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.itemView = null;
  }
}
