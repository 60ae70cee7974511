/*
 * Binds StepsFragment's ad view and step list from a layout, and clears them in unbind, which
 * throws if called a second time.
 */
package ua.galraro.multivarka.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import ua.galraro.multivarka.R;

public class StepsFragment_ViewBinding<T extends StepsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StepsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or wrongly typed view stops binding with an error naming the quoted field.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.stepsRecycler = Utils.findRequiredViewAsType(source, R.id.list_steps, "field 'stepsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;
    target.stepsRecycler = null;

    this.target = null;
  }
}
