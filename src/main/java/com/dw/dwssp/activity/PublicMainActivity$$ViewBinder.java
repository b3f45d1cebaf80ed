/*
 * Binds PublicMainActivity's layout views with ButterKnife. bind hands the finder, target and
 * source to a new InnerUnbinder. Its constructor looks up each required view, stores it in the
 * activity's field, and gives three of them a debouncing click listener that forwards to
 * target.onClick. Those three views are also kept in the unbinder's own fields so unbind can
 * detach the listeners. unbind clears all of this once; a second call throws.
 */
package com.dw.dwssp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.NoSlidingViewPager;
import com.dw.dwssp.view.TitleBar;

/**
 * Each call builds a fresh InnerUnbinder, so the bindings made here and their release belong to
 * the returned Unbinder.
 */
public class PublicMainActivity$$ViewBinder<T extends PublicMainActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PublicMainActivity> implements Unbinder {
        /**
         * Set to null by unbind, which is how a repeated unbind is detected.
         */
        protected T target;

        /**
         * This field and the next two hold the clickable views so unbind can remove their
         * listeners after the activity fields are cleared.
         */
        private View view2131296468;

        private View view2131296471;

        private View view2131296325;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredViewAsType throws instead of returning null when the id is missing or
            // the view has another type; the description string names the field in that message.
            target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
            target.dwVp = finder.findRequiredViewAsType(source, R.id.dw_vp, "field 'dwVp'", NoSlidingViewPager.class);
            target.dwHomeIv = finder.findRequiredViewAsType(source, R.id.dw_home_iv, "field 'dwHomeIv'", ImageView.class);
            target.dwHomeTv = finder.findRequiredViewAsType(source, R.id.dw_home_tv, "field 'dwHomeTv'", TextView.class);
            // The view is fetched untyped so that one instance can be cast into the field and also
            // given the click listener.
            view = finder.findRequiredView(source, R.id.dw_home, "field 'dwHome' and method 'onClick'");
            target.dwHome = (RelativeLayout) finder.castView(view, R.id.dw_home, "field 'dwHome'");
            view2131296468 = view;
            // The debouncing listener ignores further clicks until it re-enables itself on a later
            // main-thread pass, so a fast double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // All three tabs share one handler, which tells them apart by view id.
                    target.onClick(p0);
                }
            });
            target.dwMyIv = finder.findRequiredViewAsType(source, R.id.dw_my_iv, "field 'dwMyIv'", ImageView.class);
            target.dwMyTv = finder.findRequiredViewAsType(source, R.id.dw_my_tv, "field 'dwMyTv'", TextView.class);
            view = finder.findRequiredView(source, R.id.dw_my, "field 'dwMy' and method 'onClick'");
            target.dwMy = (RelativeLayout) finder.castView(view, R.id.dw_my, "field 'dwMy'");
            view2131296471 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.add_news, "field 'addNews' and method 'onClick'");
            target.addNews = (RelativeLayout) finder.castView(view, R.id.add_news, "field 'addNews'");
            view2131296325 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.addIv = finder.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
            target.addTv = finder.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
            target.homeImg = finder.findRequiredViewAsType(source, R.id.home_img, "field 'homeImg'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is null only after an earlier unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulling the fields drops the activity's references to the bound views.
            target.titleBar = null;
            target.dwVp = null;
            target.dwHomeIv = null;
            target.dwHomeTv = null;
            target.dwHome = null;
            target.dwMyIv = null;
            target.dwMyTv = null;
            target.dwMy = null;
            target.addNews = null;
            target.addIv = null;
            target.addTv = null;
            target.homeImg = null;

            // Listeners are removed through the stored views because the target fields were just
            // nulled.
            view2131296468.setOnClickListener(null);
            view2131296468 = null;
            view2131296471.setOnClickListener(null);
            view2131296471 = null;
            view2131296325.setOnClickListener(null);
            view2131296325 = null;

            // Marks this unbinder as used, so a later unbind hits the guard above.
            this.target = null;
        }
    }
}
