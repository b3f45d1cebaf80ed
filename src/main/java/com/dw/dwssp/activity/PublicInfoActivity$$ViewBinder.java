/*
 * Binds PublicInfoActivity's title bar and seven text views by id: the name, phone and ID-number
 * displays, and four tappable entries. Each lookup fails with the quoted field name if the view is
 * missing or of another type. Unbind nulls all eight fields and then the target.
 */
package com.dw.dwssp.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;

public class PublicInfoActivity$$ViewBinder<T extends PublicInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublicInfoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.infoName = finder.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
      target.infoPhone = finder.findRequiredViewAsType(source, R.id.info_phone, "field 'infoPhone'", TextView.class);
      target.infoZjhm = finder.findRequiredViewAsType(source, R.id.info_zjhm, "field 'infoZjhm'", TextView.class);
      // The four views from here on are the ones PublicInfoActivity.onClick dispatches on by id.
      target.infoPassword = finder.findRequiredViewAsType(source, R.id.info_password, "field 'infoPassword'", TextView.class);
      target.infoBindPhone = finder.findRequiredViewAsType(source, R.id.info_bind_phone, "field 'infoBindPhone'", TextView.class);
      target.infoPhoneSs = finder.findRequiredViewAsType(source, R.id.info_phone_ss, "field 'infoPhoneSs'", TextView.class);
      target.infoZjhmSs = finder.findRequiredViewAsType(source, R.id.info_zjhm_ss, "field 'infoZjhmSs'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Throws on a second unbind, since the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.infoName = null;
      target.infoPhone = null;
      target.infoZjhm = null;
      target.infoPassword = null;
      target.infoBindPhone = null;
      target.infoPhoneSs = null;
      target.infoZjhmSs = null;

      // After this the binder holds no reference to the activity.
      this.target = null;
    }
  }
}
