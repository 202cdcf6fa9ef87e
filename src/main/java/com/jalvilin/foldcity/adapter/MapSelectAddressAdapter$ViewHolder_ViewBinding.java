/*
 * Binds the two text views and the row layout of a MapSelectAddressAdapter holder by view id, and
 * clears them on unbind. The layout goes into the holder's own itemView field. That field hides
 * the base holder's itemView of the same name, so code that uses the subclass type reaches this
 * LinearLayout.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class MapSelectAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapSelectAddressAdapter.ViewHolder target;

  @UiThread
  public MapSelectAddressAdapter$ViewHolder_ViewBinding(MapSelectAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.addressName = Utils.findRequiredViewAsType(source, R.id.adapter_map_select_address_name, "field 'addressName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.adapter_map_select_address_address, "field 'mAddress'", TextView.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.adapter_map_select_address, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSelectAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.addressName = null;
    target.mAddress = null;
    target.itemView = null;
  }
}
