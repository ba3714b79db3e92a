/*
 * Binds the date-range filter fragment's views onto fields of the target fragment. It makes four
 * of them clickable: the start and end date rows plus the reset and save buttons. All four send
 * clicks to the fragment's single `onViewClicked`. `unbind` clears every field, detaches the four
 * listeners through the stored view handles, and then nulls `target`, so a second `unbind` throws.
 */
package cn.pelvimex.eshop.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.calendar.DayPickerView;

public class FilterDaysFragment_ViewBinding<T extends FilterDaysFragment> implements Unbinder {
  /**
   * The fragment being bound. Its null state after `unbind` is what blocks a repeat unbind.
   */
  protected T target;

  /**
   * Handle to the `start_time_linear` view. It is kept privately because `unbind` nulls the
   * fragment's own field before removing listeners; the next three fields do the same for the end
   * row, reset and save.
   */
  private View view2131690384;

  private View view2131690387;

  private View view2131689871;

  private View view2131689872;

  /**
   * Resolves views strictly in the order written. A missing id or wrong type throws partway
   * through, leaving later fields unset.
   */
  @UiThread
  public FilterDaysFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.startYear = Utils.findRequiredViewAsType(source, R.id.start_year, "field 'startYear'", TextView.class);
    target.startMonthDay = Utils.findRequiredViewAsType(source, R.id.start_month_day, "field 'startMonthDay'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.start_time_linear, "field 'startTimeLinear' and method 'onViewClicked'");
    target.startTimeLinear = Utils.castView(view, R.id.start_time_linear, "field 'startTimeLinear'", LinearLayout.class);
    view2131690384 = view;
    // Same handler for all four clickable views, so the fragment branches on the clicked view's
    // id. Debouncing suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.daysCouunt = Utils.findRequiredViewAsType(source, R.id.days_couunt, "field 'daysCouunt'", TextView.class);
    target.endYear = Utils.findRequiredViewAsType(source, R.id.end_year, "field 'endYear'", TextView.class);
    target.endMonthDay = Utils.findRequiredViewAsType(source, R.id.end_month_day, "field 'endMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_linear, "field 'endTimeLinear' and method 'onViewClicked'");
    target.endTimeLinear = Utils.castView(view, R.id.end_time_linear, "field 'endTimeLinear'", LinearLayout.class);
    view2131690387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.daypickerview = Utils.findRequiredViewAsType(source, R.id.daypickerview, "field 'daypickerview'", DayPickerView.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view2131689871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131689872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding, since `target` is null only after a completed `unbind`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.startYear = null;
    target.startMonthDay = null;
    target.startTimeLinear = null;
    target.daysCouunt = null;
    target.endYear = null;
    target.endMonthDay = null;
    target.endTimeLinear = null;
    target.daypickerview = null;
    target.reset = null;
    target.save = null;

    // Detaching the listeners removes the views' references to the anonymous classes, which hold
    // `target`.
    view2131690384.setOnClickListener(null);
    view2131690384 = null;
    view2131690387.setOnClickListener(null);
    view2131690387 = null;
    view2131689871.setOnClickListener(null);
    view2131689871 = null;
    view2131689872.setOnClickListener(null);
    view2131689872 = null;

    this.target = null;
  }
}
