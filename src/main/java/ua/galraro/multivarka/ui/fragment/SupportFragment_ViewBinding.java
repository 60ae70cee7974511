/*
 * Connects SupportFragment's view fields to views found by id in an inflated layout, and sends
 * clicks on both buttons to the fragment's click method. The constructor does all binding at once.
 * unbind clears the fields, removes both click listeners and drops the fragment reference. A
 * second unbind throws.
 */
package ua.galraro.multivarka.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.galraro.multivarka.R;

public class SupportFragment_ViewBinding<T extends SupportFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the list_message view so unbind can remove its click listener.
   */
  private View view2131624137;

  /**
   * Keeps the send_message view for the same reason.
   */
  private View view2131624136;

  @UiThread
  public SupportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'email'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'name'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'text'", EditText.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'category'", Spinner.class);
    // Fails when the layout has no view with this id. The same view then serves as both the field
    // value and the click source.
    view = Utils.findRequiredView(source, R.id.list_message, "field 'getAnswer' and method 'click'");
    target.getAnswer = Utils.castView(view, R.id.list_message, "field 'getAnswer'", FloatingActionButton.class);
    view2131624137 = view;
    // The debouncing listener ignores further clicks until the main thread runs its reset, so a
    // quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'click'");
    target.sendMessage = Utils.castView(view, R.id.send_message, "field 'sendMessage'", FloatingActionButton.class);
    view2131624136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.email = null;
    target.name = null;
    target.text = null;
    target.category = null;
    target.getAnswer = null;
    target.sendMessage = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which refer
    // to the fragment.
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624136.setOnClickListener(null);
    view2131624136 = null;

    this.target = null;
  }
}
