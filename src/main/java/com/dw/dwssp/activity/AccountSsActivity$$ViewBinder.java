/*
 * Binds the views of the AccountSsActivity layout onto that activity's package-visible fields, and
 * clears them again. bind passes the target, finder and source to an InnerUnbinder. Its
 * constructor looks up each view by resource id and expected class and assigns it to the matching
 * field. The returned Unbinder's unbind nulls the same fields and then its own target reference,
 * so only the first unbind call succeeds.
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

public class AccountSsActivity$$ViewBinder<T extends com.dw.dwssp.activity.AccountSsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dw.dwssp.activity.AccountSsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: findRequiredViewAsType fails if the id is missing from the source
      // or the view is not of the given class, and the quoted text names the field in that failure
      // message.
      target.llLeftGoBack = finder.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
      target.xsjh = finder.findRequiredViewAsType(source, R.id.xsjh, "field 'xsjh'", MyEditText.class);
      target.xsjh_code = finder.findRequiredViewAsType(source, R.id.xsjh_code, "field 'xsjh_code'", MyEditText.class);
      target.get_verification_xcode = finder.findRequiredViewAsType(source, R.id.get_verification_xcode, "field 'get_verification_xcode'", Button.class);
      target.sfzzmPic = finder.findRequiredViewAsType(source, R.id.sfzzmPic, "field 'sfzzmPic'", ImageView.class);
      target.sfzsmPic = finder.findRequiredViewAsType(source, R.id.sfzsmPic, "field 'sfzsmPic'", ImageView.class);
      target.sfzhm = finder.findRequiredViewAsType(source, R.id.sfzhm, "field 'sfzhm'", MyEditText.class);
      target.xm = finder.findRequiredViewAsType(source, R.id.xm, "field 'xm'", MyEditText.class);
      // ssyy is bound to the view whose id is gzuserappeal_ms, not to an id matching its own field
      // name.
      target.ssyy = finder.findRequiredViewAsType(source, R.id.gzuserappeal_ms, "field 'ssyy'", MyEditText.class);
      target.structSelect = finder.findRequiredViewAsType(source, R.id.structSelect, "field 'structSelect'", MyEditText.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llLeftGoBack = null;
      target.xsjh = null;
      target.xsjh_code = null;
      target.get_verification_xcode = null;
      target.sfzzmPic = null;
      target.sfzsmPic = null;
      target.sfzhm = null;
      target.xm = null;
      target.ssyy = null;
      target.structSelect = null;
      target.submit_btn = null;

      // Dropping the reference releases the activity, and any later call then hits the check
      // above.
      this.target = null;
    }
  }
}
