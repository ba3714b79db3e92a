/*
 * Shows the signed-in user's profile centre and sends taps on its rows to other screens. On first
 * display, on resume and on some bus messages, it picks one of two paths. If logged in,
 * getAccountInfo fetches the account and fills the badges, score and approval-dependent sections.
 * If not, noLogin resets every view to a logged-out placeholder. Either way getBottom reloads the
 * image on the wealth button. Both network callbacks check isAdded before touching views, and the
 * account callback also writes the fetched User into MApplication with the current token carried
 * over.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.CommandImg;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.activity.WealthActivity;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.coupon.CouponListActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.address.RecGoodsAdrListActivity;
import cn.pelvimex.eshop.ui.profile.MessageListActivity;
import cn.pelvimex.eshop.ui.profile.MyInfoActivity;
import cn.pelvimex.eshop.ui.profile.ProfileSettingActivity;
import cn.pelvimex.eshop.ui.profile.UserRecommendActivity;
import cn.pelvimex.eshop.ui.profile.addconnectperson.AddConnectPersonActivity;
import cn.pelvimex.eshop.ui.profile.collection.CollectionActivity;
import cn.pelvimex.eshop.ui.profile.coupon.CouponCodeAndConsumeActivity;
import cn.pelvimex.eshop.ui.profile.order.JiaFenHotelAllOrdersActivity;
import cn.pelvimex.eshop.ui.profile.order.actorder.ActAllOrderActivity;
import cn.pelvimex.eshop.ui.profile.order.goodsorder.JiaFenGoodsAllOrdersActivity;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.utils.common.SharedPreferencesUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MeCenterFragment extends BaseFragment {
    @BindView(R.id.user_status)
    TextView userStatus;
    @BindView(R.id.profile_head_img)
    CircleImageView profileHeadImg;
    @BindView(R.id.profile_name)
    TextView profileName;
    @BindView(R.id.profile_name_no_renzhen)
    TextView profileNameNoRenzhen;
    @BindView(R.id.profile_score)
    TextView profileScore;
    @BindView(R.id.wealth_btn_img)
    ImageView wealthBtnImg;
    @BindView(R.id.score_rt)
    RelativeLayout scoreRt;
    @BindView(R.id.hotel_circle_msg)
    ImageView hotelCircleMsg;
    @BindView(R.id.hotel_rt)
    RelativeLayout hotelRt;
    @BindView(R.id.travel_circle_msg)
    ImageView travelCircleMsg;
    @BindView(R.id.travel_rt)
    RelativeLayout travelRt;
    @BindView(R.id.setting_iv)
    ImageView settingIv;
    @BindView(R.id.ln_can_hide_radius_bg)
    LinearLayout lnCanHideRadiusBg;
    @BindView(R.id.coupon_rt)
    RelativeLayout couponRt;
    @BindView(R.id.collect_rt)
    RelativeLayout collectRt;
    @BindView(R.id.contact_person_rt)
    RelativeLayout contactPersonRt;
    @BindView(R.id.tv_withdraw_jiafen_score)
    TextView tvWithdrawJiafenScore;
    @BindView(R.id.rt_can_hide_jiafen_look)
    RelativeLayout rtCanHideJiafenLook;
    @BindView(R.id.tv_withdraw_jiafen_clear_day)
    TextView tvWithdrawJiafenClearDay;
    @BindView(R.id.score_circle_msg)
    ImageView scoreCircleMsg;
    @BindView(R.id.coupon_circle_msg)
    ImageView couponCircleMsg;
    @BindView(R.id.goods_adr_rt)
    RelativeLayout goodsAdrRt;
    @BindView(R.id.tv_can_withdraw_score)
    TextView tvCanWithdrawScore;
    @BindView(R.id.btn_look_withdraw)
    TextView btnLookWithdraw;
    @BindView(R.id.hint_with_draw)
    LinearLayout hintWithDraw;

    /**
     * Starts at 1, which matches the not-approved state; the account callback sets it to 0 for an
     * approved account and back to 1 otherwise.
     */
    private int SURE_STATUES = 1;
    @BindView(R.id.owner_had_sure)
    TextView ownerHadSure;
    @BindView(R.id.tv_current)
    TextView tvCurrent;


    @BindView(R.id.user_recommend_img)
    ImageView userRecommendImg;
    @BindView(R.id.user_recommend_rt)
    RelativeLayout userRecommendRt;
    @BindView(R.id.score_show_rt)
    RelativeLayout scoreShowRt;

    /**
     * Attaches an empty Bundle; nothing in this class reads any argument from it.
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

    /**
     * Stays null until initView creates it, which is why onHiddenChanged checks it before reuse.
     */
    private ImmersionBar mImmersionBar;//设置状态栏

    @Override
    protected void initView() {

        // The same status-bar colour is re-applied in onHiddenChanged whenever the fragment is
        // shown again.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.color_tm)
                .init();
        // Loads the drawable as an animated GIF and caches its source data; if decoding fails, the
        // static mipmap is shown instead.
        Glide.with(getActivity()).load(R.drawable.ic_user_recommend).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.tuijianma)
                .into(userRecommendImg);


        // Login state picks between a server refresh and a local reset; the bottom image is
        // requested in both cases.
        if (LoginUtils.isLogined()) {
            //已登录
            getAccountInfo();
        } else {
            noLogin();
        }
        getBottom();


    }


    @Override
    public void onResume() {
        super.onResume();
        if (LoginUtils.isLogined()) {
            //已登录
            getAccountInfo();
        } else {
            noLogin();
        }
        getBottom();
    }

    @Override
    public void handleRxMsg(String messageType) {
        //显示登录信息
        if (TextUtils.equals(messageType, "TS0001")) {
            noLogin();
        } else if (TextUtils.equals(messageType, "refresh_myinfo")) {
            if (LoginUtils.isLogined()) {
                getAccountInfo();
            } else {
                noLogin();
            }
        }
        if (TextUtils.equals(messageType, "refresh_profile")) {
            if (LoginUtils.isLogined()) {
                getAccountInfo();
            } else {
                noLogin();
            }
        }
        getBottom();
    }

    //未登陆
    private void noLogin() {
        // Clears the application's stored user before resetting views, so other screens reading
        // MApplication also see a logged-out user.
        MApplication.getInstance().clearUserInfo();
        profileName.setVisibility(View.VISIBLE);
        profileName.setText("用户名");
        profileNameNoRenzhen.setVisibility(View.GONE);
        userStatus.setVisibility(View.VISIBLE);
        userStatus.setText("(未登录)");
        // Resource 0 removes the VIP badge background that the account callback sets for approved
        // users.
        userStatus.setBackgroundResource(0);
        profileScore.setText("0.00");

        profileHeadImg.setImageResource(R.mipmap.empty_head1);

        // Hides every order and coupon badge and the expiring-score and withdraw rows, so nothing
        // from a previous account stays visible.
        hotelCircleMsg.setVisibility(View.GONE);
        travelCircleMsg.setVisibility(View.GONE);
        scoreCircleMsg.setVisibility(View.GONE);
        couponCircleMsg.setVisibility(View.GONE);
        rtCanHideJiafenLook.setVisibility(View.GONE);
        lnCanHideRadiusBg.setVisibility(View.GONE);
        hintWithDraw.setVisibility(View.GONE);

        tvCurrent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to visible does anything; hiding leaves the status bar as it is.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.statusBarColor(R.color.color_tm)
                        .init();
            }
        }
    }


    @OnClick({R.id.msg_img, R.id.contact_person_rt, R.id.collect_rt, R.id.pay_code_rt, R.id.goods_adr_rt, R.id.btn_look_withdraw, R.id.score_show_rt, R.id.score_rt,
            R.id.user_status, R.id.hint_with_draw, R.id.ln_service, R.id.user_recommend_rt, R.id.setting_iv, R.id.coupon_rt, R.id.hotel_rt, R.id.profile_head_img, R.id.travel_rt, R.id.wealth_btn_img})
    protected void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.coupon_rt:
                if (LoginUtils.isLogined()) {
                    startActivity(CouponListActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }

                break;
            case R.id.wealth_btn_img:
                startActivity(WealthActivity.class);

                break;
            case R.id.score_rt:
                if (LoginUtils.isLogined()) {
                    startActivity(JiaFenGoodsAllOrdersActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.profile_head_img:
                if (LoginUtils.isLogined()) {
                    startActivity(MyInfoActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.hotel_rt:
                if (LoginUtils.isLogined()) {
                    startActivity(JiaFenHotelAllOrdersActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.travel_rt:
                if (LoginUtils.isLogined()) {
                    startActivity(ActAllOrderActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.setting_iv:
                startActivity(ProfileSettingActivity.class);
                break;
            case R.id.msg_img:
                if (LoginUtils.isLogined()) {
                    startActivity(MessageListActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.ln_service:
                // Dials a fixed number through the permission helper and needs no login.
                UtilsWithPermission.makeCall(getActivity(), "02800000000");
                break;
            case R.id.hint_with_draw:
                if (LoginUtils.isLogined()) {
                    // hint_with_draw, score_show_rt and btn_look_withdraw all lead to the same
                    // JiafenDetailNewActivity.
                    startActivity(JiafenDetailNewActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.user_status:
                // When logged in, tapping the status label does nothing, because it then shows the
                // VIP badge or is hidden.
                if (!LoginUtils.isLogined()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.score_show_rt:
                if (LoginUtils.isLogined()) {
                    startActivity(JiafenDetailNewActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.btn_look_withdraw:
                if (LoginUtils.isLogined()) {
                    startActivity(JiafenDetailNewActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.pay_code_rt:
                if (LoginUtils.isLogined()) {
                    startActivity(CouponCodeAndConsumeActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.collect_rt:
                if (LoginUtils.isLogined()) {
                    startActivity(CollectionActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.contact_person_rt:
                if (LoginUtils.isLogined()) {
                    startActivity(AddConnectPersonActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.goods_adr_rt:
                if (LoginUtils.isLogined()) {
                    startActivity(RecGoodsAdrListActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.user_recommend_rt:
                if (LoginUtils.isLogined()) {
                    startActivity(new Intent(getActivity(), UserRecommendActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the image for key "myIndexBottom" and loads it into wealthBtnImg with all corners
     * rounded. It runs on every refresh, whatever the login state.
     */
    private void getBottom() {

        // Computed before subscribing so the callback captures a ready value; it is the radius
        // passed to the corner transformation.
        int topRightRadius = CommonUtils.dpTopx(getActivity(), 8);


        RetrofitService.getCommandImg("myIndexBottom")
                .subscribe(new RxSubscribe<CommandImg>(getActivity()) {
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(CommandImg commandImg) {
                        // The response can arrive after the fragment is detached, when getActivity
                        // may be null and the bound views stale, so the result is dropped then.
                        if (!isAdded()) {
                            return;
                        }
                        // Whatever api_code is, the same call runs: api_data is loaded with
                        // me_center_default_wealth passed as the default image.
                        if (TextUtils.equals(commandImg.getApi_code(), "0")) {
                            GlideUtils.getInstance().loadCornerImage(getActivity(), wealthBtnImg, commandImg.getApi_data(), R.mipmap.me_center_default_wealth, RoundedCornersTransformation.CornerType.ALL, topRightRadius);

                        } else {
                            GlideUtils.getInstance().loadCornerImage(getActivity(), wealthBtnImg, commandImg.getApi_data(), R.mipmap.me_center_default_wealth, RoundedCornersTransformation.CornerType.ALL, topRightRadius);

                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Enqueues the account request. Only a response with api_code "0" updates the screen. Any
     * other code shows api_message as a toast, and a network failure changes nothing.
     */
    private void getAccountInfo() {

        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(getActivity());
        netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<User> objectModel) {
                // Same detached-fragment guard as in getBottom, since this callback also writes to
                // bound views.
                if (!isAdded()) {
                    return;
                }
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    User user = objectModel.getData();
                    // Each badge is hidden only when its count is exactly 0; for example,
                    // hotelOrderNum 3 shows the hotel dot and 0 hides it.
                    hotelCircleMsg.setVisibility(user.hotelOrderNum == 0 ? View.GONE : View.VISIBLE);
                    travelCircleMsg.setVisibility(user.activityOrderNum == 0 ? View.GONE : View.VISIBLE);
                    scoreCircleMsg.setVisibility(user.integralProductOrderNum == 0 ? View.GONE : View.VISIBLE);
                    couponCircleMsg.setVisibility(user.userCouponNum == 0 ? View.GONE : View.VISIBLE);
                    boolean approveStatus = user.approveStatus;

                    // Approved accounts show the VIP badge as a background with empty text and put
                    // the name in profileName. Other accounts hide the status label and put the
                    // name in profileNameNoRenzhen.
                    if (approveStatus) {
                        SURE_STATUES = 0;
                        userStatus.setVisibility(View.VISIBLE);
                        userStatus.setText("");
                        userStatus.setBackgroundResource(R.mipmap.vip_me_center_img);
                        double cashBackCoin = user.cashBackCoin;
                        // This visibility is overwritten just below, so only cashBackCoin decides
                        // the final state. For example, 12.5 shows the hint with "12.5" and hides
                        // tvCurrent, while 0 hides the hint and shows tvCurrent. Concatenating a
                        // double uses Java's default text, so 5 appears as "5.0".
                        hintWithDraw.setVisibility(View.VISIBLE);
                        if (cashBackCoin > 0) {
                            tvCurrent.setVisibility(View.GONE);
                            hintWithDraw.setVisibility(View.VISIBLE);
                            tvCanWithdrawScore.setText(cashBackCoin + "");
                        } else {
                            tvCurrent.setVisibility(View.VISIBLE);
                            hintWithDraw.setVisibility(View.GONE);
                        }
                        double expireCoin = user.expireCoin;
                        // The expiring-score rows show only for a positive expireCoin, with the
                        // amount and expireDate as text; zero or less hides both containers
                        // together.
                        if (expireCoin > 0) {
                            rtCanHideJiafenLook.setVisibility(View.VISIBLE);
                            lnCanHideRadiusBg.setVisibility(View.VISIBLE);
                            tvWithdrawJiafenScore.setText(expireCoin + "");
                            tvWithdrawJiafenClearDay.setText(user.expireDate + "");
                        } else {
                            rtCanHideJiafenLook.setVisibility(View.GONE);
                            lnCanHideRadiusBg.setVisibility(View.GONE);
                        }
                        profileNameNoRenzhen.setVisibility(View.GONE);
                        profileName.setVisibility(View.VISIBLE);
                        profileName.setText(user.name);
                    } else {
                        // For accounts that are not approved, the withdraw hint and expiring rows
                        // stay hidden whatever the coin values are.
                        SURE_STATUES = 1;
                        userStatus.setVisibility(View.GONE);
                        profileName.setVisibility(View.GONE);
                        hintWithDraw.setVisibility(View.GONE);
                        tvCurrent.setVisibility(View.VISIBLE);
                        profileNameNoRenzhen.setVisibility(View.VISIBLE);
                        profileNameNoRenzhen.setText(user.name);
                        rtCanHideJiafenLook.setVisibility(View.GONE);
                        lnCanHideRadiusBg.setVisibility(View.GONE);
                    }
                    // The score is formatted the same way in both branches. The logged-out screen
                    // instead shows the fixed text "0.00".
                    profileScore.setText(DoubleToIntgerUtils.getTwo(user.score));
                    // The avatar path is saved only when present, so a null picture does not
                    // overwrite an earlier cached value. The load below still runs with null,
                    // passing empty_head1 as its default.
                    if(user.picture!=null){
                        SharedPreferencesUtils.setParam(getActivity(),"user_avatar_img",user.picture);
                    }
                    GlideUtils.getInstance().loadCircleImage(getActivity(), profileHeadImg, user.picture, R.mipmap.empty_head1);
                    // setUser replaces the stored user with this fresh object, so the current
                    // session token is copied onto it first to carry it across.
                    String token = MApplication.getInstance().getToken();
                    user.token = token;
                    MApplication.getInstance().setUser(user);
                } else {
                    // The views keep their previous state; only the server's message is shown.
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }


}
