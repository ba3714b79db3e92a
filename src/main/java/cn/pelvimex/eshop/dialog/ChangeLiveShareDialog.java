/*
 * Shows a bottom sheet with three buttons and passes the pick to ChangeLiveShareSdkUtils.showShare
 * with the activity and share data given at construction. The dialog is the click listener of all
 * three buttons and closes on any tap; the cancel button only closes it, as no branch matches its
 * id.
 */
package cn.pelvimex.eshop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.CooperationChageLiveShareBean;
import cn.pelvimex.eshop.utils.common.ChangeLiveShareSdkUtils;

/**
 * A sheet at the bottom of the screen that shares a page to a WeChat chat or to the moments.
 */
public class ChangeLiveShareDialog extends Dialog implements View.OnClickListener {
    private final Activity activity;
    private final CooperationChageLiveShareBean shareBean;

    public ChangeLiveShareDialog(Activity activity, CooperationChageLiveShareBean shareBean) {
        super(activity);
        this.activity = activity;
        this.shareBean = shareBean;
        // Must come before setContentView, as Android rejects a window feature requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_share);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and as tall as its content, held to the bottom edge by the gravity set
            // just above.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_moments).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes on every tap, before any share call, so the cancel button needs no branch of its
        // own.
        dismiss();
        int id = v.getId();
        if (id == R.id.share_wechat) {
            ChangeLiveShareSdkUtils.showShare(activity, ChangeLiveShareSdkUtils.WECHAT, shareBean);
        } else if (id == R.id.share_moments) {
            ChangeLiveShareSdkUtils.showShare(activity, ChangeLiveShareSdkUtils.WECHAT_MOMENTS, shareBean);
        }
    }
}
