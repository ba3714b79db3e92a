/*
 * Shows a tabbed market screen with one GoodsTypeFragment page per goods type fetched from
 * RetrofitService, and a MagicIndicator tab strip bound to the CustomViewPager. initView sets up
 * the status bar, the toolbar, the click listener and a bus subscription, then runs setParams and
 * initData in that order. A toggle button and two bus events (ChooseTypeIndex and
 * GoodsTypeWindowClose) open or hide a GoodsTypeChooseFragment in a container through
 * setTabSelection, and all of these share the istrue flag and the goodsTpyesList field. Scrolling
 * the AppBarLayout fades the title row in, and onDestroy releases both bus subscriptions.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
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
import cn.pelvimex.eshop.beans.ChooseTypeIndex;
import cn.pelvimex.eshop.beans.GoodsTypeWindowClose;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.BaseFragmentAdapter;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.view.CustomViewPager;
import cn.pelvimex.eshop.view.indicat.ScaleTransitionPagerTitleView;

import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;
import rx.Subscription;

public class SecondMarketActivity extends BaseActivity {
    @BindView(R.id.back_iv_22)
    ImageView backIv22;
    @BindView(R.id.button_more_columns)
    ImageView buttonMoreColumns;
    @BindView(R.id.inter_show)
    TextView interShow;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_022)
    ImageView search022;
    @BindView(R.id.profile_head_img)
    CircleImageView profileHeadImg;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.select_type_window_container)
    FrameLayout selectTypeWindowContainer;
    @BindView(R.id.ll_more_columns)
    RelativeLayout llMoreColumns;
    @BindView(R.id.ll_content_top)
    LinearLayout llContentTop;
    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.title_ln)
    LinearLayout titleLn;
    @BindView(R.id.jiafen_ln)
    LinearLayout jiafenLn;
    @BindView(R.id.title)
    RelativeLayout title;
    /**
     * Created on the first open of the type window and afterwards only shown or hidden, so it
     * keeps the list it was first built with.
     */
    GoodsTypeChooseFragment goodsTypeChooseFragment;
    private ImmersionBar mImmersionBar;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private double integral;
    private int mHeight;
    /**
     * True while the type window is hidden, so the next tap on llMoreColumns opens it; every path
     * that opens or closes the window flips it.
     */
    private boolean istrue = true;
    /**
     * Page index read from the "pos" extra, defaulting to 0 when the extra or the intent is
     * absent.
     */
    private int pos;
    List<Fragment> mFragments;
    /**
     * Both bus subscriptions are kept so that onDestroy can release them.
     */
    private Subscription subscribe;
    private Subscription windowCloseSubscription;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_second_market;
    }

    /**
     * All three back controls finish the activity and all three search controls open
     * SearchGoodsActivity; the login view opens LoginActivity with openType 1, but only when the
     * user is not logged in.
     */
    @OnClick({R.id.back_rt_1, R.id.back_iv_2, R.id.login, R.id.search_01, R.id.search_02, R.id.back_iv_22, R.id.search_022})
    protected void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rt_1:
                finish();
                break;
            case R.id.back_iv_2:
                finish();
                break;
            case R.id.login:
                if (!LoginUtils.isLogined()) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.search_01:
                startActivity(SearchGoodsActivity.class);
                break;
            case R.id.search_02:
                startActivity(SearchGoodsActivity.class);
                break;
            case R.id.back_iv_22:
                finish();
                break;
            case R.id.search_022:
                startActivity(SearchGoodsActivity.class);
                break;
        }

    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.color_black_dep)  //修改flyme OS状态栏字体颜色
                    .init();
        }
        setSupportActionBar(toolbar);
        // A close event resets the toggle icon, hides the type window and flips istrue so the next
        // tap opens it again; an event whose isClose() is false changes nothing.
        windowCloseSubscription = RxBusNew.getDefault().toObservable(GoodsTypeWindowClose.class).subscribe(new Subscriber<GoodsTypeWindowClose>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoodsTypeWindowClose goodsTypeWindowClose) {
                if (goodsTypeWindowClose.isClose()) {
                    buttonMoreColumns.setImageResource(R.mipmap.more_goods_type);
                    setTabSelection(1, goodsTpyesList);
                    istrue = !istrue;
                }

            }
        });
        llMoreColumns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening passes index 0, so setTabSelection adds or shows the type window;
                // closing passes 1, which only hides it.
                if (istrue) {
                    buttonMoreColumns.setImageResource(R.mipmap.more_goods_type_close);
                    setTabSelection(0, goodsTpyesList);
                } else {
                    buttonMoreColumns.setImageResource(R.mipmap.more_goods_type);
                    setTabSelection(1, goodsTpyesList);
                }
                istrue = !istrue;
            }
        });
        // setParams assigns fragmentManager, which setTabSelection relies on.
        setParams();
        initData();
    }

    private void setParams() {
        fragmentManager = getSupportFragmentManager();
        llContentTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                // The listener removes itself first, so the height of ll_content_top is read once,
                // after its first layout pass.
                llContentTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //获取到mHeader的高度
                mHeight = findViewById(R.id.ll_content_top).getHeight();
            }
        });

        // getDimension returns pixels, so the fade below divides a pixel offset by a pixel
        // distance.
        final float toolbarHeight = getResources().getDimension(R.dimen.tool_bar_height);
        final float initHeight = getResources().getDimension(R.dimen.app_bar_height);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the bar is fully expanded and negative as it
                // collapses, so alpha rises from 0. For example, with a 200 px expanded height and
                // a 56 px toolbar, an offset of -72 gives 72 / 144 = 0.5.
                float titleAlpha = -verticalOffset / ((initHeight  - toolbarHeight));
                titleLn.setAlpha(titleAlpha);
            }
        });
    }

    @Override
    protected void handleMessage(String messageType) {
        super.handleMessage(messageType);
        if ("refresh_myinfo".equals(messageType)) {

        }

    }

    /**
     * Starts empty and is replaced by the server list when the goods-type request returns; the
     * toggle and both bus handlers pass whatever it holds at that moment.
     */
    private List<GoodsTpyesBean.ApiDataBean> goodsTpyesList = new ArrayList<>();

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            pos = intent.getIntExtra("pos", 0);
        }
        // Page selection runs on a fixed 400 ms delay and is not tied to the goods-type request
        // below that sets the adapter.
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewpager.setCurrentItem(pos);
            }
        }, 400);

        RetrofitService.getGoodsTypes().subscribe(new RxSubscribe<GoodsTpyesBean>(this) {
            @Override
            protected void _onNext(GoodsTpyesBean goodsTpyesBean) {
                // Each type gets one page fragment at the same index, so page i, tab i and list
                // entry i all refer to the same type.
                goodsTpyesList = goodsTpyesBean.getApi_data();
                mFragments = new ArrayList<>();
                int size = goodsTpyesList.size();
                for (int i = 0; i < size; i++) {
                    GoodsTpyesBean.ApiDataBean itemType = goodsTpyesList.get(i);
                    Fragment listFragment = GoodsTypeFragment.newInstance(itemType);
                    mFragments.add(listFragment);
                }
                // The adapter receives the type list along with the fragments, in the same order.
                BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, goodsTpyesList);
                viewpager.setAdapter(adapter);
                initMagicIndicator(goodsTpyesList);
            }

            @Override
            protected void _onError(String message) {
            }
        });
        // Picking a type in the window moves the pager to that index, then closes the window the
        // way the toggle does: it resets the icon, hides the window through index 1 and flips
        // istrue.
        subscribe = RxBusNew.getDefault().toObservableSticky(ChooseTypeIndex.class).subscribe(new Subscriber<ChooseTypeIndex>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ChooseTypeIndex chooseTypeIndex) {
                int index = chooseTypeIndex.getIndex();
                viewpager.setCurrentItem(index);
                buttonMoreColumns.setImageResource(R.mipmap.more_goods_type);
                setTabSelection(1, goodsTpyesList);
                istrue = !istrue;
            }
        });

    }

    /**
     * Tab titles come from the same list that built the pages, so the tab count matches the page
     * count.
     */
    private void initMagicIndicator(final List<GoodsTpyesBean.ApiDataBean> goodsTpyesList) {

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return goodsTpyesList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Tabs in the normal state use the resource color, and the selected tab is drawn
                // in black.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.tab_text_normal_color));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(goodsTpyesList.get(index).getName());
                // Tapping a tab moves the pager, and ViewPagerHelper.bind keeps the strip in step
                // with swipes.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline is 4 dp high and spans the width of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(CommonUtils.dpToPx(SecondMarketActivity.this, 4));
                linePagerIndicator.setColors(getResources().getColor(R.color.tab_line));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        viewpager.setOffscreenPageLimit(3);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * 根据传入的index参数来显示商品类型选择窗口。
     *
     * @param index 0表示商品类型选择窗口。
     */
    private void setTabSelection(int index, List<GoodsTpyesBean.ApiDataBean> goodsTpyesList) {
        // 开启一个Fragment事务
        transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Only index 0 adds or shows a fragment; any other value leaves the transaction with just
        // the hide from hideFragments, which closes the window.
        switch (index) {
            case 0:
                if (goodsTypeChooseFragment == null) {
                    goodsTypeChooseFragment = GoodsTypeChooseFragment.newInstance(goodsTpyesList);
                    transaction.add(R.id.select_type_window_container, goodsTypeChooseFragment);
                } else {
                    transaction.show(goodsTypeChooseFragment);
                }
                break;
            default:
                break;
        }
        // Unlike commit(), this does not throw if the activity state has already been saved, but
        // the change can then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction FragmentTransaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (goodsTypeChooseFragment != null) {
            transaction.hide(goodsTypeChooseFragment);
        }
    }

    /**
     * Loads the account, shows its score in interShow formatted to two decimals, and stores the
     * returned user in MApplication after copying the token that MApplication already holds onto
     * it.
     */
    private void getAccountInfo() {
        //获取用户信息
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(this);
        netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<User> objectModel) {
                // An api_code of "0" means success; any other code shows api_message as a toast,
                // and a failed request does nothing.
                if (TextUtils.equals(objectModel.api_code, "0")) {

                    integral = objectModel.getData().score;
                    interShow.setText(DoubleToIntgerUtils.formatDoubleTwo(integral));
                    DoubleToIntgerUtils.formatDoubleTwo(integral);
                    String token = MApplication.getInstance().getToken();
                    User user = objectModel.getData();
                    user.token = token;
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


    /**
     * Unsubscribing stops bus events from reaching handlers that touch this activity's views after
     * it is destroyed; ImmersionBar is released last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (windowCloseSubscription != null && !windowCloseSubscription.isUnsubscribed()) {
            windowCloseSubscription.unsubscribe();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
