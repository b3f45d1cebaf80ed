/*
 * Attaches TacheActivity's view fields to the views of a layout source, sends the back view's
 * clicks to onViewClicked, and undoes all of it on unbind. bind only creates an InnerUnbinder, and
 * that constructor does every lookup at once, so the activity's fields are set before bind
 * returns. The returned Unbinder is the only way to clear them. The back view is also kept in a
 * field so its click listener can be removed later. unbind works once; a second call throws.
 */
package com.dw.dwssp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;

public class TacheActivity$$ViewBinder<T extends TacheActivity> implements ViewBinder<T> {
  /**
   * All the work happens in the InnerUnbinder constructor: target is the activity whose fields are
   * filled, and source is what the Finder searches for each id.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  /**
   * Holds the activity until unbind; a null target is how a finished unbind is recognised.
   */
  protected static class InnerUnbinder<T extends TacheActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back view found at construction so unbind can detach its listener after the
     * activity's own field has been set to null.
     */
    private View view2131296555;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The back view serves both a field and a click method, so it is looked up untyped first and
      // then cast to the field's type. The same view object is then used for the listener.
      view = finder.findRequiredView(source, R.id.eventTache_back, "field 'eventTacheBack' and method 'onViewClicked'");
      target.eventTacheBack = finder.castView(view, R.id.eventTache_back, "field 'eventTacheBack'");
      view2131296555 = view;
      // Butterknife's debouncing listener drops a click that comes right after one it has just
      // handled, so a quick double tap calls onViewClicked, and therefore finish, only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      // Each typed lookup checks the found view against the given class, so a layout whose view
      // has another type fails here, during bind, rather than later when the field is used.
      target.eventTacheCzlxmc = finder.findRequiredViewAsType(source, R.id.eventTache_czlxmc, "field 'eventTacheCzlxmc'", TextView.class);
      target.czrlxfs = finder.findRequiredViewAsType(source, R.id.czrlxfs, "field 'czrlxfs'", TextView.class);
      target.eventTacheStructidmc = finder.findRequiredViewAsType(source, R.id.eventTache_structidmc, "field 'eventTacheStructidmc'", TextView.class);
      target.eventTacheCzsj = finder.findRequiredViewAsType(source, R.id.eventTache_czsj, "field 'eventTacheCzsj'", TextView.class);
      target.eventTacheContent = finder.findRequiredViewAsType(source, R.id.eventTache_content, "field 'eventTacheContent'", TextView.class);
      target.eventTacheCzrxm = finder.findRequiredViewAsType(source, R.id.eventTache_czrxm, "field 'eventTacheCzrxm'", TextView.class);
      target.eventTachePicture = finder.findRequiredViewAsType(source, R.id.eventTache_picture, "field 'eventTachePicture'", TextView.class);
      target.eventTachePictureRecyclerView = finder.findRequiredViewAsType(source, R.id.eventTache_pictureRecyclerView, "field 'eventTachePictureRecyclerView'", RecyclerView.class);
      target.eventTachePictureLl = finder.findRequiredViewAsType(source, R.id.eventTache_picture_ll, "field 'eventTachePictureLl'", LinearLayout.class);
      target.eventTacheVoice = finder.findRequiredViewAsType(source, R.id.eventTache_voice, "field 'eventTacheVoice'", TextView.class);
      target.eventTacheVoiceRecyclerView = finder.findRequiredViewAsType(source, R.id.eventTache_voiceRecyclerView, "field 'eventTacheVoiceRecyclerView'", RecyclerView.class);
      target.eventTacheVoiceLl = finder.findRequiredViewAsType(source, R.id.eventTache_voice_ll, "field 'eventTacheVoiceLl'", LinearLayout.class);
      target.eventTacheVideo = finder.findRequiredViewAsType(source, R.id.eventTache_video, "field 'eventTacheVideo'", TextView.class);
      target.eventTacheVideoRecyclerView = finder.findRequiredViewAsType(source, R.id.eventTache_videoRecyclerView, "field 'eventTacheVideoRecyclerView'", RecyclerView.class);
      target.eventTacheVideoLl = finder.findRequiredViewAsType(source, R.id.eventTache_video_ll, "field 'eventTacheVideoLl'", LinearLayout.class);
      target.eventTachePzList = finder.findRequiredViewAsType(source, R.id.eventTache_pzList, "field 'eventTachePzList'", RecyclerView.class);
      target.eventTacheYsList = finder.findRequiredViewAsType(source, R.id.eventTache_ysList, "field 'eventTacheYsList'", RecyclerView.class);
      target.eventTachePzTv = finder.findRequiredViewAsType(source, R.id.eventTache_pzTv, "field 'eventTachePzTv'", TextView.class);
      target.eventTacheYsTv = finder.findRequiredViewAsType(source, R.id.eventTache_ysTv, "field 'eventTacheYsTv'", TextView.class);
      target.eventTacheCzrzh = finder.findRequiredViewAsType(source, R.id.eventTache_czrzh, "field 'eventTacheCzrzh'", TextView.class);
      target.eventInfoAfsj = finder.findRequiredViewAsType(source, R.id.eventInfo_afsj, "field 'eventInfoAfsj'", TextView.class);
      target.eventInfoSbsj = finder.findRequiredViewAsType(source, R.id.eventInfo_sbsj, "field 'eventInfoSbsj'", TextView.class);
      target.eventTache_rolemc = finder.findRequiredViewAsType(source, R.id.eventTache_rolemc, "field 'eventTache_rolemc'", TextView.class);
      // The three separator lines are bound as plain View, since the activity only changes their
      // visibility.
      target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
      target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
      target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
      target.tacheLlName = finder.findRequiredViewAsType(source, R.id.tache_ll_name, "field 'tacheLlName'", LinearLayout.class);
      target.tacheLlPhone = finder.findRequiredViewAsType(source, R.id.tache_ll_phone, "field 'tacheLlPhone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // The target is read into a local so the null guard and all the clearing work on one value.
      T target = this.target;
      // A null target means unbind already ran; the guard makes a repeated call fail loudly
      // instead of silently re-clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.eventTacheBack = null;
      target.eventTacheCzlxmc = null;
      target.czrlxfs = null;
      target.eventTacheStructidmc = null;
      target.eventTacheCzsj = null;
      target.eventTacheContent = null;
      target.eventTacheCzrxm = null;
      target.eventTachePicture = null;
      target.eventTachePictureRecyclerView = null;
      target.eventTachePictureLl = null;
      target.eventTacheVoice = null;
      target.eventTacheVoiceRecyclerView = null;
      target.eventTacheVoiceLl = null;
      target.eventTacheVideo = null;
      target.eventTacheVideoRecyclerView = null;
      target.eventTacheVideoLl = null;
      target.eventTachePzList = null;
      target.eventTacheYsList = null;
      target.eventTachePzTv = null;
      target.eventTacheYsTv = null;
      target.eventTacheCzrzh = null;
      target.eventInfoAfsj = null;
      target.eventInfoSbsj = null;
      target.eventTache_rolemc = null;
      target.line1 = null;
      target.line2 = null;
      target.line3 = null;
      target.tacheLlName = null;
      target.tacheLlPhone = null;

      // The listener is removed before the reference is dropped, so the view no longer holds the
      // anonymous listener or, through it, the activity.
      view2131296555.setOnClickListener(null);
      view2131296555 = null;

      // Clearing target last arms the guard above for any later call.
      this.target = null;
    }
  }
}
