/*
 * Finds the recycler view and the empty-state view of the event list fragment in the given source
 * and assigns them to its fields. bind() does this immediately by creating an InnerUnbinder, which
 * holds the target until unbind() clears them.
 */
package com.dw.dwssp.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrenex.sylibrary.view.FEmptyView;

public class PublicEventGcFragment$$ViewBinder<T extends PublicEventGcFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublicEventGcFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the id is missing or the view has another class; the quoted field
      // name is used in that error.
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", FEmptyView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind() twice throws here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerView = null;
      target.emptyLayout = null;

      this.target = null;
    }
  }
}
