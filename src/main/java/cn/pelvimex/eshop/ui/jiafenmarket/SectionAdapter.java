/*
 * Binds a sectioned account list. Each header row shows a project name, a room number or a
 * temporary label, and whether the section supports adding points. Each child row shows a balance
 * and a score, and it is highlighted when its position equals the checked position. Callers move
 * the highlight through setCheckItem, which redraws the whole list.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.AccountSection;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.ChildAccount;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<AccountSection, BaseViewHolder> {
    /**
     * Compared against the adapter position, which also counts header rows; -1 turns off all
     * highlight handling in convert.
     */
    private int checkItemPosition = 0;

    public SectionAdapter(int layoutResId, int sectionHeadResId, List<AccountSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Redraws every row, because both the newly checked row and the previously checked row need
     * rebinding.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AccountSection item) {
        // The "not supported" label is hidden when the section supports adding points and shown
        // otherwise.
        boolean useJiaFen = item.isUseJiaFen(); // 是否支持加分
        TextView tv = helper.getView(R.id.is_support_jiafen);
        if (useJiaFen) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.project_name, item.header);
        String accountRoomNum = item.getAccountRoomNum();
        // A null or empty room number shows "临时"; otherwise, for example, "302" becomes "302房".
        if (accountRoomNum == null || TextUtils.isEmpty(accountRoomNum)) {
            helper.setText(R.id.project_room_num, "临时");
        } else {
            helper.setText(R.id.project_room_num, item.getAccountRoomNum() + "房");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountSection item) {
        ChildAccount childAccount = item.t;
        boolean useJiaFen = childAccount.isUseJiaFen(); // 是否支持加分
        // With -1, this bind leaves the highlight background and icons untouched.
        if (checkItemPosition != -1) {
            if (checkItemPosition == helper.getAdapterPosition()) {
                helper.setBackgroundColor(R.id.section_rt, mContext.getResources().getColor(R.color.choose_account_bg));
                helper.setVisible(R.id.img_choose, true);
                helper.setBackgroundRes(R.id.img_choose, R.mipmap.choose_child);
                helper.setVisible(R.id.left_top_select, true);
                helper.setBackgroundRes(R.id.left_top_select, R.mipmap.account_selected);

            } else {
                helper.setBackgroundColor(R.id.section_rt, mContext.getResources().getColor(R.color.color_white));
                helper.setVisible(R.id.img_choose, false);
                helper.setVisible(R.id.left_top_select, false);
            }
        }
        // Accounts that cannot use points get one shared color for both the name and the score.
        if (useJiaFen) {
            helper.setTextColor(R.id.tv_name_1, mContext.getResources().getColor(R.color.can_use_jiafen));
            helper.setTextColor(R.id.score_balance, mContext.getResources().getColor(R.color.can_use_jiafen_1));
        } else {
            helper.setTextColor(R.id.tv_name_1, mContext.getResources().getColor(R.color.can_not_use_jiafen));
            helper.setTextColor(R.id.score_balance, mContext.getResources().getColor(R.color.can_not_use_jiafen));
        }
        helper.setText(R.id.tv_name_1, childAccount.getChildRentBalance());
        // Appending an empty string converts the score to a String for setText.
        helper.setText(R.id.score_balance, childAccount.getChildRentBalanceScore() + "");


    }
}
