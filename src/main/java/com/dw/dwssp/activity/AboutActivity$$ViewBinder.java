/*
 * Binds AboutActivity's title bar and list fields to their views by id, and clears them on unbind.
 * A missing or wrongly typed view makes binding fail, with the quoted field name in the error.
 */
package com.dw.dwssp.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.aboutList = finder.findRequiredViewAsType(source, R.id.about_list, "field 'aboutList'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.aboutList = null;

      // Dropping the target makes the check above fire on any later call.
      this.target = null;
    }
  }
}
