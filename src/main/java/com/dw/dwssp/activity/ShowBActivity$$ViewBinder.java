/*
 * Binds the ShowBActivity layout into the activity's fields with ButterKnife. The constructor
 * finds the show_iv image and the viewPager pager, stores both on the target, and sends clicks on
 * the image to onViewClicked. The returned unbinder keeps the target and the clicked view, so that
 * unbind can clear the fields and remove the listener.
 */
package com.dw.dwssp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class ShowBActivity$$ViewBinder<T extends ShowBActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShowBActivity> implements Unbinder {
    protected T target;

    private View showIvView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails the bind at once if the layout lacks this id, and the error text
      // names the field and method that needed it.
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
      // A second unbind call throws, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.showIv = null;
      target.viewPager = null;

      showIvView.setOnClickListener(null);
      showIvView = null;

      this.target = null;
    }
  }
}
