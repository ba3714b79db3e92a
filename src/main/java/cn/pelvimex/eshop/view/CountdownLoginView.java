package cn.pelvimex.eshop.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.pelvimex.eshop.R;

/**
 * The resend link of the code page: a {@link CountdownView} whose texts say "resend in Ns" and
 * then "get the code again".
 */
public class CountdownLoginView extends CountdownView {

    public CountdownLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence getCountingText(int secondsLeft) {
        return getContext().getString(R.string.countdown_login_view_counting, secondsLeft);
    }

    @Override
    protected CharSequence getFinishedText() {
        return getContext().getString(R.string.countdown_login_view_again);
    }
}
