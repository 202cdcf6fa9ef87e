/*
 * Binds the SubmitQualificationsActivity's views to its fields and sends clicks on twelve views to
 * its single onClick(View) method; unbind undoes all of it. The constructor looks up each id under
 * a root view and assigns typed fields on the activity. It also keeps every clickable view in a
 * private field so unbind can detach that view's listener later. The activity's fields are valid
 * only between construction and unbind, and unbind may run only once.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.CountDownTextView;

public class SubmitQualificationsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private SubmitQualificationsActivity target;

  /**
   * Each view field below holds one view that was given a click listener. It is kept only so
   * unbind can remove that listener and drop the reference.
   */
  private View view2131231033;

  private View view2131230949;

  private View view2131230800;

  private View view2131230948;

  private View view2131230799;

  private View view2131230835;

  private View view2131230798;

  private View view2131231562;

  private View view2131231473;

  private View view2131231030;

  private View view2131230860;

  private View view2131231259;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   * Otherwise the required lookups do not find their ids and throw.
   */
  @UiThread
  public SubmitQualificationsActivity_ViewBinding(SubmitQualificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitQualificationsActivity_ViewBinding(final SubmitQualificationsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view is not of the given type. A layout change that drops or retypes a view
    // therefore fails here, at bind time, rather than later with a null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    // When a view has both a field and a click handler, it is found once and then cast separately,
    // so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131231033 = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks until it
    // re-enables itself on the main thread, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onClick with the tapped view, so the activity must
        // tell the views apart by id.
        target.onClick(p0);
      }
    });
    // ly_card is bound to the id_card_scroll id as a LinearLayout. If the view at that id is of
    // another type, the cast check throws.
    target.ly_card = Utils.findRequiredViewAsType(source, R.id.id_card_scroll, "field 'ly_card'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_card_positive, "field 'idCardPositive' and method 'onClick'");
    target.idCardPositive = Utils.castView(view, R.id.id_card_positive, "field 'idCardPositive'", ImageView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_id_card_positive, "field 'addIdCardPositive' and method 'onClick'");
    target.addIdCardPositive = Utils.castView(view, R.id.add_id_card_positive, "field 'addIdCardPositive'", LinearLayout.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_negative, "field 'idCardNegative' and method 'onClick'");
    target.idCardNegative = Utils.castView(view, R.id.id_card_negative, "field 'idCardNegative'", ImageView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_id_card_negative, "field 'addIdCardNegative' and method 'onClick'");
    target.addIdCardNegative = Utils.castView(view, R.id.add_id_card_negative, "field 'addIdCardNegative'", LinearLayout.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license_img, "field 'businessLicenseImg' and method 'onClick'");
    target.businessLicenseImg = Utils.castView(view, R.id.business_license_img, "field 'businessLicenseImg'", ImageView.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_business_license, "field 'addBusinessLicense' and method 'onClick'");
    target.addBusinessLicense = Utils.castView(view, R.id.add_business_license, "field 'addBusinessLicense'", LinearLayout.class);
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and code inputs only get fields, with no click handling.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.input_verification_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'getVerificationCode' and method 'onClick'");
    // CountDownTextView is the project's own widget. The cast fails unless the layout's view at
    // this id is that type or a subclass of it.
    target.getVerificationCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'getVerificationCode'", CountDownTextView.class);
    view2131231562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_return_proportion, "field 'tv_propotion' and method 'onClick'");
    target.tv_propotion = Utils.castView(view, R.id.textView_return_proportion, "field 'tv_propotion'", TextView.class);
    view2131231473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // iv_left, create_new_stores and return_rules only get a listener. The activity has no field
    // for them, so the private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_new_stores, "method 'onClick'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_rules, "method 'onClick'");
    view2131231259 = view;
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
    // Copies target to a local and nulls the field before anything else, so a repeated call hits
    // the null check and throws instead of clearing twice.
    SubmitQualificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor so the activity no longer holds its views.
    // Code that reads these fields after unbind gets null.
    target.tv_title = null;
    target.iv_right = null;
    target.ly_card = null;
    target.idCardPositive = null;
    target.addIdCardPositive = null;
    target.idCardNegative = null;
    target.addIdCardNegative = null;
    target.businessLicenseImg = null;
    target.addBusinessLicense = null;
    target.et_phone = null;
    target.et_code = null;
    target.getVerificationCode = null;
    target.tv_propotion = null;
    target.mScrollView = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which captures target.
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
    view2131231473.setOnClickListener(null);
    view2131231473 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
  }
}
