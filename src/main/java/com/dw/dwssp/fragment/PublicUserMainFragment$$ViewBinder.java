/*
 * Connects the fragment's view fields to the inflated layout and later disconnects them. bind
 * hands its work to an InnerUnbinder, whose constructor looks up fourteen views in source by id
 * and writes each into a field of the target fragment, so the fields are filled as soon as bind
 * returns. The returned Unbinder is the only way to clear them: unbind nulls every field it set
 * and then drops its own reference to the fragment.
 */
package com.dw.dwssp.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.youth.banner.Banner;

public class PublicUserMainFragment$$ViewBinder<T extends PublicUserMainFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublicUserMainFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one that casts to the named class; the quoted text names the
      // field when the lookup cannot be satisfied.
      target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
      target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
      target.news = finder.findRequiredViewAsType(source, R.id.news, "field 'news'", RecyclerView.class);
      target.myssp = finder.findRequiredViewAsType(source, R.id.myssp, "field 'myssp'", FrameLayout.class);
      target.toSubmit = finder.findRequiredViewAsType(source, R.id.toSubmit, "field 'toSubmit'", FrameLayout.class);
      target.czlc = finder.findRequiredViewAsType(source, R.id.czlc, "field 'czlc'", TextView.class);
      target.zjgc = finder.findRequiredViewAsType(source, R.id.zjgc, "field 'zjgc'", TextView.class);
      target.ssp = finder.findRequiredViewAsType(source, R.id.ssp, "field 'ssp'", TextView.class);
      target.wdssp = finder.findRequiredViewAsType(source, R.id.wdssp, "field 'wdssp'", TextView.class);
      target.yqfk = finder.findRequiredViewAsType(source, R.id.yqfk, "field 'yqfk'", TextView.class);
      target.fxbb = finder.findRequiredViewAsType(source, R.id.fxbb, "field 'fxbb'", TextView.class);
      target.xwzx = finder.findRequiredViewAsType(source, R.id.xwzx, "field 'xwzx'", TextView.class);
      target.qr = finder.findRequiredViewAsType(source, R.id.qr, "field 'qr'", ImageView.class);
      target.sys = finder.findRequiredViewAsType(source, R.id.sys, "field 'sys'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because this.target is cleared at the end, a second unbind call reaches this check and
      // throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.banner = null;
      target.more = null;
      target.news = null;
      target.myssp = null;
      target.toSubmit = null;
      target.czlc = null;
      target.zjgc = null;
      target.ssp = null;
      target.wdssp = null;
      target.yqfk = null;
      target.fxbb = null;
      target.xwzx = null;
      target.qr = null;
      target.sys = null;

      // Releases this unbinder's hold on the fragment and marks the bindings as cleared for the
      // check above.
      this.target = null;
    }
  }
}
