/*
 * Puts the phone-change screen's views into the activity's package-private fields by id, and
 * clears them again on unbind. bind passes the finder, target and source to InnerUnbinder, whose
 * constructor does every lookup, so all five fields are set as soon as bind returns; unbind nulls
 * the same five fields and drops the target.
 */
package com.dw.dwssp.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.MyEditText;
import com.dw.dwssp.view.TitleBar;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BindPhoneActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so the layout must contain every listed id; the quoted field name
      // is what a failed lookup reports.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.xsjh = finder.findRequiredViewAsType(source, R.id.xsjh, "field 'xsjh'", MyEditText.class);
      target.xsjh_code = finder.findRequiredViewAsType(source, R.id.xsjh_code, "field 'xsjh_code'", MyEditText.class);
      target.get_verification_xcode = finder.findRequiredViewAsType(source, R.id.get_verification_xcode, "field 'get_verification_xcode'", Button.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.xsjh = null;
      target.xsjh_code = null;
      target.get_verification_xcode = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
