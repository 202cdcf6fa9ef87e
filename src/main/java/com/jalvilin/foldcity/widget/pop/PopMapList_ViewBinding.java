/*
 * Binds PopMapList's RecyclerView from the popup layout and releases it on unbind. The lookup
 * throws if the id is missing or the view is not a RecyclerView.
 */
package com.jalvilin.foldcity.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class PopMapList_ViewBinding implements Unbinder {
  private PopMapList target;

  @UiThread
  public PopMapList_ViewBinding(PopMapList target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.popup_window_layout_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopMapList target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
