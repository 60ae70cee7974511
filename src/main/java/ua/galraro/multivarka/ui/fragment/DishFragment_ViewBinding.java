/*
 * Finds the TabLayout and the ViewPager in the fragment's root view and stores them on the target;
 * unbind clears both and then its own reference.
 */
package ua.galraro.multivarka.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.galraro.multivarka.R;

/**
 * Binds the tab strip and the pager of the three recipe tabs.
 */
public class DishFragment_ViewBinding<T extends DishFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DishFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind may run once: the second call sees the cleared reference and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.pager = null;

    // Dropping the reference last is what lets the check above catch a repeated unbind.
    this.target = null;
  }
}
