/*
 * Binds ZxinActivity's QR image field and wires the back view's click to the activity's
 * onViewClicked, then undoes both on unbind. The InnerUnbinder keeps the clicked view in a field
 * because the activity has no field for it, and unbind needs it to remove the listener.
 */
package com.dw.dwssp.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class ZxinActivity$$ViewBinder<T extends com.dw.dwssp.activity.ZxinActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dw.dwssp.activity.ZxinActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back view so unbind can clear its listener; the activity itself keeps no reference
     * to it.
     */
    private View view2131296502;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.zxingImg = finder.findRequiredViewAsType(source, R.id.zxingImg, "field 'zxingImg'", ImageView.class);
      view = finder.findRequiredView(source, R.id.dw_my_zxin_back, "method 'onViewClicked'");
      view2131296502 = view;
      // A DebouncingOnClickListener drops a second tap that comes too soon after the first, so a
      // double tap calls onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.zxingImg = null;

      // Removing the listener drops the view's reference to this listener, which holds the target
      // activity.
      view2131296502.setOnClickListener(null);
      view2131296502 = null;

      this.target = null;
    }
  }
}
