package cn.pelvimex.eshop.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The "get code" button of the owner authentication screen: a {@link CountdownView}.
 */
public class CountdownOwnerView extends CountdownView {

    public CountdownOwnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
