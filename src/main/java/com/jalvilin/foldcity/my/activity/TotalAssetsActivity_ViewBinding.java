/*
 * Binds six text-view fields of TotalAssetsActivity and attaches click listeners to five views,
 * each passing the tapped view to onClick, which picks the action by view id. tv_right is both a
 * field and a click target. iv_left and the three asset action views are click-only. unbind clears
 * the fields and listeners, and a second call throws.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class TotalAssetsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null to mark the bindings as cleared.
   */
  private TotalAssetsActivity target;

  /**
   * Each view field holds one clickable view only so that unbind can remove its listener and drop
   * the reference.
   */
  private View view2131231571;

  private View view2131231030;

  private View view2131231362;

  private View view2131231363;

  private View view2131231366;

  @UiThread
  public TotalAssetsActivity_ViewBinding(TotalAssetsActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalAssetsActivity_ViewBinding(final TotalAssetsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has the wrong type, so layout mismatches fail at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    // tv_right is found once, cast for the field, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131231571 = view;
    // The debouncing listener forwards one click and ignores more until it re-enables on the main
    // thread, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.textView_assets_number, "field 'tv_number'", TextView.class);
    target.tv_usd = Utils.findRequiredViewAsType(source, R.id.textView_usd, "field 'tv_usd'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.textView_income_number, "field 'tv_income'", TextView.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.textView_prompt, "field 'tv_prompt'", TextView.class);
    // The back view and the coin, extract and transfer views have no activity field; only the
    // private fields here keep them for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_assets_coin, "method 'onClick'");
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_assets_extract, "method 'onClick'");
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_assets_transfer, "method 'onClick'");
    view2131231366 = view;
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
    // Reads target into a local, then nulls the field first, so a repeated unbind fails the null
    // check instead of clearing again.
    TotalAssetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor. The activity must not read these views after
    // unbind.
    target.tv_title = null;
    target.tv_right = null;
    target.tv_number = null;
    target.tv_usd = null;
    target.tv_income = null;
    target.tv_prompt = null;

    // Removing each listener breaks the chain from the view to the activity held by the anonymous
    // listener.
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
  }
}
