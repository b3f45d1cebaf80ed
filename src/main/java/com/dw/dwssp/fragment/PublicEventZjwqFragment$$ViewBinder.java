/*
 * Binds and clears the two view fields of PublicEventZjwqFragment through ButterKnife's Finder.
 * bind returns an InnerUnbinder whose constructor looks up the recycler view and the empty-state
 * view by id in source and stores them on the target. unbind sets both fields and its own target
 * back to null.
 */
package com.dw.dwssp.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrenex.sylibrary.view.FEmptyView;

public class PublicEventZjwqFragment$$ViewBinder<T extends PublicEventZjwqFragment>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublicEventZjwqFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view has another type, and the
      // quoted field name appears in that error.
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", FEmptyView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // After the first unbind, target is null, so each InnerUnbinder can be unbound only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerView = null;
      target.emptyLayout = null;

      this.target = null;
    }
  }
}
