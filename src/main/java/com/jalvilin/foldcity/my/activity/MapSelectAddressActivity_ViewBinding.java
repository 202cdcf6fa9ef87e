/*
 * Binds the map screen's views and click targets to a MapSelectAddressActivity and releases them
 * again. The constructor fills five view fields on the target and wires three views so that a tap
 * on any of them calls target.onClick with the tapped view, which must therefore tell them apart
 * by id. The binding holds the target and the three clickable views until unbind, which may be
 * called only once.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalvilin.foldcity.R;

public class MapSelectAddressActivity_ViewBinding implements Unbinder {
  private MapSelectAddressActivity target;

  private View view2131230759;

  private View view2131230801;

  private View view2131230804;

  @UiThread
  public MapSelectAddressActivity_ViewBinding(MapSelectAddressActivity target) {
    // The one-argument form searches the window's decor view, so it only finds the views once the
    // activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSelectAddressActivity_ViewBinding(final MapSelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given class, so a layout change shows up here rather than as a null
    // later.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.addressMessage = Utils.findRequiredViewAsType(source, R.id.address_message, "field 'addressMessage'", TextView.class);
    target.mRecyclerLl = Utils.findRequiredViewAsType(source, R.id.map_recycler_ll, "field 'mRecyclerLl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_map_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mapSearch = Utils.findRequiredViewAsType(source, R.id.act_map_search, "field 'mapSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_map_back, "method 'onClick'");
    view2131230759 = view;
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_cancel, "method 'onClick'");
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_submit, "method 'onClick'");
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSelectAddressActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.addressMessage = null;
    target.mRecyclerLl = null;
    target.mRecyclerView = null;
    target.mapSearch = null;

    // Listeners are removed so the views no longer reach the target after unbind.
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
  }
}
