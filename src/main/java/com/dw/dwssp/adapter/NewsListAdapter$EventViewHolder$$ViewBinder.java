/*
 * Fills the seven view fields of a news row from the inflated row by resource id, and fails with
 * the quoted field name if one is missing. The returned unbinder nulls the same fields. Both news
 * row layouts go through this binder, so each must contain all seven ids, including the image view
 * that text-only rows hide.
 */
package com.dw.dwssp.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class NewsListAdapter$EventViewHolder$$ViewBinder<T extends NewsListAdapter.EventViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsListAdapter.EventViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup also casts to the given class, so an id attached to a different widget type
      // fails here rather than later.
      target.newsImage = finder.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
      target.titleTv = finder.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
      target.contentTv = finder.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
      target.dateTV = finder.findRequiredViewAsType(source, R.id.date, "field 'dateTV'", TextView.class);
      target.hasVideo = finder.findRequiredViewAsType(source, R.id.hasVideo, "field 'hasVideo'", ImageView.class);
      target.fromWhereTv = finder.findRequiredViewAsType(source, R.id.from_where, "field 'fromWhereTv'", TextView.class);
      target.itemLayout = finder.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared at the end, so only the first unbind succeeds and later calls throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.newsImage = null;
      target.titleTv = null;
      target.contentTv = null;
      target.dateTV = null;
      target.hasVideo = null;
      target.fromWhereTv = null;
      target.itemLayout = null;

      this.target = null;
    }
  }
}
