/*
 * Binds three views of the list screen to SsListActivity's fields, then clears them again. bind
 * hands the work to InnerUnbinder, whose constructor does every lookup; unbind may run only once.
 */
package com.dw.dwssp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrenex.sylibrary.view.FEmptyView;

public class SsListActivity$$ViewBinder<T extends SsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SsListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the view by id in source and casts it to the given class; a missing view
      // fails here, and the quoted field name goes into the error.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", FEmptyView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the fields were already cleared, so a second unbind throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.xRecyclerView = null;
      target.emptyLayout = null;

      this.target = null;
    }
  }
}
