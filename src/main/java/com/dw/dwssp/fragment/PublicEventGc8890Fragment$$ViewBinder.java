/*
 * Looks up the fragment's recycler view and empty-state view in the given source and stores them
 * in its fields. bind() does this at once by building an InnerUnbinder, which keeps the target so
 * that unbind() can clear those fields later.
 */
package com.dw.dwssp.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrenex.sylibrary.view.FEmptyView;

public class PublicEventGc8890Fragment$$ViewBinder<T extends PublicEventGc8890Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublicEventGc8890Fragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent or the view is of another class, and the
      // quoted field name goes into that error.
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", FEmptyView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerView = null;
      target.emptyLayout = null;

      this.target = null;
    }
  }
}
