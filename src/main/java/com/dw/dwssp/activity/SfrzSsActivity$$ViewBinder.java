/*
 * Binds the identity-appeal activity's views to its fields and later releases them. bind returns
 * an InnerUnbinder whose constructor does every lookup at once, so all eleven fields are set when
 * bind returns. unbind nulls the same eleven fields and drops the target, so a second unbind
 * throws.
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

public class SfrzSsActivity$$ViewBinder<T extends com.dw.dwssp.activity.SfrzSsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dw.dwssp.activity.SfrzSsActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call finds the id in source and casts it to the given class.
     * ButterKnife throws when the view is missing or of another type, and the quoted text names
     * the field in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.llLeftGoBack = finder.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
      target.xsjh = finder.findRequiredViewAsType(source, R.id.xsjh, "field 'xsjh'", MyEditText.class);
      target.xsjh_code = finder.findRequiredViewAsType(source, R.id.xsjh_code, "field 'xsjh_code'", MyEditText.class);
      target.get_verification_xcode = finder.findRequiredViewAsType(source, R.id.get_verification_xcode, "field 'get_verification_xcode'", Button.class);
      target.sfzzmPic = finder.findRequiredViewAsType(source, R.id.sfzzmPic, "field 'sfzzmPic'", ImageView.class);
      target.sfzsmPic = finder.findRequiredViewAsType(source, R.id.sfzsmPic, "field 'sfzsmPic'", ImageView.class);
      target.sfzhm = finder.findRequiredViewAsType(source, R.id.sfzhm, "field 'sfzhm'", MyEditText.class);
      target.xm = finder.findRequiredViewAsType(source, R.id.xm, "field 'xm'", MyEditText.class);
      // The ssyy field is found under the gzuserappeal_ms id, so renaming either the layout id or
      // the field means editing this line.
      target.ssyy = finder.findRequiredViewAsType(source, R.id.gzuserappeal_ms, "field 'ssyy'", MyEditText.class);
      target.structSelect = finder.findRequiredViewAsType(source, R.id.structSelect, "field 'structSelect'", MyEditText.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails loudly instead of passing
      // unnoticed.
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

      this.target = null;
    }
  }
}
