/*
 * Formats a phone number as the user types. Every edit runs the watcher, which strips the spaces,
 * puts one back before the 4th and the 8th character, and writes the text back only if it changed.
 * The cursor is kept by counting the characters before it without spaces, then placing it after
 * the same count in the new text. All three constructors install the same watcher.
 */
package cn.pelvimex.eshop.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A phone number field that shows the number in groups, "138 1234 5678": a space goes after the
 * third and the seventh digit as the user types. Readers remove the spaces.
 */
public class ZpPhoneEditText extends EditText {

    public ZpPhoneEditText(Context context) {
        super(context);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // With no selection (-1), the cursor is taken to be at the end.
                int cursor = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
                // The cursor keeps its place among the digits.
                int digitsBeforeCursor = text.substring(0, Math.min(cursor, text.length())).replace(" ", "").length();
                String digits = text.replace(" ", "");
                StringBuilder formatted = new StringBuilder();
                int newCursor = 0;
                // Only spaces are removed, so every remaining character counts: "1381234" becomes
                // "138 1234", and eleven digits become "138 1234 5678".
                for (int i = 0; i < digits.length(); i++) {
                    if (i == 3 || i == 7) {
                        formatted.append(' ');
                    }
                    formatted.append(digits.charAt(i));
                    // The cursor is set after the last character that was before it, so a cursor
                    // at 0 stays at 0.
                    if (i < digitsBeforeCursor) {
                        newCursor = formatted.length();
                    }
                }
                // replace fires this watcher again. On that nested call the text already matches
                // its formatted form, so nothing is replaced and the recursion stops.
                if (!formatted.toString().equals(text)) {
                    s.replace(0, s.length(), formatted);
                    // The cursor is capped at the new length before it is set.
                    setSelection(Math.min(newCursor, length()));
                }
            }
        });
    }
}
