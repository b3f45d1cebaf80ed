/*
 * Butter Knife view binder for PhoneChangeFromSsActivity. bind hands back an InnerUnbinder whose
 * constructor finds every required view by resource id and writes it into the activity's
 * package-visible fields; unbind later nulls the same fields and drops the target, so each
 * unbinder can be used once.
 */
package com.dw.dwssp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.MyEditText;

public class PhoneChangeFromSsActivity$$ViewBinder<T extends PhoneChangeFromSsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All view lookups happen eagerly inside the unbinder's constructor, so bind fails at once if
    // source lacks one of the required views or it has an unexpected type.
    return new PhoneChangeFromSsActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PhoneChangeFromSsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.llLeftGoBack = finder.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
      target.xsjh = finder.findRequiredViewAsType(source, R.id.xsjh, "field 'xsjh'", MyEditText.class);
      target.xsjh_code = finder.findRequiredViewAsType(source, R.id.xsjh_code, "field 'xsjh_code'", MyEditText.class);
      target.get_verification_xcode = finder.findRequiredViewAsType(source, R.id.get_verification_xcode, "field 'get_verification_xcode'", Button.class);
      target.sfzzmPic = finder.findRequiredViewAsType(source, R.id.sfzzmPic, "field 'sfzzmPic'", ImageView.class);
      target.sfzsmPic = finder.findRequiredViewAsType(source, R.id.sfzsmPic, "field 'sfzsmPic'", ImageView.class);
      target.sfzhm = finder.findRequiredViewAsType(source, R.id.sfzhm, "field 'sfzhm'", MyEditText.class);
      // ssyy is looked up with R.id.gzuserappeal_ms; the quoted string only names the field in the
      // error raised when the view is missing.
      target.ssyy = finder.findRequiredViewAsType(source, R.id.gzuserappeal_ms, "field 'ssyy'", MyEditText.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is cleared at the end of the first call, a second unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llLeftGoBack = null;
      target.xsjh = null;
      target.xsjh_code = null;
      target.get_verification_xcode = null;
      target.sfzzmPic = null;
      target.sfzsmPic = null;
      target.sfzhm = null;
      target.ssyy = null;
      target.submit_btn = null;

      // Releasing the reference lets the activity be collected after unbinding and is what makes a
      // repeated unbind detectable above.
      this.target = null;
    }
  }
}
