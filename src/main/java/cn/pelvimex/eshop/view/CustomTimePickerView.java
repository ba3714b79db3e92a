package cn.pelvimex.eshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * The time picker kept by {@link SpecialHotelPopwindow}; a plain {@link TimePicker}.
 */
public class CustomTimePickerView extends TimePicker {

    public CustomTimePickerView(Context context) {
        super(context);
    }

    public CustomTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
