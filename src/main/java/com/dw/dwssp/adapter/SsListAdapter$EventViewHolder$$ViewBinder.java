/*
 * Looks up the status, time and type text views and the row container of an appeal row by resource
 * id, and stores them in the holder. The unbinder returned by bind nulls the four fields. Each
 * lookup is required, so a missing id or a different widget type fails at bind time with the
 * quoted field name.
 */
package com.dw.dwssp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class SsListAdapter$EventViewHolder$$ViewBinder<T extends SsListAdapter.EventViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SsListAdapter.EventViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.shzt = finder.findRequiredViewAsType(source, R.id.shzt, "field 'shzt'", TextView.class);
      target.sssj = finder.findRequiredViewAsType(source, R.id.sssj, "field 'sssj'", TextView.class);
      target.xxlx = finder.findRequiredViewAsType(source, R.id.xxlx, "field 'xxlx'", TextView.class);
      target.itemLayout = finder.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Only the first unbind succeeds, since it clears target and later calls throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.shzt = null;
      target.sssj = null;
      target.xxlx = null;
      target.itemLayout = null;

      this.target = null;
    }
  }
}
