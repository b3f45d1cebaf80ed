/*
 * Binds the news list screen's views: bind creates an InnerUnbinder whose constructor looks up the
 * recycler view and title bar in source and assigns them to the activity's fields, and unbind
 * clears those fields again.
 */
package com.dw.dwssp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ZjgcNewsActivity$$ViewBinder<T extends ZjgcNewsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZjgcNewsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binder can be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerView = null;
      target.titleBar = null;

      this.target = null;
    }
  }
}
