/*
 * Binds SearchBLJLActivity's record list, title text, back-button container and empty-state view
 * by id. Each missing or mistyped view stops binding with the quoted field name, and unbind nulls
 * all four.
 */
package com.dw.dwssp.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrenex.sylibrary.view.FEmptyView;

public class SearchBLJLActivity$$ViewBinder<T extends SearchBLJLActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchBLJLActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The XRecyclerView supplies the refresh and load-more callbacks that the activity uses for
      // paging.
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.backBtn = finder.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", LinearLayout.class);
      // FEmptyView shows the no-data and network-error layouts over the list.
      target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", FEmptyView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the target is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerView = null;
      target.title = null;
      target.backBtn = null;
      target.emptyLayout = null;

      this.target = null;
    }
  }
}
