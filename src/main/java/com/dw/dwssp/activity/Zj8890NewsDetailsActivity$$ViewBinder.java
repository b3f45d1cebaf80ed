/*
 * Binds and releases the view references of Zj8890NewsDetailsActivity for ButterKnife. bind
 * creates an InnerUnbinder, whose constructor looks up eighteen views in source through the Finder
 * and assigns each to the matching activity field. unbind sets the same eighteen fields back to
 * null and drops the target. The layout must therefore be inflated before bind is called, and each
 * binding can be released only once.
 */
package com.dw.dwssp.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.NoScrollGridView;
import com.dw.dwssp.view.NoScrollListView;
import com.dw.dwssp.view.TitleBar;

public class Zj8890NewsDetailsActivity$$ViewBinder<T extends Zj8890NewsDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly in the InnerUnbinder constructor, so when the Unbinder is
    // returned every field is already set, or a lookup has already failed.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Zj8890NewsDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view is not of the given class.
      // The quoted field description is the text ButterKnife uses in that failure message.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.biaoti = finder.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", TextView.class);
      target.shijian = finder.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
      target.sbry = finder.findRequiredViewAsType(source, R.id.sbry, "field 'sbry'", TextView.class);
      target.neirong = finder.findRequiredViewAsType(source, R.id.neirong, "field 'neirong'", TextView.class);
      target.hfdw = finder.findRequiredViewAsType(source, R.id.hfdw, "field 'hfdw'", TextView.class);
      target.huifu = finder.findRequiredViewAsType(source, R.id.huifu, "field 'huifu'", TextView.class);
      target.commentListView = finder.findRequiredViewAsType(source, R.id.commentListView, "field 'commentListView'", NoScrollListView.class);
      target.biaoqian = finder.findRequiredViewAsType(source, R.id.biaoqian, "field 'biaoqian'", NoScrollGridView.class);
      target.allComment = finder.findRequiredViewAsType(source, R.id.allComment, "field 'allComment'", LinearLayout.class);
      target.yxsqbpl = finder.findRequiredViewAsType(source, R.id.yxsqbpl, "field 'yxsqbpl'", TextView.class);
      target.commentIsEmpty = finder.findRequiredViewAsType(source, R.id.commentIsEmpty, "field 'commentIsEmpty'", TextView.class);
      target.scroll_view = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
      target.pinglunBtn = finder.findRequiredViewAsType(source, R.id.pinglunBtn, "field 'pinglunBtn'", TextView.class);
      target.dianzan = finder.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", TextView.class);
      target.allCommentNum = finder.findRequiredViewAsType(source, R.id.allCommentNum, "field 'allCommentNum'", TextView.class);
      target.comfrim = finder.findRequiredViewAsType(source, R.id.comfrim, "field 'comfrim'", TextView.class);
      target.commentEdit = finder.findRequiredViewAsType(source, R.id.commentEdit, "field 'commentEdit'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target marks a binding that was already released, so a second unbind throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.biaoti = null;
      target.shijian = null;
      target.sbry = null;
      target.neirong = null;
      target.hfdw = null;
      target.huifu = null;
      target.commentListView = null;
      target.biaoqian = null;
      target.allComment = null;
      target.yxsqbpl = null;
      target.commentIsEmpty = null;
      target.scroll_view = null;
      target.pinglunBtn = null;
      target.dianzan = null;
      target.allCommentNum = null;
      target.comfrim = null;
      target.commentEdit = null;

      // The target is cleared only after the fields are nulled. This is what makes the check above
      // fire on a repeated call.
      this.target = null;
    }
  }
}
