/*
 * Binds the view fields of a ZjNewsDetailsActivity to views looked up by resource id, and later
 * clears them again. bind hands all the work to InnerUnbinder, whose constructor performs every
 * lookup at once and keeps the target. The returned Unbinder's unbind nulls the same fields and
 * then its own target reference, so each binding can be undone exactly once.
 */
package com.dw.dwssp.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.NoScrollGridView;
import com.dw.dwssp.view.NoScrollListView;
import com.dw.dwssp.view.TitleBar;
import com.evrenex.sylibrary.view.RatingBar;

public class ZjNewsDetailsActivity$$ViewBinder<T extends ZjNewsDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The InnerUnbinder returned here is the only object that can later release these bindings, so
    // the caller keeps it until the views are no longer needed.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target stays non-null from construction until unbind runs, and unbind uses that null state to
   * detect a repeated call.
   */
  protected static class InnerUnbinder<T extends ZjNewsDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: ButterKnife's findRequiredViewAsType fails when the id is not
      // found in source or the view is not of the given class, and the quoted field name goes into
      // that failure message. Assignments run top to bottom, so a failure partway leaves the
      // earlier fields already set on the target.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.bianhao = finder.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
      target.biaoti = finder.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", TextView.class);
      target.shijian = finder.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
      target.sbry = finder.findRequiredViewAsType(source, R.id.sbry, "field 'sbry'", TextView.class);
      target.neirong = finder.findRequiredViewAsType(source, R.id.neirong, "field 'neirong'", TextView.class);
      target.dz = finder.findRequiredViewAsType(source, R.id.dz, "field 'dz'", TextView.class);
      target.eventInfo_clyj = finder.findRequiredViewAsType(source, R.id.eventInfo_clyj, "field 'eventInfo_clyj'", RecyclerView.class);
      target.sjlc_layout = finder.findRequiredViewAsType(source, R.id.sjlc_layout, "field 'sjlc_layout'", RelativeLayout.class);
      target.sjlc = finder.findRequiredViewAsType(source, R.id.sjlc, "field 'sjlc'", TextView.class);
      target.hfdw = finder.findRequiredViewAsType(source, R.id.hfdw, "field 'hfdw'", TextView.class);
      target.huifu = finder.findRequiredViewAsType(source, R.id.huifu, "field 'huifu'", TextView.class);
      target.commentListView = finder.findRequiredViewAsType(source, R.id.commentListView, "field 'commentListView'", NoScrollListView.class);
      target.biaoqian = finder.findRequiredViewAsType(source, R.id.biaoqian, "field 'biaoqian'", NoScrollGridView.class);
      target.imgGridView = finder.findRequiredViewAsType(source, R.id.imgGridView, "field 'imgGridView'", NoScrollGridView.class);
      target.hasOther = finder.findRequiredViewAsType(source, R.id.hasOther, "field 'hasOther'", LinearLayout.class);
      target.otherFile = finder.findRequiredViewAsType(source, R.id.otherFile, "field 'otherFile'", NoScrollGridView.class);
      target.hasHfOther = finder.findRequiredViewAsType(source, R.id.hasHfOther, "field 'hasHfOther'", LinearLayout.class);
      target.otherHfFile = finder.findRequiredViewAsType(source, R.id.otherHfFile, "field 'otherHfFile'", NoScrollGridView.class);
      target.hfimgGridView = finder.findRequiredViewAsType(source, R.id.hfimgGridView, "field 'hfimgGridView'", NoScrollGridView.class);
      target.allComment = finder.findRequiredViewAsType(source, R.id.allComment, "field 'allComment'", LinearLayout.class);
      target.yxsqbpl = finder.findRequiredViewAsType(source, R.id.yxsqbpl, "field 'yxsqbpl'", TextView.class);
      target.commentIsEmpty = finder.findRequiredViewAsType(source, R.id.commentIsEmpty, "field 'commentIsEmpty'", TextView.class);
      target.info_ll_star = finder.findRequiredViewAsType(source, R.id.info_ll_star, "field 'info_ll_star'", LinearLayout.class);
      // ratingBar is the one field whose resource id (ratingBar1) differs from the field name, so
      // renaming either side must keep this line and the activity's @BindView annotation in step.
      target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar'", RatingBar.class);
      target.pj_ll = finder.findRequiredViewAsType(source, R.id.pj_ll, "field 'pj_ll'", LinearLayout.class);
      target.pj = finder.findRequiredViewAsType(source, R.id.pj, "field 'pj'", TextView.class);
      target.scroll_view = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
      target.pinglunBtn = finder.findRequiredViewAsType(source, R.id.pinglunBtn, "field 'pinglunBtn'", TextView.class);
      target.dianzan = finder.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", TextView.class);
      target.allCommentNum = finder.findRequiredViewAsType(source, R.id.allCommentNum, "field 'allCommentNum'", TextView.class);
      target.comfrim = finder.findRequiredViewAsType(source, R.id.comfrim, "field 'comfrim'", TextView.class);
      target.commentEdit = finder.findRequiredViewAsType(source, R.id.commentEdit, "field 'commentEdit'", EditText.class);
      target.cljglayout = finder.findRequiredViewAsType(source, R.id.cljglayout, "field 'cljglayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // Reading target into a local lets the null check and the clearing below act on the same
      // reference.
      T target = this.target;
      // A second unbind after a successful one finds target null and throws, so each bind can be
      // undone only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field assigned in the constructor is nulled here so the activity stops holding its
      // views; a field added to one list needs the matching line in the other.
      target.titleBar = null;
      target.bianhao = null;
      target.biaoti = null;
      target.shijian = null;
      target.sbry = null;
      target.neirong = null;
      target.dz = null;
      target.eventInfo_clyj = null;
      target.sjlc_layout = null;
      target.sjlc = null;
      target.hfdw = null;
      target.huifu = null;
      target.commentListView = null;
      target.biaoqian = null;
      target.imgGridView = null;
      target.hasOther = null;
      target.otherFile = null;
      target.hasHfOther = null;
      target.otherHfFile = null;
      target.hfimgGridView = null;
      target.allComment = null;
      target.yxsqbpl = null;
      target.commentIsEmpty = null;
      target.info_ll_star = null;
      target.ratingBar = null;
      target.pj_ll = null;
      target.pj = null;
      target.scroll_view = null;
      target.pinglunBtn = null;
      target.dianzan = null;
      target.allCommentNum = null;
      target.comfrim = null;
      target.commentEdit = null;
      target.cljglayout = null;

      // Dropping the target after the fields releases the activity and makes any later unbind call
      // fail the check above.
      this.target = null;
    }
  }
}
