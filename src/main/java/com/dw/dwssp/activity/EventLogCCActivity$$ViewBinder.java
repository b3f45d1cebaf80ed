/*
 * Puts the copy-info screen's title bar, list and content text into the activity's fields by id,
 * and clears them on unbind. InnerUnbinder's constructor does the three lookups, so they finish
 * inside bind.
 */
package com.dw.dwssp.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.NoScrollListView;
import com.dw.dwssp.view.TitleBar;

public class EventLogCCActivity$$ViewBinder<T extends EventLogCCActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EventLogCCActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
      // contentTv is found under the id content; every lookup is required, so the layout must hold
      // all three ids.
      target.contentTv = finder.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.listView = null;
      target.contentTv = null;

      this.target = null;
    }
  }
}
