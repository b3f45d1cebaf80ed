/*
 * Binds PublicUserChangePasswordActivity's views with ButterKnife. bind creates an InnerUnbinder
 * whose constructor assigns the four view fields and gives the back and submit views debouncing
 * listeners that forward to onViewClicked. Those two views are kept so unbind can detach their
 * listeners. unbind clears the fields and listeners once and throws if called again.
 */
package com.dw.dwssp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class PublicUserChangePasswordActivity$$ViewBinder<T extends PublicUserChangePasswordActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PublicUserChangePasswordActivity> implements Unbinder {
        protected T target;

        /**
         * This field and the next hold the clickable views only so unbind can remove their
         * listeners.
         */
        private View view2131296390;

        private View view2131296391;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Fetched untyped so the same view can be cast into changeBack and also given a
            // listener; the description names both bindings in any lookup failure.
            view = finder.findRequiredView(source, R.id.change_back, "field 'changeBack' and method 'onViewClicked'");
            target.changeBack = (ImageView) finder.castView(view, R.id.change_back, "field 'changeBack'");
            view2131296390 = view;
            // Debouncing means a quick double tap reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The password fields need no listener, so each is looked up and typed in a single
            // call.
            target.changeNewPassWord = finder.findRequiredViewAsType(source, R.id.change_newPassWord, "field 'changeNewPassWord'", EditText.class);
            target.changeOldPassWord = finder.findRequiredViewAsType(source, R.id.change_oldPassWord, "field 'changeOldPassWord'", EditText.class);
            view = finder.findRequiredView(source, R.id.change_btn, "field 'changeBtn' and method 'onViewClicked'");
            target.changeBtn = (Button) finder.castView(view, R.id.change_btn, "field 'changeBtn'");
            view2131296391 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is null only after an earlier unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.changeBack = null;
            target.changeNewPassWord = null;
            target.changeOldPassWord = null;
            target.changeBtn = null;

            // Listeners are removed through the stored views because the target fields were
            // already nulled.
            view2131296390.setOnClickListener(null);
            view2131296390 = null;
            view2131296391.setOnClickListener(null);
            view2131296391 = null;

            this.target = null;
        }
    }
}
