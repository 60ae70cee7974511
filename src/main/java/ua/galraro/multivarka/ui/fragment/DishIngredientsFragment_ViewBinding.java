/*
 * Connects a DishIngredientsFragment to its layout. The constructor finds the ad banner, the
 * scroll view and the ingredient container by id and stores them in the fragment's fields, and
 * unbind sets them back to null.
 */
package ua.galraro.multivarka.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import ua.galraro.multivarka.R;

public class DishIngredientsFragment_ViewBinding<T extends DishIngredientsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DishIngredientsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ingredientBlocks = Utils.findRequiredViewAsType(source, R.id.rela, "field 'ingredientBlocks'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;
    target.scrollView = null;
    target.ingredientBlocks = null;

    this.target = null;
  }
}
