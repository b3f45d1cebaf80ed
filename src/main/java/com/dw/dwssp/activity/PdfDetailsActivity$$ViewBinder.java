/*
 * Binds the five view fields of a PdfDetailsActivity, which are the title bar, two text views, a
 * loading text and a PDF view. Each is matched to a view found by id in the given source, and all
 * are nulled again on unbind.
 */
package com.dw.dwssp.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfDetailsActivity$$ViewBinder<T extends PdfDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PdfDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      // The field names differ from their ids here: titleTv is bound to R.id.title and authorTv to
      // R.id.author.
      target.titleTv = finder.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
      target.authorTv = finder.findRequiredViewAsType(source, R.id.author, "field 'authorTv'", TextView.class);
      target.loadText = finder.findRequiredViewAsType(source, R.id.loadText, "field 'loadText'", TextView.class);
      target.pdfView = finder.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call has already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.titleTv = null;
      target.authorTv = null;
      target.loadText = null;
      target.pdfView = null;

      this.target = null;
    }
  }
}
