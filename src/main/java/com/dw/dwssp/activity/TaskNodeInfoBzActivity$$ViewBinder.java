/*
 * Connects each view field of TaskNodeInfoBzActivity to its view in the layout, and later clears
 * those fields, through ButterKnife's ViewBinder and Unbinder contracts. bind creates an
 * InnerUnbinder, and its constructor looks up every field by resource id. unbind nulls the same
 * nine fields and then drops the target, so the binder can be spent only once.
 */
package com.dw.dwssp.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.dw.dwssp.R;
import com.dw.dwssp.view.NoScrollListView;
import com.dw.dwssp.view.TitleBar;
import com.evrenex.sylibrary.view.MapViewContainer;

public class TaskNodeInfoBzActivity$$ViewBinder<T extends TaskNodeInfoBzActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TaskNodeInfoBzActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent from the source or the view is not of
      // the given class. The quoted field name is the description reported in that error, so a
      // layout change surfaces at bind time instead of as a later null.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
      target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      target.textureMapView = finder.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", MapView.class);
      target.mapviewContainer = finder.findRequiredViewAsType(source, R.id.mapviewContainer, "field 'mapviewContainer'", MapViewContainer.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.bzListView = finder.findRequiredViewAsType(source, R.id.bzListView, "field 'bzListView'", NoScrollListView.class);
      target.perent = finder.findRequiredViewAsType(source, R.id.perent, "field 'perent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind, target is null, so a repeated call throws here instead of silently
      // succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.address = null;
      target.textureMapView = null;
      target.mapviewContainer = null;
      target.title = null;
      target.submit_btn = null;
      target.scrollView = null;
      target.bzListView = null;
      target.perent = null;

      // Clearing target last is what marks this binder as spent for the check above.
      this.target = null;
    }
  }
}
