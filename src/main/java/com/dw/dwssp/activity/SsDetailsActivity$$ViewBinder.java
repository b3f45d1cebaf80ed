/*
 * Binds eight views of the SsDetailsActivity layout into its fields with ButterKnife: a TitleBar,
 * five TextViews and two ImageViews. No click listeners are attached here, so the unbinder keeps
 * no view references of its own. unbind only nulls the fields and the target.
 */
package com.dw.dwssp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;

public class SsDetailsActivity$$ViewBinder<T extends SsDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SsDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType both looks up the id and checks the view's class. Either failure
      // stops the bind with the given field description.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.oldname = finder.findRequiredViewAsType(source, R.id.oldname, "field 'oldname'", TextView.class);
      target.oldzjhm = finder.findRequiredViewAsType(source, R.id.oldzjhm, "field 'oldzjhm'", TextView.class);
      target.zjhm = finder.findRequiredViewAsType(source, R.id.zjhm, "field 'zjhm'", TextView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.ssyy = finder.findRequiredViewAsType(source, R.id.ssyy, "field 'ssyy'", TextView.class);
      target.sfzzm = finder.findRequiredViewAsType(source, R.id.sfzzm, "field 'sfzzm'", ImageView.class);
      target.sfzfm = finder.findRequiredViewAsType(source, R.id.sfzfm, "field 'sfzfm'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field keeps the activity from holding views after unbinding.
      target.titleBar = null;
      target.oldname = null;
      target.oldzjhm = null;
      target.zjhm = null;
      target.name = null;
      target.ssyy = null;
      target.sfzzm = null;
      target.sfzfm = null;

      // Clearing target makes any later unbind call throw.
      this.target = null;
    }
  }
}
