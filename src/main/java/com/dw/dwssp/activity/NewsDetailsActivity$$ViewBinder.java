/*
 * Binds the views of NewsDetailsActivity for Butter Knife. bind hands the finder, the activity and
 * the view source to a new InnerUnbinder. Its constructor looks up each annotated view by resource
 * id, checks its type and writes it into the activity's package-private fields. The returned
 * Unbinder later clears those same fields and its own reference to the activity, so bind comes
 * first and unbind may run once.
 */
package com.dw.dwssp.activity;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class NewsDetailsActivity$$ViewBinder<T extends NewsDetailsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends NewsDetailsActivity> implements Unbinder {
        protected T target;

        /**
         * Every lookup is required: findRequiredViewAsType fails with the quoted field description
         * if the id is absent from source or the view has another class. The layout must therefore
         * contain all fifteen ids before bind runs.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.backBtn = finder.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", LinearLayout.class);
            target.pageTitle = finder.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
            target.webview_contain = finder.findRequiredViewAsType(source, R.id.webview_contain, "field 'webview_contain'", FrameLayout.class);
            target.rootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
            // Field and id names differ for four views: titleTv, authorTv, timeTv and fromTv come
            // from R.id.title, author, time and from.
            target.titleTv = finder.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
            target.authorTv = finder.findRequiredViewAsType(source, R.id.author, "field 'authorTv'", TextView.class);
            target.timeTv = finder.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
            target.fromTv = finder.findRequiredViewAsType(source, R.id.from, "field 'fromTv'", TextView.class);
            target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
            target.pinglunBtn = finder.findRequiredViewAsType(source, R.id.pinglunBtn, "field 'pinglunBtn'", TextView.class);
            target.dianzan = finder.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", TextView.class);
            target.fl_video = finder.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
            target.commentEdit = finder.findRequiredViewAsType(source, R.id.commentEdit, "field 'commentEdit'", EditText.class);
            target.bottom = finder.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
            target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end, so a second unbind call lands here and throws
            // instead of clearing fields a second time.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            target.backBtn = null;
            target.pageTitle = null;
            target.webview_contain = null;
            target.rootView = null;
            target.titleTv = null;
            target.authorTv = null;
            target.timeTv = null;
            target.fromTv = null;
            target.webView = null;
            target.pinglunBtn = null;
            target.dianzan = null;
            target.fl_video = null;
            target.commentEdit = null;
            target.bottom = null;
            target.top = null;
            this.target = null;
        }
    }
}
