/*
 * Connects PublicEventSspGcFragment to its views: bind returns an InnerUnbinder. Its constructor
 * finds the xRecyclerView and emptyLayout views by id in the source and assigns them to the
 * fragment's package-visible fields. unbind sets both fields back to null.
 */
package com.dw.dwssp.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrenex.sylibrary.view.FEmptyView;

public class PublicEventSspGcFragment$$ViewBinder<T extends PublicEventSspGcFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new PublicEventSspGcFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublicEventSspGcFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", FEmptyView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled on the first unbind, so a second call throws and each binding is cleared
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerView = null;
      target.emptyLayout = null;

      this.target = null;
    }
  }
}
