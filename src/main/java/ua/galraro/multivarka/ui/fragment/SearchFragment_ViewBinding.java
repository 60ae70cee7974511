/*
 * Connects SearchFragment's annotated fields and its showAll handler to the views of a given
 * layout. The constructor looks up each required view by id, typed as its field, and puts a
 * debouncing click listener on the all_dish and all_product views that forwards to showAll. Those
 * two views are kept so unbind can later detach their listeners, null every bound field and drop
 * the target; unbind works only once, and a second call throws.
 */
package ua.galraro.multivarka.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import ua.galraro.multivarka.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the all_dish view so unbind can remove its click listener.
   */
  private View view2131624204;

  /**
   * Holds the all_product view so unbind can remove its click listener.
   */
  private View view2131624209;

  @UiThread
  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view stops binding with an error naming the quoted field.
    target.typing = Utils.findRequiredViewAsType(source, R.id.text_typing, "field 'typing'", TextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.search_all_base, "field 'content'", FrameLayout.class);
    target.listDish = Utils.findRequiredViewAsType(source, R.id.list_dish_search, "field 'listDish'", RecyclerView.class);
    target.listProduct = Utils.findRequiredViewAsType(source, R.id.list_product_search, "field 'listProduct'", RecyclerView.class);
    target.allProductShow = Utils.findRequiredViewAsType(source, R.id.all_product_show, "field 'allProductShow'", ImageView.class);
    target.allDishShow = Utils.findRequiredViewAsType(source, R.id.all_dish_show, "field 'allDishShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.all_dish, "method 'showAll'");
    view2131624204 = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not flip the arrow
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showAll(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_product, "method 'showAll'");
    view2131624209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showAll(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typing = null;
    target.mAdView = null;
    target.content = null;
    target.listDish = null;
    target.listProduct = null;
    target.allProductShow = null;
    target.allDishShow = null;

    // Removing the listeners lets the views stop referring to the fragment.
    view2131624204.setOnClickListener(null);
    view2131624204 = null;
    view2131624209.setOnClickListener(null);
    view2131624209 = null;

    this.target = null;
  }
}
