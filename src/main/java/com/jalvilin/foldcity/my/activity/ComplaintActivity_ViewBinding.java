/*
 * Binds a ComplaintActivity to its views. Six fields are filled, among them the radio group and
 * its three buttons. Clicks on the left icon and the submit text go to the activity's onClick.
 * unbind clears those fields, removes the two listeners, and throws if the binding was already
 * cleared.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  /**
   * Kept only so unbind can detach the listeners, because neither view has a field on the
   * activity.
   */
  private View view2131231030;

  private View view2131231498;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // The decor view covers the whole window, so ids are found wherever the activity's layout
    // places them.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    target.rbLanguage = Utils.findRequiredViewAsType(source, R.id.rb_language, "field 'rbLanguage'", RadioButton.class);
    target.rbReview = Utils.findRequiredViewAsType(source, R.id.rb_review, "field 'rbReview'", RadioButton.class);
    target.rbNotReal = Utils.findRequiredViewAsType(source, R.id.rb_message_not_real, "field 'rbNotReal'", RadioButton.class);
    // Only the field is bound for the group. Its checked-change listener is set by the activity
    // itself, and unbind leaves that listener in place.
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.editText_remarks, "field 'et_remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing submit view throws here with the quoted description, before any listener is set on
    // it.
    view = Utils.findRequiredView(source, R.id.textView_subject, "method 'onClick'");
    view2131231498 = view;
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
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.rbLanguage = null;
    target.rbReview = null;
    target.rbNotReal = null;
    target.rgMain = null;
    target.et_remarks = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
  }
}
