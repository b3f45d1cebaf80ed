/*
 * Puts the event-map screen's views, including the map view, into the activity's fields by id and
 * clears them on unbind. bind hands everything to InnerUnbinder, whose constructor performs all
 * five lookups at once; unbind nulls the same fields and forgets the target.
 */
package com.dw.dwssp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;

public class EventAddressShowMapActivity$$ViewBinder<T extends EventAddressShowMapActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EventAddressShowMapActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The field name and the id differ here: mMapView is found under newmap, and the quoted text
      // names the field for a failed lookup.
      target.mMapView = finder.findRequiredViewAsType(source, R.id.newmap, "field 'mMapView'", MapView.class);
      target.locIcon = finder.findRequiredViewAsType(source, R.id.loc_icon, "field 'locIcon'", ImageView.class);
      target.locTv = finder.findRequiredViewAsType(source, R.id.loc_tv, "field 'locTv'", TextView.class);
      target.locBtn = finder.findRequiredViewAsType(source, R.id.loc_btn, "field 'locBtn'", Button.class);
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMapView = null;
      target.locIcon = null;
      target.locTv = null;
      target.locBtn = null;
      target.titleBar = null;

      this.target = null;
    }
  }
}
