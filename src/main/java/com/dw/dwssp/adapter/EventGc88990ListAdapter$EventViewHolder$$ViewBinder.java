/*
 * Binds each view field of an EventGc88990ListAdapter.EventViewHolder to the view with the
 * matching resource ID inside a row, and clears those fields again. bind does all its work through
 * the InnerUnbinder constructor, which looks up all fourteen views in source and stores them on
 * the target. The returned unbinder keeps the target so that unbind can later set every field to
 * null. unbind works once per bind.
 */
package com.dw.dwssp.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.NoScrollGridView;

public class EventGc88990ListAdapter$EventViewHolder$$ViewBinder<T extends EventGc88990ListAdapter.EventViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned object both fills the fields, during construction, and is the only handle for
    // clearing them later.
    return new InnerUnbinder(target, finder, source);
  }

  /**
   * Keeps the bound holder so unbind can reach the same fields; target becomes null once unbind
   * has run.
   */
  protected static class InnerUnbinder<T extends EventGc88990ListAdapter.EventViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup searches source for the resource ID and casts the view to the given class. The
      // quoted field name goes into the error raised when a required view is missing or has
      // another type.
      target.pic = finder.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
      target.pic1 = finder.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
      target.pic2 = finder.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
      target.head_pic = finder.findRequiredViewAsType(source, R.id.head_pic, "field 'head_pic'", ImageView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.sj = finder.findRequiredViewAsType(source, R.id.sj, "field 'sj'", TextView.class);
      target.contentTv = finder.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
      target.biaoqian = finder.findRequiredViewAsType(source, R.id.biaoqian, "field 'biaoqian'", NoScrollGridView.class);
      target.imgGridView = finder.findRequiredViewAsType(source, R.id.imgGridView, "field 'imgGridView'", NoScrollGridView.class);
      target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
      target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      target.zan = finder.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
      target.pinglun = finder.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", TextView.class);
      target.itemLayout = finder.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call fails here, because the first call set target to null as its last step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pic = null;
      target.pic1 = null;
      target.pic2 = null;
      target.head_pic = null;
      target.name = null;
      target.sj = null;
      target.contentTv = null;
      target.biaoqian = null;
      target.imgGridView = null;
      target.text = null;
      target.address = null;
      target.zan = null;
      target.pinglun = null;
      target.itemLayout = null;

      this.target = null;
    }
  }
}
