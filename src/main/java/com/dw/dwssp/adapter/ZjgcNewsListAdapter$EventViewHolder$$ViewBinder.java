/*
 * Binds and releases the three views of a news list row holder. The inner unbinder's constructor
 * looks up each view by id in the source and stores it on the holder, and unbind sets them back to
 * null.
 */
package com.dw.dwssp.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class ZjgcNewsListAdapter$EventViewHolder$$ViewBinder<T extends ZjgcNewsListAdapter.EventViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZjgcNewsListAdapter.EventViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing or the view has another class, and the quoted
      // field name goes into that error.
      target.newsImage = finder.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
      target.titleTv = finder.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
      target.itemLayout = finder.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first one set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.newsImage = null;
      target.titleTv = null;
      target.itemLayout = null;

      this.target = null;
    }
  }
}
