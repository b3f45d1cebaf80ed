/*
 * Binds QCaptureActivity's camera preview surface and hint text by id, failing with the quoted
 * field name if either is missing, and nulls both on unbind.
 */
package com.dw.dwssp.activity;

import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class QCaptureActivity$$ViewBinder<T extends QCaptureActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QCaptureActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The surface's holder callbacks drive camera start and release in the activity, so this
      // view must be bound before onCreate adds the callback.
      target.qcapturePreview = finder.findRequiredViewAsType(source, R.id.qcapture_preview, "field 'qcapturePreview'", SurfaceView.class);
      target.qcaptureHint = finder.findRequiredViewAsType(source, R.id.qcapture_hint, "field 'qcaptureHint'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.qcapturePreview = null;
      target.qcaptureHint = null;

      this.target = null;
    }
  }
}
