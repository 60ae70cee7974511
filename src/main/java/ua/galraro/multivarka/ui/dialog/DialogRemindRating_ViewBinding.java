/*
 * ButterKnife binding that sends clicks on DialogRemindRating's three choice views to its click
 * method and removes those listeners again in unbind. The constructor requires all three ids to be
 * present in the source view.
 */
package ua.galraro.multivarka.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.galraro.multivarka.R;

public class DialogRemindRating_ViewBinding<T extends DialogRemindRating> implements Unbinder {
  protected T target;

  private View chose1View;
  private View chose2View;
  private View chose3View;

  @UiThread
  public DialogRemindRating_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view, and its error message
    // names the 'click' method.
    view = Utils.findRequiredView(source, R.id.chose1, "method 'click'");
    chose1View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // posted task, so a double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose2, "method 'click'");
    chose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose3, "method 'click'");
    chose3View = view;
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
    // A second unbind fails here, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each listener drops its reference to the target, and the view fields are nulled as
    // well.
    chose1View.setOnClickListener(null);
    chose1View = null;
    chose2View.setOnClickListener(null);
    chose2View = null;
    chose3View.setOnClickListener(null);
    chose3View = null;

    this.target = null;
  }
}
