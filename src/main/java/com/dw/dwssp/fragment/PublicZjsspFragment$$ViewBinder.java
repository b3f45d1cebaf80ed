/*
 * Binds the four TextViews of PublicZjsspFragment's layout to its fields in the InnerUnbinder
 * constructor, and clears them in unbind. No listeners are attached here; the fragment sets its
 * own.
 */
package com.dw.dwssp.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class PublicZjsspFragment$$ViewBinder<T extends com.dw.dwssp.fragment.PublicZjsspFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new PublicZjsspFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dw.dwssp.fragment.PublicZjsspFragment>
      implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its id is absent or the view is not a TextView.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ssp = finder.findRequiredViewAsType(source, R.id.ssp, "field 'ssp'", TextView.class);
      target.wgy = finder.findRequiredViewAsType(source, R.id.wgy, "field 'wgy'", TextView.class);
      target.pt8890 = finder.findRequiredViewAsType(source, R.id.pt8890, "field 'pt8890'", TextView.class);
      target.znl = finder.findRequiredViewAsType(source, R.id.znl, "field 'znl'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because target was cleared by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ssp = null;
      target.wgy = null;
      target.pt8890 = null;
      target.znl = null;

      this.target = null;
    }
  }
}
