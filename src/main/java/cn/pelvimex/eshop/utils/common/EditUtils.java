package cn.pelvimex.eshop.utils.common;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Input limits for text fields.
 */
public class EditUtils {

    /** At most maxLength characters can be typed into the field. */
    public static void setEtFilter(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
