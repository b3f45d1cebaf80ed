/*
 * Binds VideoPlayActivity's video view to the layout view with id video_view, and clears it again
 * on unbind. bind builds an InnerUnbinder, which does the lookup in its constructor and keeps the
 * target so that unbind can null the field.
 */
package com.dw.dwssp.recodeVideo;

import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VideoPlayActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup runs against source, which for an activity is the activity itself, and casts
      // the found view to VideoView.
      target.videoView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // unbind sets target to null below, so a second call reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.videoView = null;

      this.target = null;
    }
  }
}
