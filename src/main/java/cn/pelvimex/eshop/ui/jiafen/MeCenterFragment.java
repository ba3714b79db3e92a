/*
 * Shows the signed-in user's name, score, avatar and ownership-confirmation badge, and sends taps
 * on each profile row to its screen. The view is filled by getAccountInfo. initView, onResume and
 * the refresh branches of handleRxMsg call it when LoginUtils reports a login; otherwise they
 * clear the app's user info and show logged-out defaults. The account response also sets
 * SURE_STATUES, which onButtonClicked reads to decide whether the owner-confirmation screen opens.
 * Every row except settings sends a logged-out user to LoginActivity with openType 1 instead of to
 * its own screen.
 */
package cn.pelvimex.eshop.ui.jiafen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.profile.FeedBackActivity;
import cn.pelvimex.eshop.ui.profile.InviteActivity;
import cn.pelvimex.eshop.ui.profile.MessageListActivity;
import cn.pelvimex.eshop.ui.profile.MyInfoActivity;
import cn.pelvimex.eshop.ui.profile.ProfileSettingActivity;
import cn.pelvimex.eshop.ui.profile.address.AddressListActivity;
import cn.pelvimex.eshop.ui.profile.collection.CollectionActivity;
import cn.pelvimex.eshop.ui.profile.coupon.CouponActivity;
import cn.pelvimex.eshop.ui.profile.order.HotelOrderPersonCenterActivity;
import cn.pelvimex.eshop.ui.profile.order.PlayOrderActivity;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.utils.common.SharedPreferencesUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MeCenterFragment extends BaseFragment {
    @BindView(R.id.profile_name)
    TextView profileName;
    @BindView(R.id.profile_score)
    TextView profileScore;
    @BindView(R.id.profile_head_img)
    CircleImageView profileHeadImg;
    @BindView(R.id.score_rt)
    RelativeLayout scoreRt;
    @BindView(R.id.hotel_rt)
    RelativeLayout hotelRt;
    @BindView(R.id.travel_rt)
    RelativeLayout travelRt;
    @BindView(R.id.setting_iv)
    ImageView settingIv;
    @BindView(R.id.score_show_rt)
    RelativeLayout scoreShowRt;
    @BindView(R.id.owner_had_sure)
    TextView ownerHadSure;
    @BindView(R.id.all_orders)
    RelativeLayout allOrders;
    @BindView(R.id.coupon_rt)
    RelativeLayout couponRt;
    @BindView(R.id.msg_rt)
    RelativeLayout msgRt;
    @BindView(R.id.collect_rt)
    RelativeLayout collectRt;
    @BindView(R.id.contact_person_rt)
    RelativeLayout contactPersonRt;
    @BindView(R.id.invite_friends_rt)
    RelativeLayout inviteFriendsRt;
    @BindView(R.id.user_suggestion_rt)
    RelativeLayout userSuggestionRt;

    /**
     * Released in onDestroyView, which unbinds it only when it is non-null.
     */
    Unbinder unbinder;
    private ImmersionBar mImmersionBar;
    /**
     * 1 means not yet confirmed and 0 means confirmed, as set from approveStatus in
     * getAccountInfo. While it is 1, a tap on ownerHadSure opens OwnerAuthenticationActivity; at 0
     * the tap does nothing. It starts at 1, so the screen stays reachable before any account
     * response arrives.
     */
    private int SURE_STATUES = 1;

    public MeCenterFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static MeCenterFragment newInstance() {
        MeCenterFragment fragment = new MeCenterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_me_center;
    }

    @Override
    protected void initView() {
        // Applies the status bar colour once here; onHiddenChanged applies it again each time the
        // fragment is shown.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.color_tm).init();
        // Same login branch as in onResume and handleRxMsg: fetch the account, or reset to a "请登录"
        // name, a score of "0" and the default head image.
        if (LoginUtils.isLogined()) {
            getAccountInfo();
        } else {
            MApplication.getInstance().clearUserInfo();
            profileName.setText("请登录");
            profileScore.setText("0");
            profileHeadImg.setImageResource(R.mipmap.empty_head1);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so changes made in other screens show here on return.
        super.onResume();
        if (LoginUtils.isLogined()) {
            getAccountInfo();
        } else {
            MApplication.getInstance().clearUserInfo();
            profileName.setText("请登录");
            profileScore.setText("0");
            profileHeadImg.setImageResource(R.mipmap.empty_head1);
        }
    }

    @Override
    public void handleRxMsg(String messageType) {

        // For "TS0001" the user info is cleared without a login check. The default head goes
        // through Glide with a circle crop, while the other branches set the resource directly.
        if (TextUtils.equals(messageType, "TS0001")) {
            MApplication.getInstance().clearUserInfo();
            Glide.with(getActivity()).load(R.mipmap.empty_head1).error(R.mipmap.empty_head1).placeholder(R.mipmap.empty_head1).crossFade().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).bitmapTransform(new CropCircleTransformation(getActivity())).into(profileHeadImg);
            profileName.setText("请登录");
            profileScore.setText("0");
        } else if (TextUtils.equals(messageType, "refresh_myinfo")) {//个人信息发生了改变
            //个人信息修改成功之后，此界面也需要重新刷新一下数据信息
            if (LoginUtils.isLogined()) {
                getAccountInfo();
            } else {
                MApplication.getInstance().clearUserInfo();
                profileName.setText("请登录");
                profileScore.setText("0");
                profileHeadImg.setImageResource(R.mipmap.empty_head1);
            }
        }
        // A separate if rather than else-if, so this check runs even after a match above. Unlike
        // the "refresh_myinfo" branch, the logged-out path here does not clear the stored user
        // info.
        if (TextUtils.equals(messageType, "refresh_profile")) {//个人信息发生了改变
            //个人信息修改成功之后，此界面也需要重新刷新一下数据信息
            if (LoginUtils.isLogined()) {
                getAccountInfo();
            } else {
                profileName.setText("请登录");
                profileScore.setText("0");
                profileHeadImg.setImageResource(R.mipmap.empty_head1);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible matters; hiding leaves the status bar alone.
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.statusBarColor(R.color.color_tm).init();
            }
        }
    }

    @OnClick({R.id.score_rt, R.id.hotel_rt, R.id.travel_rt, R.id.setting_iv, R.id.profile_head_img, R.id.score_show_rt, R.id.owner_had_sure, R.id.all_orders, R.id.coupon_rt, R.id.msg_rt, R.id.contact_person_rt, R.id.collect_rt, R.id.invite_friends_rt, R.id.user_suggestion_rt})
    protected void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.score_rt://加分信息
                if (LoginUtils.isLogined()) {
                    // Shares HintActivity with the all-orders row; only the "title_name" extra
                    // ("jifen" here, "dingdan" there) tells them apart.
                    startActivity(new Intent(getActivity(), HintActivity.class).putExtra("title_name", "jifen"));

                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.hotel_rt://酒店
                if (LoginUtils.isLogined()) {
                    startActivity(HotelOrderPersonCenterActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.travel_rt://旅游
                if (LoginUtils.isLogined()) {
                    startActivity(PlayOrderActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.setting_iv://设置
                // The only row that opens without a login check.
                startActivity(ProfileSettingActivity.class);
                break;
            case R.id.profile_head_img://个人信息
                if (LoginUtils.isLogined()) {
                    //我的信息
                    startActivity(MyInfoActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.score_show_rt://加分详情
                if (LoginUtils.isLogined()) {
                    startActivity(JiaFenDetailActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.owner_had_sure://我要确权
                if (LoginUtils.isLogined()) {
                    // At 0 nothing happens, so a confirmed user's tap on the badge is ignored.
                    if (SURE_STATUES == 1) {//如果没有确权的时候才跳转
                        startActivity(new Intent(getActivity(), OwnerAuthenticationActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.all_orders://全部订单
                if (LoginUtils.isLogined()) {
                    startActivity(new Intent(getActivity(), HintActivity.class).putExtra("title_name", "dingdan"));

                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.coupon_rt://优惠卷
                if (LoginUtils.isLogined()) {
                    startActivity(CouponActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.msg_rt://消息
                if (LoginUtils.isLogined()) {
                    startActivity(MessageListActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.collect_rt://我的收藏
                if (LoginUtils.isLogined()) {
                    startActivity(CollectionActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.contact_person_rt://通讯录
                if (LoginUtils.isLogined()) {
                    startActivity(AddressListActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.invite_friends_rt://邀请有奖
                if (LoginUtils.isLogined()) {
                    startActivity(InviteActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.user_suggestion_rt://用户建议
                if (LoginUtils.isLogined()) {
                    startActivity(FeedBackActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
        }
    }

    /**
     * 获取个人信息
     */
    private void getAccountInfo() {
        // Each call creates a new NetUtils and request; calls from onResume and the refresh
        // messages can overlap, and each response overwrites the views in turn.
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(getActivity());
        netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<User> objectModel) {
                // The response can arrive after the fragment is detached, when getResources and
                // getActivity are no longer usable, so it is dropped.
                if (!isAdded()) {
                    return;
                }
                // api_code "0" means success. Any other code shows api_message as a toast and
                // leaves the views unchanged.
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    // approveStatus true gives SURE_STATUES 0 and the had_sure badge; false gives
                    // 1 and the to_sure1 badge.
                    boolean approveStatus = objectModel.getData().approveStatus;
                    if (approveStatus) {
                        SURE_STATUES = 0;
                        ownerHadSure.setBackground(getResources().getDrawable(R.mipmap.had_sure));
                    } else {
                        SURE_STATUES = 1;
                        ownerHadSure.setBackground(getResources().getDrawable(R.mipmap.to_sure1));
                    }
                    profileName.setText(objectModel.getData().name);
                    // The double score is turned into display text by DoubleToIntgerUtils before
                    // being shown.
                    profileScore.setText(DoubleToIntgerUtils.doubleTransIntger(objectModel.getData().score));
                    //本地存储头像信息
                    User data = objectModel.getData();
                    // A null picture is not saved, so any earlier "user_avatar_img" value stays.
                    // The image load below still runs and falls back to empty_head1.
                    if (data.picture != null) {
                        SharedPreferencesUtils.setParam(getActivity(), "user_avatar_img", objectModel.getData().picture);
                    }

                    GlideUtils.getInstance().loadCircleImage(getActivity(), profileHeadImg, objectModel.getData().picture, R.mipmap.empty_head1);
                    // The token the app already holds is copied into the new User before it
                    // replaces the stored one. Whatever token field the response carries is
                    // overwritten, so the current session token is kept.
                    String token=MApplication.getInstance().getToken();
                    User user=objectModel.getData();
                    user.token=token;
                    MApplication.getInstance().setUser(user);
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
