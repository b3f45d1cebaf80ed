/*
 * Binds the eight view fields of ZjhmChangeFromSsActivity to views found by resource id in the
 * given source, and clears them again. bind hands the work to an InnerUnbinder, whose constructor
 * does every lookup at once and keeps the target so that unbind can null the same fields later.
 * Each lookup is a required one, so a missing id or a wrong view type fails during binding.
 */
package com.dw.dwssp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.MyEditText;

public class ZjhmChangeFromSsActivity$$ViewBinder<T extends com.dw.dwssp.activity.ZjhmChangeFromSsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dw.dwssp.activity.ZjhmChangeFromSsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.llLeftGoBack = finder.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
      target.sfzzmPic = finder.findRequiredViewAsType(source, R.id.sfzzmPic, "field 'sfzzmPic'", ImageView.class);
      target.sfzsmPic = finder.findRequiredViewAsType(source, R.id.sfzsmPic, "field 'sfzsmPic'", ImageView.class);
      target.sfzhm = finder.findRequiredViewAsType(source, R.id.sfzhm, "field 'sfzhm'", MyEditText.class);
      target.xm = finder.findRequiredViewAsType(source, R.id.xm, "field 'xm'", MyEditText.class);
      // The field ssyy is looked up under the id gzuserappeal_ms, so field name and id differ
      // here; the quoted text only names the field in error messages.
      target.ssyy = finder.findRequiredViewAsType(source, R.id.gzuserappeal_ms, "field 'ssyy'", MyEditText.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
      target.sqjl = finder.findRequiredViewAsType(source, R.id.sqjl, "field 'sqjl'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind works once: the first call clears the target reference, so a second call throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llLeftGoBack = null;
      target.sfzzmPic = null;
      target.sfzsmPic = null;
      target.sfzhm = null;
      target.xm = null;
      target.ssyy = null;
      target.submit_btn = null;
      target.sqjl = null;

      // Dropping the target last means a failure while nulling fields leaves the unbinder still
      // usable for another attempt.
      this.target = null;
    }
  }
}
