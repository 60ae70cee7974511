/*
 * Finds the dialog's RecyclerView by its list id in the source view and stores it on the target;
 * unbind clears that field and then its own reference.
 */
package ua.galraro.multivarka.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.galraro.multivarka.R;

/**
 * Binds the list of support answers in the dialog's window.
 */
public class DialogMessager_ViewBinding<T extends DialogMessager> implements Unbinder {
  protected T target;

  @UiThread
  public DialogMessager_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the reference already null and throws, so each binding is cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
