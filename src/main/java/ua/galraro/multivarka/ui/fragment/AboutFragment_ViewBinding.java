/*
 * Connects an AboutFragment to its inflated layout. The constructor finds the three RecyclerViews
 * by id and stores them in the fragment's fields, and unbind clears those fields again.
 */
package ua.galraro.multivarka.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.galraro.multivarka.R;

public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AboutFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not a RecyclerView, so
    // the layout must contain all three lists.
    target.listContact = Utils.findRequiredViewAsType(source, R.id.list_contact, "field 'listContact'", RecyclerView.class);
    target.listProject = Utils.findRequiredViewAsType(source, R.id.list_project, "field 'listProject'", RecyclerView.class);
    target.listGames = Utils.findRequiredViewAsType(source, R.id.list_games, "field 'listGames'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listContact = null;
    target.listProject = null;
    target.listGames = null;

    this.target = null;
  }
}
