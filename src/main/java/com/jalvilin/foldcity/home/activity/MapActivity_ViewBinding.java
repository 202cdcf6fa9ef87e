/*
 * The constructors fill all five fields and attach both click listeners in one pass, then keep the
 * two clickable views so unbind can detach them later. The one-argument constructor searches the
 * activity's whole window. The two-argument one takes any root view. unbind empties the fields and
 * listeners, and it works only once per binding.
 */
package com.jalvilin.foldcity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalvilin.foldcity.R;

/**
 * Binds the shop list bar, search box, map, centre mark and locate button to MapActivity's fields,
 * and routes the back and locate clicks to its onClick.
 */
public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * The locate button, kept only so unbind can remove the listener set on it.
   */
  private View view7f0c008e;

  /**
   * The back button, kept for the same reason; the activity has no field for it.
   */
  private View view7f0c008b;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // The decor view covers the whole window. Each required lookup throws if its id is missing, so
    // this must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.mFoodList = Utils.findRequiredViewAsType(source, R.id.act_map_food_list, "field 'mFoodList'", LinearLayout.class);
    target.mapSearch = Utils.findRequiredViewAsType(source, R.id.act_map_search, "field 'mapSearch'", EditText.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mapMark = Utils.findRequiredViewAsType(source, R.id.map_mark, "field 'mapMark'", ImageView.class);
    // A single lookup serves both the field and the click. The description string names both so
    // that an error message points at either use.
    view = Utils.findRequiredView(source, R.id.act_map_location, "field 'mMapLocation' and method 'onClick'");
    target.mMapLocation = Utils.castView(view, R.id.act_map_location, "field 'mMapLocation'", ImageView.class);
    view7f0c008e = view;
    // The debouncing listener drops a second click that arrives before the first one has gone back
    // through the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button fills no field; it is looked up only to route its click.
    view = Utils.findRequiredView(source, R.id.act_map_back, "method 'onClick'");
    view7f0c008b = view;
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
    MapActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoodList = null;
    target.mapSearch = null;
    target.mapView = null;
    target.mapMark = null;
    target.mMapLocation = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer keep the activity reachable.
    view7f0c008e.setOnClickListener(null);
    view7f0c008e = null;
    view7f0c008b.setOnClickListener(null);
    view7f0c008b = null;
  }
}
