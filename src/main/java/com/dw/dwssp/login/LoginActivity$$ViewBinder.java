/*
 * ButterKnife binder for LoginActivity. bind looks up five required views by id in source, casts
 * each to its field type and assigns it to the activity. unbind clears those fields and the held
 * target. findRequiredViewAsType fails at bind time if an id is missing or the view has another
 * type.
 */
package com.dw.dwssp.login;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind returns a new unbinder that holds the target, so unbind can later clear its
    // fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.loginPhone = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
      target.loginPassword = finder.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
      target.loginBtn = finder.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", TextView.class);
      target.loginRegister = finder.findRequiredViewAsType(source, R.id.login_register, "field 'loginRegister'", TextView.class);
      target.loginSs = finder.findRequiredViewAsType(source, R.id.login_ss, "field 'loginSs'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.loginPhone = null;
      target.loginPassword = null;
      target.loginBtn = null;
      target.loginRegister = null;
      target.loginSs = null;

      this.target = null;
    }
  }
}
