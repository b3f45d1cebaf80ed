/*
 * Binds the views of PublicUserMyFragment's layout to the fragment's fields and sends their clicks
 * to its onClick method. bind builds an InnerUnbinder, whose constructor does all the lookups at
 * once against the given source. The unbinder keeps each clickable view so that unbind can detach
 * the listeners later. unbind must be called at most once per bind, and it nulls every field it
 * set.
 */
package com.dw.dwssp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

/**
 * Stateless entry point: each bind call returns a new InnerUnbinder, so every bind has its own set
 * of stored views.
 */
public class PublicUserMyFragment$$ViewBinder<T extends com.dw.dwssp.fragment.PublicUserMyFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Lookups happen in the constructor, so a missing or mistyped view fails here rather than on
    // first use.
    return new PublicUserMyFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dw.dwssp.fragment.PublicUserMyFragment>
      implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    protected T target;

    /**
     * Each of these fields keeps one view that got a click listener, so unbind can remove it
     * later. For dw_my_face and dw_my_zxin this is the only reference, because the fragment has no
     * field for them.
     */
    private View view2131296491;

    private View view2131296498;

    private View view2131296496;

    private View view2131296472;

    private View view2131297079;

    private View view2131296493;

    private View view2131296500;

    private View view2131296473;

    private View view2131296501;

    /**
     * Views without a click action are fetched typed in one call. Clickable ones are fetched, cast
     * into the target's field if it has one, stored locally and given a listener, in that order.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
      // quoted text names the field in that error.
      target.dwMyIcon = finder.findRequiredViewAsType(source, R.id.dw_my_icon, "field 'dwMyIcon'", ImageView.class);
      target.dwMyUsername = finder.findRequiredViewAsType(source, R.id.dw_my_username, "field 'dwMyUsername'", TextView.class);
      target.dwMyPhone = finder.findRequiredViewAsType(source, R.id.dw_my_phone, "field 'dwMyPhone'", TextView.class);
      target.dwMyRole = finder.findRequiredViewAsType(source, R.id.dw_my_role, "field 'dwMyRole'", TextView.class);
      // The description mentions both the field and the method, so a failure message points at the
      // binding that needs the view.
      view = finder.findRequiredView(source, R.id.dw_my_massage, "field 'dwMyMassage' and method 'onClick'");
      target.dwMyMassage = (RelativeLayout) finder.castView(view, R.id.dw_my_massage, "field 'dwMyMassage'");
      view2131296491 = view;
      // The debouncing listener drops extra clicks that arrive while one is still being handled,
      // so a fast double tap opens a screen once. Every handler forwards to the same
      // target.onClick, which tells sources apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dw_my_wangge, "field 'dwMyWangge' and method 'onClick'");
      target.dwMyWangge = (LinearLayout) finder.castView(view, R.id.dw_my_wangge, "field 'dwMyWangge'");
      view2131296498 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dw_my_update, "field 'dwMyUpdate' and method 'onClick'");
      target.dwMyUpdate = (LinearLayout) finder.castView(view, R.id.dw_my_update, "field 'dwMyUpdate'");
      view2131296496 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dw_my_about, "field 'dwMyAbout' and method 'onClick'");
      target.dwMyAbout = (LinearLayout) finder.castView(view, R.id.dw_my_about, "field 'dwMyAbout'");
      view2131296472 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.dwMyWanggeTv = finder.findRequiredViewAsType(source, R.id.dw_my_wangge_tv, "field 'dwMyWanggeTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.wangge, "field 'wanggeViewFlipper' and method 'onClick'");
      target.wanggeViewFlipper = (ViewFlipper) finder.castView(view, R.id.wangge, "field 'wanggeViewFlipper'");
      view2131297079 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dw_my_refresh, "field 'dwMyRefresh' and method 'onClick'");
      target.dwMyRefresh = (LinearLayout) finder.castView(view, R.id.dw_my_refresh, "field 'dwMyRefresh'");
      view2131296493 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dw_my_xinwen, "field 'dw_my_xinwen' and method 'onClick'");
      target.dw_my_xinwen = (LinearLayout) finder.castView(view, R.id.dw_my_xinwen, "field 'dw_my_xinwen'");
      view2131296500 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Only a listener is attached here; no target field is assigned, so the view stays reachable
      // only through view2131296473.
      view = finder.findRequiredView(source, R.id.dw_my_face, "method 'onClick'");
      view2131296473 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dw_my_zxin, "method 'onClick'");
      view2131296501 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing, which exposes mismatched
      // bind/unbind calls.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.dwMyIcon = null;
      target.dwMyUsername = null;
      target.dwMyPhone = null;
      target.dwMyRole = null;
      target.dwMyMassage = null;
      target.dwMyWangge = null;
      target.dwMyUpdate = null;
      target.dwMyAbout = null;
      target.dwMyWanggeTv = null;
      target.wanggeViewFlipper = null;
      target.dwMyRefresh = null;
      target.dw_my_xinwen = null;

      // Removing each listener releases the anonymous class, which holds the target, so the view
      // cannot keep the fragment alive.
      view2131296491.setOnClickListener(null);
      view2131296491 = null;
      view2131296498.setOnClickListener(null);
      view2131296498 = null;
      view2131296496.setOnClickListener(null);
      view2131296496 = null;
      view2131296472.setOnClickListener(null);
      view2131296472 = null;
      view2131297079.setOnClickListener(null);
      view2131297079 = null;
      view2131296493.setOnClickListener(null);
      view2131296493 = null;
      view2131296500.setOnClickListener(null);
      view2131296500 = null;
      view2131296473.setOnClickListener(null);
      view2131296473 = null;
      view2131296501.setOnClickListener(null);
      view2131296501 = null;

      // Clearing target last makes any later unbind call hit the check above.
      this.target = null;
    }
  }
}
