/*
 * Connects a timer dialog's layout to the dialog. The constructor looks up three number pickers
 * and a start button by id and stores them in the dialog's fields. A click on the button calls the
 * dialog's start(). unbind() clears the fields and the button's listener, and a second call
 * throws.
 */
package ua.galraro.multivarka.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.galraro.multivarka.R;

public class DialogTimer_ViewBinding<T extends DialogTimer> implements Unbinder {
  protected T target;

  /**
   * Holds the start button so that unbind() can remove its click listener even after the dialog's
   * field is cleared.
   */
  private View view2131623978;

  @UiThread
  public DialogTimer_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time.
    target.pickerHours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'pickerHours'", NumberPicker.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'pickerMinute'", NumberPicker.class);
    target.pickerSeconds = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'pickerSeconds'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'button' and method 'start'");
    target.button = Utils.castView(view, R.id.start, "field 'button'", Button.class);
    view2131623978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pickerHours = null;
    target.pickerMinute = null;
    target.pickerSeconds = null;
    target.button = null;

    view2131623978.setOnClickListener(null);
    view2131623978 = null;

    this.target = null;
  }
}
