/*
 * Connects the recipe screen's layout to AboutDishFragment. The constructor finds nine required
 * views by id and stores them in the fragment's fields. It routes clicks on the like icon and on
 * the favorite icon to favoriteLike, passing the tapped view. unbind() sets those fields to null
 * and removes both listeners. A second call to unbind() throws, because target is already null.
 */
package ua.galraro.multivarka.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import ua.galraro.multivarka.R;

public class AboutDishFragment_ViewBinding<T extends AboutDishFragment> implements Unbinder {
  protected T target;

  /**
   * The like icon view, kept so that unbind() can detach its listener after the fragment field is
   * cleared.
   */
  private View view2131624120;

  /**
   * The favorite icon view, kept for the same reason.
   */
  private View view2131624123;

  @UiThread
  public AboutDishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.about_dish_title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.about_dish_info, "field 'info'", TextView.class);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.about_dish_like_text, "field 'likeText'", TextView.class);
    target.countPeople = Utils.findRequiredViewAsType(source, R.id.about_dish_count_people, "field 'countPeople'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.about_dish_time, "field 'time'", TextView.class);
    // Uses a plain lookup followed by a cast because the same view is needed both as a typed field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.about_dish_lire_image, "field 'likeImage' and method 'favoriteLike'");
    target.likeImage = Utils.castView(view, R.id.about_dish_lire_image, "field 'likeImage'", ImageView.class);
    view2131624120 = view;
    // The debouncing listener ignores further clicks on bound views until its re-enable step,
    // posted to the main thread, runs, so one quick double tap calls favoriteLike once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteLike(p0);
      }
    });
    target.photo = Utils.findRequiredViewAsType(source, R.id.about_dish_photo, "field 'photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.about_favorite, "field 'favoriteImage' and method 'favoriteLike'");
    target.favoriteImage = Utils.castView(view, R.id.about_favorite, "field 'favoriteImage'", ImageView.class);
    view2131624123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteLike(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;
    target.title = null;
    target.info = null;
    target.likeText = null;
    target.countPeople = null;
    target.time = null;
    target.likeImage = null;
    target.photo = null;
    target.favoriteImage = null;

    view2131624120.setOnClickListener(null);
    view2131624120 = null;
    view2131624123.setOnClickListener(null);
    view2131624123 = null;

    this.target = null;
  }
}
