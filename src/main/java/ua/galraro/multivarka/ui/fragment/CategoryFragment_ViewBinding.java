/*
 * Finds the ad banner and the category RecyclerView in the fragment's root view and stores them on
 * the target. Unbind sets both fields to null and then drops its own reference, after which the
 * binding can't be used again.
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

/**
 * Binds the banner and the category grid, and clears them on unbind.
 */
public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or names a view of another type, rather than leaving
    // a null field.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.listCategory = Utils.findRequiredViewAsType(source, R.id.list, "field 'listCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;
    target.listCategory = null;

    this.target = null;
  }
}
