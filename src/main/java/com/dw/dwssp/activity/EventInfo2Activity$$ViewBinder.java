/*
 * Finds each view of the event detail screen by resource id, casts it to the type of the matching
 * activity field and stores it there; five of those views also get a click listener that forwards
 * to onViewClicked. bind hands all the work to an InnerUnbinder, whose constructor does every
 * lookup at once. unbind reverses it: it nulls the same fields, removes the five listeners and
 * drops the target. Binding must run after the activity's layout is set, because every lookup
 * searches the source view.
 */
package com.dw.dwssp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.TextureMapView;
import com.dw.dwssp.R;
import com.dw.dwssp.view.NoScrollListView;
import com.evrenex.sylibrary.view.MapViewContainer;

public class EventInfo2Activity$$ViewBinder<T extends EventInfo2Activity> implements ViewBinder<T> {
  /**
   * Returns the unbinder that holds the bindings. Calling unbind on it is the only way these
   * references are released.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the five views that got listeners, so unbind can detach those listeners
   * without looking the views up again.
   */
  protected static class InnerUnbinder<T extends EventInfo2Activity> implements Unbinder {
    protected T target;

    /**
     * Each view2131… field keeps one view that received a DebouncingOnClickListener in the
     * constructor. Views bound only as fields are not kept here, since they have no listener to
     * remove.
     */
    private View view2131296517;

    private View view2131296526;

    private View view2131296322;

    private View view2131296942;

    private View view2131297094;

    /**
     * Binding happens in layout order; the first required view that is missing stops the
     * constructor with an exception, and the fields bound before it stay set.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the method, so a failed lookup reports every use
      // of this id.
      view = finder.findRequiredView(source, R.id.eventInfo_back, "field 'eventInfoBack' and method 'onViewClicked'");
      target.eventInfoBack = finder.castView(view, R.id.eventInfo_back, "field 'eventInfoBack'");
      view2131296517 = view;
      // The debouncing listener ignores a click that comes while an earlier one is still being
      // handled, so a double tap reaches onViewClicked once. Every listener here passes the tapped
      // view on, and onViewClicked tells them apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Looks up and casts in one step; if the layout holds a view of another class under this id,
      // the cast fails at bind time rather than at first use.
      target.eventInfoSjzt = finder.findRequiredViewAsType(source, R.id.eventInfo_sjzt, "field 'eventInfoSjzt'", ImageView.class);
      target.eventInfoSjmc = finder.findRequiredViewAsType(source, R.id.eventInfo_sjmc, "field 'eventInfoSjmc'", TextView.class);
      target.eventInfoXm = finder.findRequiredViewAsType(source, R.id.eventInfo_xm, "field 'eventInfoXm'", TextView.class);
      target.eventInfo_dianhua = finder.findRequiredViewAsType(source, R.id.eventInfo_dianhua, "field 'eventInfo_dianhua'", TextView.class);
      target.info_ll_lxfs = finder.findRequiredViewAsType(source, R.id.info_ll_lxfs, "field 'info_ll_lxfs'", LinearLayout.class);
      // Binds the contact field; tapping it makes onViewClicked check the shown phone number before asking for the call permission.
      view = finder.findRequiredView(source, R.id.eventInfo_lxfs, "field 'eventInfoLxfs' and method 'onViewClicked'");
      target.eventInfoLxfs = finder.castView(view, R.id.eventInfo_lxfs, "field 'eventInfoLxfs'");
      view2131296526 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.eventInfoSjdz = finder.findRequiredViewAsType(source, R.id.eventInfo_sjdz, "field 'eventInfoSjdz'", TextView.class);
      target.eventInfoXybclrbm = finder.findRequiredViewAsType(source, R.id.eventInfo_xybclrbm, "field 'eventInfoXybclrbm'", TextView.class);
      target.eventInfoXybclrbmLl = finder.findRequiredViewAsType(source, R.id.eventInfo_xybclrbm_ll, "field 'eventInfoXybclrbmLl'", LinearLayout.class);
      target.eventInfoXybclr = finder.findRequiredViewAsType(source, R.id.eventInfo_xybclr, "field 'eventInfoXybclr'", TextView.class);
      target.eventInfoXybclrLl = finder.findRequiredViewAsType(source, R.id.eventInfo_xybclr_ll, "field 'eventInfoXybclrLl'", LinearLayout.class);
      target.eventInfoAfsj = finder.findRequiredViewAsType(source, R.id.eventInfo_afsj, "field 'eventInfoAfsj'", TextView.class);
      target.eventInfoSbsj = finder.findRequiredViewAsType(source, R.id.eventInfo_sbsj, "field 'eventInfoSbsj'", TextView.class);
      target.eventInfoSjms = finder.findRequiredViewAsType(source, R.id.eventInfo_sjms, "field 'eventInfoSjms'", TextView.class);
      target.eventInfoPicture = finder.findRequiredViewAsType(source, R.id.eventInfo_picture, "field 'eventInfoPicture'", TextView.class);
      target.eventInfoPictureRecyclerView = finder.findRequiredViewAsType(source, R.id.eventInfo_pictureRecyclerView, "field 'eventInfoPictureRecyclerView'", RecyclerView.class);
      target.eventInfoVoice = finder.findRequiredViewAsType(source, R.id.eventInfo_voice, "field 'eventInfoVoice'", TextView.class);
      target.eventInfoVoiceRecyclerView = finder.findRequiredViewAsType(source, R.id.eventInfo_voiceRecyclerView, "field 'eventInfoVoiceRecyclerView'", RecyclerView.class);
      target.eventInfoVideo = finder.findRequiredViewAsType(source, R.id.eventInfo_video, "field 'eventInfoVideo'", TextView.class);
      target.eventInfoVideoRecyclerView = finder.findRequiredViewAsType(source, R.id.eventInfo_videoRecyclerView, "field 'eventInfoVideoRecyclerView'", RecyclerView.class);
      target.eventInfoClyj = finder.findRequiredViewAsType(source, R.id.eventInfo_clyj, "field 'eventInfoClyj'", RecyclerView.class);
      target.eventInfoRatingBar = finder.findRequiredViewAsType(source, R.id.eventInfo_ratingBar, "field 'eventInfoRatingBar'", RatingBar.class);
      target.eventInfoStarValue = finder.findRequiredViewAsType(source, R.id.eventInfo_starValue, "field 'eventInfoStarValue'", TextView.class);
      target.eventInfoStarLl = finder.findRequiredViewAsType(source, R.id.eventInfo_starLl, "field 'eventInfoStarLl'", LinearLayout.class);
      target.eventInfoScoreEdit = finder.findRequiredViewAsType(source, R.id.eventInfo_ScoreEdit, "field 'eventInfoScoreEdit'", EditText.class);
      target.eventInfoScoreTv = finder.findRequiredViewAsType(source, R.id.eventInfo_ScoreTv, "field 'eventInfoScoreTv'", TextView.class);
      target.eventInfoScrollView = finder.findRequiredViewAsType(source, R.id.eventInfo_scrollView, "field 'eventInfoScrollView'", ScrollView.class);
      target.infoLlName = finder.findRequiredViewAsType(source, R.id.info_ll_name, "field 'infoLlName'", LinearLayout.class);
      target.infoLlPhone = finder.findRequiredViewAsType(source, R.id.info_ll_phone, "field 'infoLlPhone'", LinearLayout.class);
      target.eventInfoMap = finder.findRequiredViewAsType(source, R.id.eventInfo_map, "field 'eventInfoMap'", TextureMapView.class);
      // The activity later gives this container its ScrollView, so dragging the map does not
      // scroll the page.
      target.mapViewContainer = finder.findRequiredViewAsType(source, R.id.mapviewContainer, "field 'mapViewContainer'", MapViewContainer.class);
      view = finder.findRequiredView(source, R.id.addEventFenLei, "field 'addEventFenLei' and method 'onViewClicked'");
      target.addEventFenLei = finder.castView(view, R.id.addEventFenLei, "field 'addEventFenLei'");
      view2131296322 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.feilei_listview = finder.findRequiredViewAsType(source, R.id.feilei_listview, "field 'feilei_listview'", NoScrollListView.class);
      view = finder.findRequiredView(source, R.id.showBtn, "field 'showBtn' and method 'onViewClicked'");
      target.showBtn = finder.castView(view, R.id.showBtn, "field 'showBtn'");
      view2131296942 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.info_ll_star = finder.findRequiredViewAsType(source, R.id.info_ll_star, "field 'info_ll_star'", LinearLayout.class);
      // Fully qualified because android.widget.RatingBar is already imported for
      // eventInfoRatingBar; this field uses the library's own RatingBar type.
      target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar'", com.evrenex.sylibrary.view.RatingBar.class);
      target.eventcc_layout = finder.findRequiredViewAsType(source, R.id.eventcc_layout, "field 'eventcc_layout'", LinearLayout.class);
      target.gjjd_layout = finder.findRequiredViewAsType(source, R.id.gjjd_layout, "field 'gjjd_layout'", LinearLayout.class);
      target.eventInfo_gjjd = finder.findRequiredViewAsType(source, R.id.eventInfo_gjjd, "field 'eventInfo_gjjd'", TextView.class);
      target.eventInfo_csr = finder.findRequiredViewAsType(source, R.id.eventInfo_csr, "field 'eventInfo_csr'", TextView.class);
      target.eventInfo_jsr = finder.findRequiredViewAsType(source, R.id.eventInfo_jsr, "field 'eventInfo_jsr'", TextView.class);
      target.eventInfo_cslc = finder.findRequiredViewAsType(source, R.id.eventInfo_cslc, "field 'eventInfo_cslc'", TextView.class);
      target.event_djmc = finder.findRequiredViewAsType(source, R.id.event_djmc, "field 'event_djmc'", TextView.class);
      target.eventInfo_yjsj = finder.findRequiredViewAsType(source, R.id.eventInfo_yjsj, "field 'eventInfo_yjsj'", TextView.class);
      target.eventInfo_jzsj = finder.findRequiredViewAsType(source, R.id.eventInfo_jzsj, "field 'eventInfo_jzsj'", TextView.class);
      target.event_defmc = finder.findRequiredViewAsType(source, R.id.event_defmc, "field 'event_defmc'", TextView.class);
      target.eventInfo_ccpicRecycler = finder.findRequiredViewAsType(source, R.id.eventInfo_ccpicRecycler, "field 'eventInfo_ccpicRecycler'", RecyclerView.class);
      target.toAddressMap = finder.findRequiredViewAsType(source, R.id.toAddressMap, "field 'toAddressMap'", LinearLayout.class);
      target.pj_ll = finder.findRequiredViewAsType(source, R.id.pj_ll, "field 'pj_ll'", LinearLayout.class);
      target.pj = finder.findRequiredViewAsType(source, R.id.pj, "field 'pj'", TextView.class);
      // This view has no field in the activity, only a click handler, so the view2131297094 field
      // is the only reference to it.
      view = finder.findRequiredView(source, R.id.xfFlyPlay, "method 'onViewClicked'");
      view2131297094 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Copied into a local before the check; a null target means unbind already ran, and a second
      // call fails with the message below.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is nulled so the activity no longer refers to views of
      // a destroyed layout.
      target.eventInfoBack = null;
      target.eventInfoSjzt = null;
      target.eventInfoSjmc = null;
      target.eventInfoXm = null;
      target.eventInfo_dianhua = null;
      target.info_ll_lxfs = null;
      target.eventInfoLxfs = null;
      target.eventInfoSjdz = null;
      target.eventInfoXybclrbm = null;
      target.eventInfoXybclrbmLl = null;
      target.eventInfoXybclr = null;
      target.eventInfoXybclrLl = null;
      target.eventInfoAfsj = null;
      target.eventInfoSbsj = null;
      target.eventInfoSjms = null;
      target.eventInfoPicture = null;
      target.eventInfoPictureRecyclerView = null;
      target.eventInfoVoice = null;
      target.eventInfoVoiceRecyclerView = null;
      target.eventInfoVideo = null;
      target.eventInfoVideoRecyclerView = null;
      target.eventInfoClyj = null;
      target.eventInfoRatingBar = null;
      target.eventInfoStarValue = null;
      target.eventInfoStarLl = null;
      target.eventInfoScoreEdit = null;
      target.eventInfoScoreTv = null;
      target.eventInfoScrollView = null;
      target.infoLlName = null;
      target.infoLlPhone = null;
      target.eventInfoMap = null;
      target.mapViewContainer = null;
      target.addEventFenLei = null;
      target.feilei_listview = null;
      target.showBtn = null;
      target.info_ll_star = null;
      target.ratingBar = null;
      target.eventcc_layout = null;
      target.gjjd_layout = null;
      target.eventInfo_gjjd = null;
      target.eventInfo_csr = null;
      target.eventInfo_jsr = null;
      target.eventInfo_cslc = null;
      target.event_djmc = null;
      target.eventInfo_yjsj = null;
      target.eventInfo_jzsj = null;
      target.event_defmc = null;
      target.eventInfo_ccpicRecycler = null;
      target.toAddressMap = null;
      target.pj_ll = null;
      target.pj = null;

      // Each listener is removed before its reference is dropped, because the anonymous listeners
      // capture target and would otherwise keep the activity reachable from the views.
      view2131296517.setOnClickListener(null);
      view2131296517 = null;
      view2131296526.setOnClickListener(null);
      view2131296526 = null;
      view2131296322.setOnClickListener(null);
      view2131296322 = null;
      view2131296942.setOnClickListener(null);
      view2131296942 = null;
      view2131297094.setOnClickListener(null);
      view2131297094 = null;

      // Clearing target last marks this unbinder as used, which is what the null check at the top
      // tests.
      this.target = null;
    }
  }
}
