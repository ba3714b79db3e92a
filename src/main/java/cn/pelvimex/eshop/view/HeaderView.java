/*
 * Inflates view_header into this RelativeLayout when built and keeps its header_title TextView,
 * whose text setTitleLabelText replaces. Nothing else in the inflated layout is touched here.
 */
package cn.pelvimex.eshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelvimex.eshop.R;

/**
 * Title bar of the header screens: a back button and a title.
 */
public class HeaderView extends RelativeLayout {
    private final TextView titleLabel;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        titleLabel = findViewById(R.id.header_title);
    }

    public void setTitleLabelText(String text) {
        titleLabel.setText(text);
    }
}
