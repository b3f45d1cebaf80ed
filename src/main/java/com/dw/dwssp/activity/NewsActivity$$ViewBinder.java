/*
 * Binds the two annotated view fields of a NewsActivity to views found by id in the given source,
 * and clears them again when unbind is called.
 */
package com.dw.dwssp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at bind time if the id is missing or the view is not of the named type,
      // and the quoted field name labels that failure.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.xRecyclerView = null;

      this.target = null;
    }
  }
}
