/*
 * Binds SubmitActivity's title bar, description and address inputs, picture grid, video entry and
 * submit button by id. Binding fails with the quoted field name if any of the six views is missing
 * or of another type. Unbind nulls all six fields and then the target.
 */
package com.dw.dwssp.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;

public class SubmitActivity$$ViewBinder<T extends SubmitActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SubmitActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.submitContent = finder.findRequiredViewAsType(source, R.id.submit_content, "field 'submitContent'", EditText.class);
      target.submitAddress = finder.findRequiredViewAsType(source, R.id.submit_address, "field 'submitAddress'", EditText.class);
      // The grid gets EventPicAdapter in the activity; the two text views after it get the
      // activity as their click listener.
      target.submitPicList = finder.findRequiredViewAsType(source, R.id.submit_pic_list, "field 'submitPicList'", RecyclerView.class);
      target.submitVideo = finder.findRequiredViewAsType(source, R.id.submit_video, "field 'submitVideo'", TextView.class);
      target.submitBtn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against unbinding twice; the target is null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.submitContent = null;
      target.submitAddress = null;
      target.submitPicList = null;
      target.submitVideo = null;
      target.submitBtn = null;

      this.target = null;
    }
  }
}
