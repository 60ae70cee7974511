/*
 * Finds the ad banner, the recipe RecyclerView and its fast scroller in the fragment's root view
 * and stores them on the target. Unbind sets all three to null, then drops its own reference so
 * that a second unbind throws.
 */
package ua.galraro.multivarka.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.quavoza.RecyclerViewFastScroller;

import ua.galraro.multivarka.R;

/**
 * Binds the banner, the recipe list and its fast scroller, and clears them on unbind.
 */
public class DishListFragment_ViewBinding<T extends DishListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DishListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Each lookup throws if the id is absent from the layout or names a view of another type, so a
    // constructed binding has all three fields set.
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fast_scroller, "field 'fastScroller'", RecyclerViewFastScroller.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;
    target.mRecyclerView = null;
    target.fastScroller = null;

    this.target = null;
  }
}
