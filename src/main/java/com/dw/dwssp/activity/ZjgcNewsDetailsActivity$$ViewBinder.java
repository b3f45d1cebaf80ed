/*
 * Binds the details screen's views: bind returns an InnerUnbinder whose constructor finds the
 * title bar, the title and info text views and the content WebView in source and stores them in
 * the activity's fields; unbind sets them back to null.
 */
package com.dw.dwssp.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;

public class ZjgcNewsDetailsActivity$$ViewBinder<T extends ZjgcNewsDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZjgcNewsDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType requires each id to be present in the layout with the given type;
      // the quoted field name appears in the error it raises otherwise.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.newsTitle = finder.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
      target.newsInfo = finder.findRequiredViewAsType(source, R.id.news_info, "field 'newsInfo'", TextView.class);
      target.newsContent = finder.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", WebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding twice is rejected: after the first unbind, target is null and this line throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.newsTitle = null;
      target.newsInfo = null;
      target.newsContent = null;

      this.target = null;
    }
  }
}
