/*
 * Connects the registration activity's view fields to views in its layout by id, and clears them
 * again when unbinding. bind hands the work to InnerUnbinder, whose constructor looks up and
 * assigns every field at once. The same object later serves as the Unbinder that sets those fields
 * back to null. The fields are package-private in the activity, so this binder in the same package
 * can write them directly.
 */
package com.dw.dwssp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.MyEditText;

public class PublicRegisterActivity$$ViewBinder<T extends PublicRegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens in the constructor, so the returned Unbinder already has every field
    // assigned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublicRegisterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed: a missing id or a view of another class makes the
      // finder fail, naming the quoted field. The activity therefore never runs with only some of
      // these fields bound.
      target.llLeftGoBack = finder.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
      target.showInfo = finder.findRequiredViewAsType(source, R.id.showInfo, "field 'showInfo'", LinearLayout.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", MyEditText.class);
      target.xb = finder.findRequiredViewAsType(source, R.id.xb, "field 'xb'", MyEditText.class);
      target.structSelect = finder.findRequiredViewAsType(source, R.id.structSelect, "field 'structSelect'", MyEditText.class);
      target.idNumGet = finder.findRequiredViewAsType(source, R.id.idNumGet, "field 'idNumGet'", MyEditText.class);
      target.hjdz = finder.findRequiredViewAsType(source, R.id.hjdz, "field 'hjdz'", MyEditText.class);
      target.lxfs = finder.findRequiredViewAsType(source, R.id.lxfs, "field 'lxfs'", MyEditText.class);
      target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", MyEditText.class);
      target.pwd = finder.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", MyEditText.class);
      target.newpwd = finder.findRequiredViewAsType(source, R.id.newpwd, "field 'newpwd'", MyEditText.class);
      target.getVerificationCode = finder.findRequiredViewAsType(source, R.id.get_verification_code, "field 'getVerificationCode'", Button.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
      target.idCardImg = finder.findRequiredViewAsType(source, R.id.idCardImg, "field 'idCardImg'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llLeftGoBack = null;
      target.showInfo = null;
      target.name = null;
      target.xb = null;
      target.structSelect = null;
      target.idNumGet = null;
      target.hjdz = null;
      target.lxfs = null;
      target.code = null;
      target.pwd = null;
      target.newpwd = null;
      target.getVerificationCode = null;
      target.submit_btn = null;
      target.idCardImg = null;

      // Clearing target last is what makes the check above catch a repeated unbind.
      this.target = null;
    }
  }
}
