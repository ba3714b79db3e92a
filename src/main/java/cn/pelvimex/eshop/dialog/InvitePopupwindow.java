package cn.pelvimex.eshop.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pelvimex.eshop.R;

/**
 * The invitation rules in a panel that rises from the bottom of the screen.
 */
public class InvitePopupwindow extends PopupWindow {
    private final TextView rulesTv;

    public InvitePopupwindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_invite_rules, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        rulesTv = content.findViewById(R.id.invite_rules_tv);
        content.findViewById(R.id.invite_rules_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the rules at the bottom of the window that holds the anchor view. */
    public void showDialog(View anchor, String rules) {
        rulesTv.setText(rules);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
