/*
 * Binds a date-range filter's views into a SpecialFilterDaysFragment: start and end year and
 * month-day labels, a day count, a DayPickerView, and four clickable views (the start and end time
 * rows, reset and save) whose clicks all go to the fragment's onViewClicked. The constructor looks
 * up each view by ID, casts it and stores it on target, keeping the clickable ones privately as
 * well. unbind nulls the fragment's fields, removes those four listeners and may be called only
 * once.
 */
package cn.pelvimex.eshop.ui.search.adapter;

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

public class SpecialFilterDaysFragment_ViewBinding<T extends SpecialFilterDaysFragment> implements Unbinder {
    protected T target;

    /**
     * These four views are kept so that unbind can detach listeners that capture target even after
     * the fragment's own fields are nulled.
     */
    private View startTimeLinearView;
    private View endTimeLinearView;
    private View resetView;
    private View saveView;

    /**
     * Must run on the UI thread after source contains every listed ID. A missing one, such as
     * R.id.save, throws IllegalStateException naming the field at bind time.
     */
    @UiThread
    public SpecialFilterDaysFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.startYear = Utils.findRequiredViewAsType(source, R.id.start_year, "field 'startYear'", TextView.class);
        target.startMonthDay = Utils.findRequiredViewAsType(source, R.id.start_month_day, "field 'startMonthDay'", TextView.class);
        // The clickable row is fetched as a plain View, cast into the typed field and kept in
        // startTimeLinearView, so the field and the listener refer to the same view.
        View view = Utils.findRequiredView(source, R.id.start_time_linear, "field 'startTimeLinear' and method 'onViewClicked'");
        target.startTimeLinear = Utils.castView(view, R.id.start_time_linear, "field 'startTimeLinear'", LinearLayout.class);
        startTimeLinearView = view;
        // The debounced listener drops any click that arrives before the main thread runs the
        // previous click's re-enable post, so tapping the start row and then save in quick
        // succession triggers only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this handler, which receives the clicked view and
                // has to tell them apart by its ID.
                target.onViewClicked(p0);
            }
        });
        target.daysCouunt = Utils.findRequiredViewAsType(source, R.id.days_couunt, "field 'daysCouunt'", TextView.class);
        target.endYear = Utils.findRequiredViewAsType(source, R.id.end_year, "field 'endYear'", TextView.class);
        target.endMonthDay = Utils.findRequiredViewAsType(source, R.id.end_month_day, "field 'endMonthDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.end_time_linear, "field 'endTimeLinear' and method 'onViewClicked'");
        target.endTimeLinear = Utils.castView(view, R.id.end_time_linear, "field 'endTimeLinear'", LinearLayout.class);
        endTimeLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.daypickerview = Utils.findRequiredViewAsType(source, R.id.daypickerview, "field 'daypickerview'", DayPickerView.class);
        view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
        target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields lets the fragment drop its references to the view tree.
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

        // Each listener captures the fragment, so removing it stops a surviving view from keeping
        // the fragment reachable; the four fields are non-null because the constructor assigned
        // them all.
        startTimeLinearView.setOnClickListener(null);
        startTimeLinearView = null;
        endTimeLinearView.setOnClickListener(null);
        endTimeLinearView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        // Cleared last, this marks the binding as spent so that the null check above rejects any
        // later call.
        this.target = null;
    }
}
