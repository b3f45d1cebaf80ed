/*
 * Finds the picture view and its delete badge in a picture cell by resource id and stores them in
 * the holder's two fields. bind returns an unbinder that later clears those fields. The quoted
 * "field ..." strings only label the error raised when a required view is missing.
 */
package com.dw.dwssp.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class EventPicAdapter$PicViewHolder$$ViewBinder<T extends EventPicAdapter.PicViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EventPicAdapter.PicViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.picAddItem = finder.findRequiredViewAsType(source, R.id.pic_add_item, "field 'picAddItem'", ImageView.class);
      target.picAddItemDel = finder.findRequiredViewAsType(source, R.id.pic_add_item_del, "field 'picAddItemDel'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind works once: it clears target, so a second call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.picAddItem = null;
      target.picAddItemDel = null;

      this.target = null;
    }
  }
}
