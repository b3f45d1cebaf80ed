/*
 * Binds eight view fields of the activity to views found by id in the given source, and clears
 * them again later. bind creates an InnerUnbinder whose constructor does every lookup. That
 * unbinder keeps the target until unbind nulls the same fields.
 */
package com.dw.dwssp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.MyEditText;

/**
 * bind returns an unbinder that has already assigned every field, so the caller's only later step
 * is unbind.
 */
public class FkdjActivity$$ViewBinder<T extends FkdjActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FkdjActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses Butter Knife's required variant, which throws if the id is absent or the
     * view is not of the given class; the quoted field text names the field in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.cjsj = finder.findRequiredViewAsType(source, R.id.cjsj, "field 'cjsj'", TextView.class);
      target.zzdw_name = finder.findRequiredViewAsType(source, R.id.zzdw_name, "field 'zzdw_name'", TextView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", MyEditText.class);
      target.tw = finder.findRequiredViewAsType(source, R.id.tw, "field 'tw'", MyEditText.class);
      target.info = finder.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
      target.xcmzt = finder.findRequiredViewAsType(source, R.id.xcmzt, "field 'xcmzt'", RadioGroup.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
      target.llLeftGoBack = finder.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call reaches this throw instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cjsj = null;
      target.zzdw_name = null;
      target.name = null;
      target.tw = null;
      target.info = null;
      target.xcmzt = null;
      target.submit_btn = null;
      target.llLeftGoBack = null;

      this.target = null;
    }
  }
}
