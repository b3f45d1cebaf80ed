/*
 * Binds and clears the tab layout and view pager fields of PublicGcTypeFragment through
 * ButterKnife's Finder. bind returns an InnerUnbinder whose constructor finds both views by id in
 * source and stores them on the target. unbind sets both fields and its own target back to null,
 * so a second unbind throws.
 */
package com.dw.dwssp.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.dw.dwssp.R;
import com.dw.dwssp.view.NoSlidingViewPager;

public class PublicGcTypeFragment$$ViewBinder<T extends PublicGcTypeFragment>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublicGcTypeFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup fails if xTablayout is missing or is not an XTabLayout, and the quoted field
      // name appears in the error.
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.xTablayout, "field 'tabLayout'", XTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSlidingViewPager.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabLayout = null;
      target.viewPager = null;

      this.target = null;
    }
  }
}
