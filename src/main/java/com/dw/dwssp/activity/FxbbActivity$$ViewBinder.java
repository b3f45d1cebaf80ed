/*
 * Connects an activity's view fields to the views in its layout, and later disconnects them,
 * through ButterKnife's ViewBinder and Unbinder interfaces. bind passes the finder, the target and
 * the source to a new InnerUnbinder. Its constructor looks up each view by resource id and stores
 * it in the matching field of the target. unbind sets each of those same fields back to null and
 * then drops the unbinder's own reference. The fields therefore hold views only between these two
 * calls, and a second unbind throws.
 */
package com.dw.dwssp.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dw.dwssp.R;
import com.dw.dwssp.view.MyEditText;

/**
 * Bound to FxbbActivity or a subclass, and in the same package, so it can write the
 * package-visible view fields declared there without reflection.
 */
public class FxbbActivity$$ViewBinder<T extends FxbbActivity> implements ViewBinder<T> {
  /**
   * All the lookup work happens in the InnerUnbinder constructor. bind only returns that object,
   * which is the caller's one handle for undoing the binding later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Static, so it keeps no reference to the binder that created it. Its only state is the target
   * between bind and unbind.
   */
  protected static class InnerUnbinder<T extends FxbbActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind tests this to detect a repeated call.
     */
    protected T target;

    /**
     * Every lookup is required: findRequiredViewAsType throws if the id is absent from source, and
     * the quoted description names the field in that error. The class argument casts the found
     * view to the field's declared type, so a layout that uses a different widget type for an id
     * also fails here.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Lookups run in sequence. The first missing id aborts binding and leaves the fields
      // assigned before it already set.
      target.structSelect = finder.findRequiredViewAsType(source, R.id.structSelect, "field 'structSelect'", MyEditText.class);
      target.cfdxxdzlayout = finder.findRequiredViewAsType(source, R.id.cfdxxdzlayout, "field 'cfdxxdzlayout'", LinearLayout.class);
      target.cfdxxdz = finder.findRequiredViewAsType(source, R.id.cfdxxdz, "field 'cfdxxdz'", MyEditText.class);
      target.cfsj = finder.findRequiredViewAsType(source, R.id.cfsj, "field 'cfsj'", MyEditText.class);
      target.dwsj = finder.findRequiredViewAsType(source, R.id.dwsj, "field 'dwsj'", MyEditText.class);
      target.cxfs = finder.findRequiredViewAsType(source, R.id.cxfs, "field 'cxfs'", MyEditText.class);
      target.cpPicRecyclerView = finder.findRequiredViewAsType(source, R.id.cpPicRecyclerView, "field 'cpPicRecyclerView'", RecyclerView.class);
      target.yttldd = finder.findRequiredViewAsType(source, R.id.yttldd, "field 'yttldd'", MyEditText.class);
      target.tw = finder.findRequiredViewAsType(source, R.id.tw, "field 'tw'", MyEditText.class);
      target.brsffrks = finder.findRequiredViewAsType(source, R.id.brsffrks, "field 'brsffrks'", RadioGroup.class);
      target.isfs = finder.findRequiredViewAsType(source, R.id.isfs, "field 'isfs'", RadioButton.class);
      target.isnotfs = finder.findRequiredViewAsType(source, R.id.isnotfs, "field 'isnotfs'", RadioButton.class);
      target.txrxm = finder.findRequiredViewAsType(source, R.id.txrxm, "field 'txrxm'", MyEditText.class);
      target.txrsffrks = finder.findRequiredViewAsType(source, R.id.txrsffrks, "field 'txrsffrks'", RadioGroup.class);
      target.istxrfs = finder.findRequiredViewAsType(source, R.id.istxrfs, "field 'istxrfs'", RadioButton.class);
      target.isnottxrfs = finder.findRequiredViewAsType(source, R.id.isnottxrfs, "field 'isnottxrfs'", RadioButton.class);
      target.hsjcPic_recyclerView = finder.findRequiredViewAsType(source, R.id.hsjcPic_recyclerView, "field 'hsjcPic_recyclerView'", RecyclerView.class);
      target.hasHsjc = finder.findRequiredViewAsType(source, R.id.hasHsjc, "field 'hasHsjc'", LinearLayout.class);
      target.cpPicAdd = finder.findRequiredViewAsType(source, R.id.cpPicAdd, "field 'cpPicAdd'", ImageView.class);
      target.hsjcPic = finder.findRequiredViewAsType(source, R.id.hsjcPic, "field 'hsjcPic'", ImageView.class);
      target.hasCp = finder.findRequiredViewAsType(source, R.id.hasCp, "field 'hasCp'", LinearLayout.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
      target.sfytxr = finder.findRequiredViewAsType(source, R.id.sfytxr, "field 'sfytxr'", RadioGroup.class);
      target.ytxr = finder.findRequiredViewAsType(source, R.id.ytxr, "field 'ytxr'", RadioButton.class);
      target.wtxr = finder.findRequiredViewAsType(source, R.id.wtxr, "field 'wtxr'", RadioButton.class);
      target.shzdzfxdqfh = finder.findRequiredViewAsType(source, R.id.shzdzfxdqfh, "field 'shzdzfxdqfh'", RadioGroup.class);
      target.zfxdqfh = finder.findRequiredViewAsType(source, R.id.zfxdqfh, "field 'zfxdqfh'", RadioButton.class);
      target.fzfxdqfh = finder.findRequiredViewAsType(source, R.id.fzfxdqfh, "field 'fzfxdqfh'", RadioButton.class);
      target.sfyssqk = finder.findRequiredViewAsType(source, R.id.sfyssqk, "field 'sfyssqk'", RadioGroup.class);
      target.yssqk = finder.findRequiredViewAsType(source, R.id.yssqk, "field 'yssqk'", RadioButton.class);
      target.wssqk = finder.findRequiredViewAsType(source, R.id.wssqk, "field 'wssqk'", RadioButton.class);
      target.rpgjLayout = finder.findRequiredViewAsType(source, R.id.rpgjLayout, "field 'rpgjLayout'", LinearLayout.class);
      target.rpgj = finder.findRequiredViewAsType(source, R.id.rpgj, "field 'rpgj'", MyEditText.class);
      target.mqstzt = finder.findRequiredViewAsType(source, R.id.mqstzt, "field 'mqstzt'", MyEditText.class);
      target.zpjzglrq = finder.findRequiredViewAsType(source, R.id.zpjzglrq, "field 'zpjzglrq'", MyEditText.class);
      target.zpjcjzglrq = finder.findRequiredViewAsType(source, R.id.zpjcjzglrq, "field 'zpjcjzglrq'", MyEditText.class);
      target.xcmPic = finder.findRequiredViewAsType(source, R.id.xcmPic, "field 'xcmPic'", ImageView.class);
      target.hasTxr = finder.findRequiredViewAsType(source, R.id.hasTxr, "field 'hasTxr'", LinearLayout.class);
      target.hasZpjzlrq = finder.findRequiredViewAsType(source, R.id.hasZpjzlrq, "field 'hasZpjzlrq'", LinearLayout.class);
      target.hasZpjcjzglrq = finder.findRequiredViewAsType(source, R.id.hasZpjcjzglrq, "field 'hasZpjcjzglrq'", LinearLayout.class);
      target.llLeftGoBack = finder.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
      target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
      target.userzjhm = finder.findRequiredViewAsType(source, R.id.userzjhm, "field 'userzjhm'", TextView.class);
      target.userphone = finder.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", TextView.class);
      target.userhome = finder.findRequiredViewAsType(source, R.id.userhome, "field 'userhome'", TextView.class);
      // Field and id differ here: jzxxdz is filled from R.id.xxdz. Renaming either side must keep
      // this pairing, and the activity's @BindView uses the same id.
      target.jzxxdz = finder.findRequiredViewAsType(source, R.id.xxdz, "field 'jzxxdz'", TextView.class);
      target.tip = finder.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
      target.jkrname = finder.findRequiredViewAsType(source, R.id.jkrname, "field 'jkrname'", TextView.class);
      target.jkrphone = finder.findRequiredViewAsType(source, R.id.jkrphone, "field 'jkrphone'", TextView.class);
      target.yfcs = finder.findRequiredViewAsType(source, R.id.yfcs, "field 'yfcs'", TextView.class);
      target.sqlxr = finder.findRequiredViewAsType(source, R.id.sqlxr, "field 'sqlxr'", TextView.class);
      target.hasJkxx = finder.findRequiredViewAsType(source, R.id.hasJkxx, "field 'hasJkxx'", LinearLayout.class);
    }

    /**
     * Clears each field the constructor assigned, in the same order, so the activity no longer
     * holds the views after this call.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws IllegalStateException rather than
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.structSelect = null;
      target.cfdxxdzlayout = null;
      target.cfdxxdz = null;
      target.cfsj = null;
      target.dwsj = null;
      target.cxfs = null;
      target.cpPicRecyclerView = null;
      target.yttldd = null;
      target.tw = null;
      target.brsffrks = null;
      target.isfs = null;
      target.isnotfs = null;
      target.txrxm = null;
      target.txrsffrks = null;
      target.istxrfs = null;
      target.isnottxrfs = null;
      target.hsjcPic_recyclerView = null;
      target.hasHsjc = null;
      target.cpPicAdd = null;
      target.hsjcPic = null;
      target.hasCp = null;
      target.submit_btn = null;
      target.sfytxr = null;
      target.ytxr = null;
      target.wtxr = null;
      target.shzdzfxdqfh = null;
      target.zfxdqfh = null;
      target.fzfxdqfh = null;
      target.sfyssqk = null;
      target.yssqk = null;
      target.wssqk = null;
      target.rpgjLayout = null;
      target.rpgj = null;
      target.mqstzt = null;
      target.zpjzglrq = null;
      target.zpjcjzglrq = null;
      target.xcmPic = null;
      target.hasTxr = null;
      target.hasZpjzlrq = null;
      target.hasZpjcjzglrq = null;
      target.llLeftGoBack = null;
      target.username = null;
      target.userzjhm = null;
      target.userphone = null;
      target.userhome = null;
      target.jzxxdz = null;
      target.tip = null;
      target.jkrname = null;
      target.jkrphone = null;
      target.yfcs = null;
      target.sqlxr = null;
      target.hasJkxx = null;

      // Clearing the reference last is what makes the null check above fire on any later call. If
      // a field assignment above threw, the reference would stay set.
      this.target = null;
    }
  }
}
