/*
 * Builds the share content for an invitation and hands it to the ChangeLiveShareDialog sheet. The
 * title is the app name, the text carries the invitation's points and, when known, the signed-in
 * user's invite code, and the picture is the invitation's picture.
 */
package cn.pelvimex.eshop.dialog;

import android.app.Activity;
import android.text.TextUtils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.CooperationChageLiveShareBean;
import cn.pelvimex.eshop.beans.InvitationBean;
import cn.pelvimex.eshop.beans.User;

/**
 * Shares the user's invitation (the points a new friend gets, and the user's invite code) to
 * WeChat, through the same sheet as ChangeLiveShareDialog.
 */
public class ShareDialog extends ChangeLiveShareDialog {

    public ShareDialog(Activity activity, InvitationBean invitation) {
        // toShareBean is static so it can run inside the super(...) argument, before this object
        // exists.
        super(activity, toShareBean(activity, invitation));
    }

    private static CooperationChageLiveShareBean toShareBean(Activity activity, InvitationBean invitation) {
        StringBuilder text = new StringBuilder("邀请您注册，注册即得" + invitation.inviteScore + "积分");
        User user = MApplication.getInstance().getUser_2();
        // Without a user, or with an empty inviteNo, the text ends after the points: inviteScore
        // 100 gives 邀请您注册，注册即得100积分 with no code part.
        if (user != null && !TextUtils.isEmpty(user.inviteNo)) {
            text.append("，邀请码：").append(user.inviteNo);
        }
        CooperationChageLiveShareBean bean = new CooperationChageLiveShareBean();
        bean.setshareTitle(activity.getString(R.string.app_name));
        bean.setShareText(text.toString());
        bean.setSharePic(invitation.picture);
        return bean;
    }
}
