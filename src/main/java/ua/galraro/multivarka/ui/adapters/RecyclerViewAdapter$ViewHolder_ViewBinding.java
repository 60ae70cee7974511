/*
 * Binds the seven views of an item_recycler_view_layout row into a RecyclerViewAdapter.ViewHolder
 * and later releases them. The constructor looks each view up by ID and stores it in the holder's
 * field, and unbind sets those fields and the kept target back to null.
 */
package ua.galraro.multivarka.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.galraro.multivarka.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding<T extends RecyclerViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.dish_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dish_time, "field 'time'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.dish_like, "field 'like'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.dish_people, "field 'people'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.dish_image, "field 'image'", ImageView.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.dish_image_like, "field 'imageLike'", ImageView.class);
    target.imageFavorite = Utils.findRequiredViewAsType(source, R.id.dish_imege_favorite, "field 'imageFavorite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.time = null;
    target.like = null;
    target.people = null;
    target.image = null;
    target.imageLike = null;
    target.imageFavorite = null;

    this.target = null;
  }
}
