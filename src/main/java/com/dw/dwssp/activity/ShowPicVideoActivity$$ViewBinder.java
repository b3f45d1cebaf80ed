/*
 * Binds the ShowPicVideoActivity layout with ButterKnife. It puts the show_iv image and the
 * viewPager pager into the activity's fields and routes image clicks to onViewClicked. The
 * unbinder it returns holds the target and the clicked view until unbind clears them.
 */
package com.dw.dwssp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class ShowPicVideoActivity$$ViewBinder<T extends ShowPicVideoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShowPicVideoActivity> implements Unbinder {
    protected T target;

    private View showIvView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Fails the bind immediately if show_iv is missing. The description names both the field and
      // the click method that depend on it.
      view = finder.findRequiredView(source, R.id.show_iv, "field 'showIv' and method 'onViewClicked'");
      target.showIv = finder.castView(view, R.id.show_iv, "field 'showIv'");
      showIvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Only the first unbind succeeds, because target is nulled at the end of that call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.showIv = null;
      target.viewPager = null;

      showIvView.setOnClickListener(null);
      showIvView = null;

      this.target = null;
    }
  }
}
