/*
 * Wires the ShowVoiceActivity layout to its fields and click handler with ButterKnife. The
 * constructor binds the voiceImg image and three buttons (stop, play and back) as fields. It also
 * attaches a click listener to voice_back, which has no field. All four clicks go to one
 * onViewClicked(View), which tells them apart by view id. The unbinder keeps each clicked view so
 * that unbind can null the fields and remove every listener.
 */
package com.dw.dwssp.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class ShowVoiceActivity$$ViewBinder<T extends ShowVoiceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShowVoiceActivity> implements Unbinder {
    protected T target;

    /**
     * These references are kept only so unbind can detach the listeners. The target's own fields
     * are nulled separately.
     */
    private View showVoiceBtnStopView;

    private View showVoiceBtnPlayView;

    private View showVoiceBtnBackView;

    private View voiceBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.voiceImg = finder.findRequiredViewAsType(source, R.id.voice_img, "field 'voiceImg'", ImageView.class);
      // Each handler passes the clicked view p0 through, so onViewClicked can switch on its id.
      view = finder.findRequiredView(source, R.id.show_voice_btn_stop, "field 'showVoiceBtnStop' and method 'onViewClicked'");
      target.showVoiceBtnStop = finder.castView(view, R.id.show_voice_btn_stop, "field 'showVoiceBtnStop'");
      showVoiceBtnStopView = view;
      // The debouncing listener ignores clicks that arrive in quick succession before calling the
      // target.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.show_voice_btn_play, "field 'showVoiceBtnPlay' and method 'onViewClicked'");
      target.showVoiceBtnPlay = finder.castView(view, R.id.show_voice_btn_play, "field 'showVoiceBtnPlay'");
      showVoiceBtnPlayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.show_voice_btn_back, "field 'showVoiceBtnBack' and method 'onViewClicked'");
      target.showVoiceBtnBack = finder.castView(view, R.id.show_voice_btn_back, "field 'showVoiceBtnBack'");
      showVoiceBtnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Only the click matters for voice_back, so the description names just the method and
      // nothing is stored on the target.
      view = finder.findRequiredView(source, R.id.voice_back, "method 'onViewClicked'");
      voiceBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws, because target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.voiceImg = null;
      target.showVoiceBtnStop = null;
      target.showVoiceBtnPlay = null;
      target.showVoiceBtnBack = null;

      showVoiceBtnStopView.setOnClickListener(null);
      showVoiceBtnStopView = null;
      showVoiceBtnPlayView.setOnClickListener(null);
      showVoiceBtnPlayView = null;
      showVoiceBtnBackView.setOnClickListener(null);
      showVoiceBtnBackView = null;
      voiceBackView.setOnClickListener(null);
      voiceBackView = null;

      this.target = null;
    }
  }
}
