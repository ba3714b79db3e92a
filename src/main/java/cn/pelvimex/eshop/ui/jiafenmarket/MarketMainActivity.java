/*
 * Drives the points-market home screen: a collapsing header whose parts cross-fade as the app bar
 * scrolls, a two-column grid of goods fetched from the network, and a score area shown only to
 * logged-in users. initView styles the status bar, then setParams wires up the grid and the offset
 * listener, then initData picks the logged-in or logged-out header and requests the goods list.
 * handleMessage reapplies the same header choice when asked to refresh. getAccountInfo loads the
 * account, shows its score and stores the user in MApplication.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.InterFirstPage;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.FirstFragment;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.view.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MarketMainActivity extends BaseActivity {

    @BindView(R.id.back_rt_1)
    RelativeLayout backRt1;
    @BindView(R.id.back_iv_2)
    ImageView backIv2;
    @BindView(R.id.rt_back_rule)
    RelativeLayout rtBackRule;
    @BindView(R.id.change_goods_rec)
    RecyclerView changeGoodsRec;

    @BindView(R.id.back_iv_11)
    ImageView backIv11;

    @BindView(R.id.login)
    TextView login;

    private FragmentManager fragmentManager;

    @BindView(R.id.select_type_window)
    FrameLayout selectTypeWindow;
    FirstFragment firstFragment;

    private FragmentTransaction transaction;

    @BindView(R.id.inter_show)
    TextView interShow;
    /**
     * Last score received from the account request; it stays 0.0 until a request succeeds.
     */
    private double integral = 0.0;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.space_text)
    TextView spaceText;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.profile_head_img)
    CircleImageView profileHeadImg;
    @BindView(R.id.jiafen_ln)
    LinearLayout jiafenLn;
    @BindView(R.id.init_rt)
    RelativeLayout initRt;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_market_main;
    }

    /**
     * Handles taps on the back area, the collapsed-state icon and the login text.
     */
    @OnClick({R.id.back_rt_1, R.id.back_iv_2,
            R.id.login  })
    protected void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rt_1:
                finish();
                break;

            case R.id.back_iv_2:
                startActivity(SecondMarketActivity.class);
                break;
            case R.id.login:
                // The login text fades out as the bar collapses, since its alpha is 1 minus the
                // scroll fraction. A tap therefore counts only while the bar has scrolled less
                // than a tenth of offSetHeight: with offSetHeight at 144 px, that means an offset
                // above about -14.4 px.
                float alpha = login.getAlpha();
                if (alpha > 0.9) {
                    if (!LoginUtils.isLogined()) {
                        // Users who are already logged in get no login screen; openType 1 is
                        // passed to LoginActivity as is.
                        startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * 设置显示的fragment
     */
    private void setTabSelection(int index) {
        transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.share_dialog_enter, R.anim.share_dialog_exit, R.anim.share_dialog_enter, R.anim.share_dialog_exit);
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = FirstFragment.newInstance();
                    transaction.add(R.id.select_type_window, firstFragment);
                } else {
                    transaction.show(firstFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏已经存在的fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (firstFragment != null) {
            transaction.hide(firstFragment);
        }
    }

    /**
     * Fills one item_market_goods cell with the item's name, first picture, formatted price, sales
     * count and hot badge.
     */
    private class MarketAdapter extends BaseQuickAdapter<InterFirstPage.ApiDataBean, BaseViewHolder> {

        public MarketAdapter(@LayoutRes int layoutResId, @Nullable List<InterFirstPage.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InterFirstPage.ApiDataBean item) {
            helper.setText(R.id.goods_name, item.getName());
            ImageView goodsImg = helper.getView(R.id.goods_img);
            List<String> picture = item.getPicture();
            // Cells are recycled, so the placeholder is set explicitly when there is no picture;
            // otherwise a reused cell would keep the previous item's image. A null list and an
            // empty list both take this path.
            if(picture!=null && picture.size()>0){
                String picUrl = item.getPicture().get(0);
                GlideUtils.getInstance().loadImage(mContext,picUrl,goodsImg,R.mipmap.three_four);
            } else {
                goodsImg.setImageResource(R.mipmap.three_four);
            }
            helper.setText(R.id.goods_jiafen, DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()));
            helper.setText(R.id.had_sale_num, "" + item.getSales());

            boolean topStatus = item.isTopStatus();
            // Visibility is set in both branches so that a recycled cell does not keep the badge
            // of an earlier hot item.
            if (topStatus) {
                // 热品
                helper.setVisible(R.id.goods_hot_img,true);
            } else {
                helper.setVisible(R.id.goods_hot_img,false);
            }

        }
    }

    /**
     * refresh_myinfo re-checks login state and refetches the account when logged in. TS0001 always
     * switches to the logged-out header without checking login state.
     */
    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        if ("refresh_myinfo".equals(message)) {
            if (LoginUtils.isLogined()) {

                getAccountInfo();
                profileHeadImg.setVisibility(View.GONE);
                login.setVisibility(View.GONE);
                jiafenLn.setVisibility(View.VISIBLE);
                interShow.setVisibility(View.VISIBLE);

            } else {
                profileHeadImg.setVisibility(View.VISIBLE);
                login.setVisibility(View.VISIBLE);
                jiafenLn.setVisibility(View.GONE);
                interShow.setVisibility(View.GONE);

            }
        } else if(TextUtils.equals(message,"TS0001")){
            profileHeadImg.setVisibility(View.VISIBLE);
            login.setVisibility(View.VISIBLE);
            jiafenLn.setVisibility(View.GONE);
            interShow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refreshLogin() {
    }

    private ImmersionBar mImmersionBar;
    @Override
    protected void initView() {
        // Sets dark status-bar text, plus a Flyme-specific colour, before the rest of the screen
        // is built.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.color_black_dep).init();
        }
        // setParams runs first so the grid already has its layout manager when the response from
        // initData attaches an adapter.
        setParams();
        initData();
    }

    private void setParams() {
        fragmentManager = getSupportFragmentManager();

        // Two columns, vertical scrolling, not reversed. The spacing decoration below uses the
        // same column count of 2, so the two values must change together.
        GridLayoutManager layoutManager = new GridLayoutManager(MarketMainActivity.this, 2, GridLayoutManager.VERTICAL, false);
        changeGoodsRec.setLayoutManager(layoutManager);
        changeGoodsRec.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.padding_middle), true));
        changeGoodsRec.setHasFixedSize(true);

        // offSetHeight is how far the app bar can scroll: the expanded height minus the toolbar
        // height. With 200 px and 56 px it is 144 px, and every fraction below is taken against
        // it.
        totalHeight = getResources().getDimension(R.dimen.app_bar_height);
        toolBarHeight = getResources().getDimension(R.dimen.tool_bar_height);
        //要滑动的距离
        offSetHeight = totalHeight - toolBarHeight;
        //监听toolbar(AppBarLayout)的滑动
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // verticalOffset is 0 when the bar is fully expanded and falls to -offSetHeight when
            // fully collapsed, so -verticalOffset / offSetHeight runs from 0 to 1.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // ll is measured on the first callback, after layout has given it a height; if it
                // still measures 0, this block runs again on the next callback. params is the
                // layout-params object ll itself holds, so later edits to it act on ll directly.
                if(llHeight == 0){
                    //获取LL的高
                    llHeight = ll.getMeasuredHeight();
                    params =
                            (FrameLayout.LayoutParams) ll.getLayoutParams();
                    llHeightOffScale = 1 - (toolBarHeight / llHeight);
                    //                可缩小的距离是LL原本距离顶端的距离
                    llOffDistance = params.topMargin;
                    // The share of the top margin removed per pixel scrolled: with a 72 px margin
                    // and offSetHeight 144, it is 0.5.
                    llOffDistanceScale = llOffDistance / offSetHeight;
                }

                //渐变的变化比例 是根据要滑动的总距离计算出来的
                //滑动的距离除以总距离就代表变化的比例
                float alphaScle = -verticalOffset / offSetHeight;

                //根据滑动距离计算LL距顶端的距离
                float getwidth = llOffDistance - (-verticalOffset * llOffDistanceScale);

                //设置toolbar的渐变
                initRt.setAlpha(1 - alphaScle);
                interShow.setAlpha(1 - alphaScle);
                login.setAlpha(1 - alphaScle);

                // The expanded-state views (initRt, interShow, login) fade out while spaceText, ll
                // and backIv2 fade in, so the two sets cross-fade. At offset -72 with offSetHeight
                // 144, both sets sit at alpha 0.5.
                spaceText.setAlpha(alphaScle);
                ll.setAlpha(alphaScle);
                backIv2.setAlpha(alphaScle);

                //上面的变化比例
                float sacle = 1 - (llHeightOffScale * (-verticalOffset / offSetHeight));


                // The height is pinned to the first measured value so that only the top margin
                // moves. The margin is llOffDistance minus the scrolled distance times
                // llOffDistanceScale: with a 72 px margin and a scale of 0.5, offset -72 gives 36
                // px, and full collapse at -144 gives 0, leaving ll at the top.
                params.height = (int)llHeight;

                //设置LL距顶端的距离
                params.setMargins(0,(int)getwidth,0,0);

                // setMargins only edits the params object; the layout pass requested here is what
                // makes the new margin show.
                fl.requestLayout();

            }
        });
    }

    /**
     * Geometry of the collapsing header in pixels. While llHeight is 0 it also marks that ll has
     * not been measured yet.
     */
    private float llHeightOffScale;
    private float llHeight;
    private float offSetHeight;
    private float totalHeight;
    private float toolBarHeight;
    private float llOffDistance;
    private float llOffDistanceScale;
    private FrameLayout.LayoutParams params;
    /**
     * Chooses the header for the current login state, then requests the goods list. The login
     * branch mirrors the refresh_myinfo branch in handleMessage, so a change to one should be
     * copied to the other.
     */
    private void initData() {
        if (LoginUtils.isLogined()) {
            getAccountInfo();
            profileHeadImg.setVisibility(View.GONE);
            login.setVisibility(View.GONE);
            jiafenLn.setVisibility(View.VISIBLE);
            interShow.setVisibility(View.VISIBLE);

        } else {
            profileHeadImg.setVisibility(View.VISIBLE);
            login.setVisibility(View.VISIBLE);
            jiafenLn.setVisibility(View.GONE);
            interShow.setVisibility(View.GONE);
        }
        RetrofitService.InterFirstPage()
                .subscribe(new RxSubscribe<InterFirstPage>() {
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(InterFirstPage interFirstPage) {
                        // Only api_code 0 fills the grid; any other code leaves the grid unchanged
                        // and shows nothing. Each successful response replaces the earlier adapter
                        // with a new one.
                        if (TextUtils.equals(interFirstPage.getApi_code(), "0")) {
                            List<InterFirstPage.ApiDataBean> api_data = interFirstPage.getApi_data();
                            MarketAdapter marketAdapter = new MarketAdapter(R.layout.item_market_goods, api_data);
                            changeGoodsRec.setAdapter(marketAdapter);
                            marketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    // The list captured from this response is indexed by the
                                    // clicked position, so it must be the same list the adapter
                                    // shows.
                                    InterFirstPage.ApiDataBean productVosBean = api_data.get(position);
                                    String productId = productVosBean.getId();
                                    // 进入详情页
                                    Intent intent = new Intent(MarketMainActivity.this, GoodsWebDetailActivity.class);
                                    intent.putExtra("productId",productId);
                                    // The whole bean is passed along with its id and detail URL;
                                    // putExtra accepts it only because the bean type is
                                    // Serializable or Parcelable.
                                    intent.putExtra("goodsItemBean", productVosBean);
                                    intent.putExtra("detailUrl",productVosBean.getDetailUrl());
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Loads the account of a logged-in user, shows its score formatted by formatDoubleTwo and
     * saves the user as the app-wide user.
     */
    private void getAccountInfo() {
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(MarketMainActivity.this);
        netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<User> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    integral = objectModel.getData().score;
                    interShow.setText(DoubleToIntgerUtils.formatDoubleTwo(integral));
                    DoubleToIntgerUtils.formatDoubleTwo(integral);
                    // The user from the account response is given the token MApplication already
                    // holds before it is stored, so replacing the user keeps the current session
                    // token.
                    String token = MApplication.getInstance().getToken();
                    User user = objectModel.getData();
                    user.token = token;
                    MApplication.getInstance().setUser(user);
                } else {
                    // A non-zero code shows the server's message and leaves the displayed score as
                    // it was.
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }

    /**
     * Releases the ImmersionBar set up in initView, after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
