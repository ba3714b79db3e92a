/*
 * Collects a fixed-length code while showing it one character per box. The constructor builds the
 * row of TextView boxes and lays a full-size EditText over them, with invisible text and cursor.
 * That EditText holds the real text and takes the focus and typing, because it is the topmost
 * child. After every edit, showCode copies the text into the boxes and marks the box to fill next.
 * When the text reaches the full length, the listener gets it.
 */
package cn.pelvimex.eshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelvimex.eshop.R;

/**
 * Code input drawn as a row of boxes, one character each. A transparent edit field over the
 * boxes takes the typing; when every box is filled the listener gets the whole code.
 */
public class VerCodeInputView extends FrameLayout {
    private static final int DEFAULT_NUMBER = 6;
    private static final int INPUT_TYPE_TEXT = 1;

    private final int number;
    private final LinearLayout boxLayout;
    private final TextView[] boxes;
    private final EditText editText;
    private OnCompleteListener onCompleteListener;

    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerCodeInputView);
        // Box count: at least 1, and 6 when the attribute is absent.
        number = Math.max(1, a.getInt(R.styleable.VerCodeInputView_vciv_number, DEFAULT_NUMBER));
        // A value of 1 gives a text keyboard, as a visible-password type so no suggestions are
        // offered; any other value gives a number pad.
        int inputType = a.getInt(R.styleable.VerCodeInputView_vciv_input_type, 0);
        int boxSize = a.getDimensionPixelSize(R.styleable.VerCodeInputView_vciv_box_size, (int) (44 * density));
        int spacing = a.getDimensionPixelSize(R.styleable.VerCodeInputView_vciv_box_spacing, (int) (8 * density));
        a.recycle();

        boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        boxLayout.setGravity(Gravity.CENTER);
        boxes = new TextView[number];
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            box.setBackgroundResource(R.drawable.ver_code_input_view_box);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            // The spacing goes only between boxes, so the row has no leading gap.
            if (i > 0) {
                params.leftMargin = spacing;
            }
            boxLayout.addView(box, params);
            boxes[i] = box;
        }
        addView(boxLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and a hidden cursor leave the boxes as the only visible content;
        // turning off long-click prevents a text-selection menu over them.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setPadding(0, 0, 0, 0);
        // The length filter keeps the text at no more than number characters, so each character
        // has a box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        if (inputType == INPUT_TYPE_TEXT) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
                // This runs on every edit that ends at full length, so deleting the last character
                // and typing it again calls the listener a second time.
                if (s.length() == number && onCompleteListener != null) {
                    onCompleteListener.onComplete(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // An initial empty pass marks the first box as the next to fill.
        showCode("");
    }

    /** Spreads the boxes over the whole width of the view instead of their fixed size. */
    public void setAutoWidth() {
        // Giving each box a width of 0 and a weight of 1 splits the row evenly. The margin between
        // boxes stays, and the boxes keep their height of boxSize.
        boxLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        for (TextView box : boxes) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) box.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            box.setLayoutParams(params);
        }
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Box i shows character i, or nothing. The selected box is the next one to fill: two
     * characters out of six select the third box. A full code keeps the last box selected, because
     * the index is capped at number - 1.
     */
    private void showCode(String code) {
        for (int i = 0; i < number; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            boxes[i].setSelected(i == Math.min(code.length(), number - 1));
        }
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}
