/*
 * Settings screen that shows the cache size, the message-receiving switch and the logout button,
 * and checks for app updates. initView fills these views from the logged-in user, seeding
 * isMessage from user.accountMall.receiveMessage. It then runs a silent update check that only
 * sets the red dot; the update button runs the same check with dialogs. Items that need a login
 * either open their screen or open LoginActivity with openType 1. Cache clearing runs on a worker
 * thread and reports back through the handler's message 0. messageSwitch and logout call the
 * server, then update isMessage, shared preferences, the RxBus and the stored user, and
 * refreshLogin repeats initView's login-dependent part.
 */
package cn.pelvimex.eshop.ui.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.UpdateAdapter;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.UpdateMsgBean;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.beans.VersionBean;
import cn.pelvimex.eshop.dialog.ConfirmDialog;
import cn.pelvimex.eshop.dialog.NoticeDialog;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.service.UpdetaService;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.NewFirstFragment;
import cn.pelvimex.eshop.ui.profile.loginpwd.LoginPwdSettingStepOneActivity;
import cn.pelvimex.eshop.ui.profile.pay.ProfilePayHomeActivity;
import cn.pelvimex.eshop.utils.common.CacheDataManager;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.utils.common.RxBus;
import cn.pelvimex.eshop.utils.common.SharePreHelper;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.functions.Action1;

public class ProfileSettingActivity extends BaseActivity {

    @BindView(R.id.messageswitch)
    ImageView messageswitch;
    @BindView(R.id.clearsize)
    TextView clearsize;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.hint_red_dot)
    ImageView hintRedDot;
    private ImmersionBar mImmersionBar;
    private NoticeDialog noticeDialog;
    /**
     * Created with no Looper argument, so it runs on the thread that built the activity. Message 0
     * is sent by the cache-clearing thread only after clearAllCache returns, so the size shown
     * here is recomputed after deletion and the progress dialog is closed at the same moment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtils.init(ProfileSettingActivity.this).show("清除缓存成功");
                    try {
                        clearsize.setText(cn.pelvimex.eshop.utils.common.CacheDataManager.getTotalCacheSize(ProfileSettingActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If recomputing the size throws, the label shows 0M rather than keeping
                        // the size from before clearing.
                        clearsize.setText("0M");
                    }
                    hideAlertDialog();
                    break;
            }
        }
    };

    /**
     * Receive-message state as last confirmed. It is seeded from user.accountMall.receiveMessage
     * and flipped only after the server accepts a toggle, so it stays false when the user has no
     * accountMall.
     */
    private boolean isMessage;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_profile_setting;
    }

    @OnClick({R.id.back})
    protected void onProfileSettingClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        // If the size cannot be read, the exception is printed and the label keeps the text from
        // its layout.
        try {
            clearsize.setText(cn.pelvimex.eshop.utils.common.CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (LoginUtils.isLogined()) {
            User user = MApplication.getInstance().getUser_2();
            // accountMall may be null. In that case the switch keeps its layout image and
            // isMessage keeps its default false, while the logout button is still shown.
            if (user.accountMall != null) {
                isMessage = user.accountMall.receiveMessage;
                messageswitch.setImageResource(isMessage ? R.mipmap.on : R.mipmap.off);
            }
            logoutTv.setVisibility(View.VISIBLE);
        } else {
            logoutTv.setVisibility(View.GONE);
        }
        // false means the check runs without dialogs or toasts, so opening the screen only shows
        // or hides the red dot.
        isUpdate(false);
    }


    /**
     * Pay settings, message switch, password reset and suggestions need a login and otherwise open
     * LoginActivity with openType 1. Cache, update check, about and agreement work without one.
     */
    @OnClick({R.id.pay_tv, R.id.cache_tv, R.id.messageswitch, R.id.login_resetting_tv, R.id.user_suggestion_tv, R.id.updeta_tv, R.id.about_tv, R.id.jiafen_agree_tv, R.id.logout_tv})
    protected void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_tv://支付设置
                if (LoginUtils.isLogined()) {
                    startActivity(ProfilePayHomeActivity.class);
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.cache_tv:
                // The first listener only dismisses the prompt. The second shows a progress dialog
                // and clears the cache on a new thread.
                noticeDialog = new NoticeDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showAlertDialog("清除缓存中...");
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    cn.pelvimex.eshop.utils.common.CacheDataManager.clearAllCache(ProfileSettingActivity.this);
                                    // The one-second pause keeps the progress dialog on screen for
                                    // at least that long, even when there is little to delete.
                                    Thread.sleep(1000);
                                    handler.sendEmptyMessage(0);
                                } catch (Exception e) {
                                    hideAlertDialog();
                                    ToastUtils.init(ProfileSettingActivity.this).show("清除失败，请重试");
                                }
                            }
                        }).start();
                        // The prompt is closed at once while the thread keeps working. The alert
                        // dialog shown above stays up until the handler or the catch block hides
                        // it.
                        noticeDialog.dismiss();
                    }
                });
                // Embeds the size text currently on screen, so a label reading 12.5M gives a
                // prompt that contains 12.5M.
                noticeDialog.setMessage("缓存大小为" + clearsize.getText().toString().trim() + "，是否清理缓存？").setDialogTitle("提示");
                noticeDialog.show();
                break;
            case R.id.messageswitch:
                if (LoginUtils.isLogined()) {
                    messageSwitch();
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.login_resetting_tv://登录密码重置
                if (LoginUtils.isLogined()) {
                    startActivity(new Intent(this, LoginPwdSettingStepOneActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.user_suggestion_tv://用户建议
                if (LoginUtils.isLogined()) {
                    startActivity(FeedBackActivity.class);
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.updeta_tv://检查更新
                isUpdate(true);
                break;
            case R.id.about_tv://关于我们
                startActivity(AboutActivity.class);
                break;
            case R.id.jiafen_agree_tv://加纷协议
                // The agreement screen is opened with extra agreement set to jiafen.
                startActivity(new Intent(this, JiafenPayAgreementActivityActivity.class).putExtra("agreement", "jiafen"));
                break;
            // The logout button is hidden while logged out. If it is clicked in that state, it
            // opens login and resets NewFirstFragment.FIRST_STATUS to 0, the same reset a
            // successful logout does.
            case R.id.logout_tv://退出登录
                if (LoginUtils.isLogined()) {
                    showLogoutDialog();
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                    NewFirstFragment.FIRST_STATUS = 0;
                }
                break;
        }
    }

    /**
     * Sends the current version name to the server. With api_code 0 and upgradeStatus true, the
     * red dot is shown, and if showDiaog is set a non-cancelable 280-wide dialog lists the
     * versionDesc lines and offers a download. With upgradeStatus false, the dot is made invisible
     * and the server message is toasted only if showDiaog is set. A null version name skips the
     * request, and a nonzero code or an error leaves the dot as it was.
     */
    private void isUpdate(boolean showDiaog) {
        final String version = CommonUtils.getVersionName(ProfileSettingActivity.this);
        if (version != null) {
            RetrofitService.upDateVersion(version).subscribe(new RxSubscribe<UpdateMsgBean>(ProfileSettingActivity.this, "") {
                @Override
                protected boolean showDialog() {
                    return false;
                }

                @Override
                protected void _onNext(UpdateMsgBean updateMsgBean) {
                    if (TextUtils.equals(updateMsgBean.getApi_code(), "0")) {
                        // This local shadows the outer version-name string and holds the upgrade
                        // flag from the response.
                        boolean version = updateMsgBean.getApi_data().isUpgradeStatus();
                        final List<String> updateLog = updateMsgBean.getApi_data().getVersionDesc();
                        final String version_name = updateMsgBean.getApi_data().getVersionName();
                        String message = updateMsgBean.getApi_message();
                        if (version) {
                            //有版本升级
                            hintRedDot.setVisibility(View.VISIBLE);
                            if (showDiaog) {
                                NiceDialog.init()
                                        .setLayoutId(R.layout.ad_layout)     // 设置dialog布局文件
                                        .setConvertListener(new ViewConvertListener() {
                                            @Override
                                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                // An 8dp radius converted to pixels rounds only the
                                                // top corners of the banner image.
                                                int mImgpx = CommonUtils.dpToPx(ProfileSettingActivity.this, 8);
                                                ImageView imageView = (ImageView)
                                                        holder.getConvertView().findViewById(R.id.update_img);
                                                GlideUtils.getInstance().loadCornerImage(ProfileSettingActivity.this, imageView, R
                                                                .mipmap
                                                                .version_img, R.mipmap.
                                                                default_icon330_480,
                                                        RoundedCornersTransformation.CornerType.TOP, mImgpx);
                                                TextView hide_tv = (TextView)
                                                        holder.getConvertView().findViewById(R.id.hide);
                                                // The hide view of the shared dialog layout is
                                                // removed for this screen.
                                                hide_tv.setVisibility(View.GONE);
                                                TextView tv_num = (TextView)
                                                        holder.getConvertView().findViewById(R.id.update_version_num);
                                                // If the server sends no version name, the number
                                                // field keeps its layout text.
                                                if (version_name != null) {
                                                    tv_num.setText(version_name);
                                                }
                                                RecyclerView recyclerView = (RecyclerView)
                                                        holder.getConvertView().findViewById(R.id.update_rec);
                                                LinearLayoutManager layoutManager = new LinearLayoutManager
                                                        (ProfileSettingActivity.this);
                                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                recyclerView.setLayoutManager(layoutManager);
                                                UpdateAdapter updateAdapter = new UpdateAdapter
                                                        (R.layout.item_update, updateLog);
                                                recyclerView.setAdapter(updateAdapter);
                                                holder.setOnClickListener(R.id.next_time, new View
                                                        .OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                holder.setOnClickListener(R.id.update_tv, new View
                                                        .OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Opens the download page in a browser, then closes
                                                        // the dialog.
                                                        downLoadApk();
                                                        dialog.dismiss();
                                                    }
                                                });
                                            }
                                        })
                                        .setWidth(280)
                                        .setOutCancel(false)//点击外边默认不可取消，true设置可以取消
                                        .setAnimStyle(R.style.EnterExitAnimation)//动画设置
                                        .show(getSupportFragmentManager());
                            }
                        } else {
                            if (showDiaog) {
                                //没有版本升级
                                showToast(message);
                            }
                            // INVISIBLE rather than GONE, so the dot keeps its layout space.
                            hintRedDot.setVisibility(View.INVISIBLE);
                        }
                    }

                }

                @Override
                protected void _onError(String message) {

                }
            });


        }
    }

    /**
     * Fires a plain ACTION_VIEW on a fixed page, so the download is left to whichever app handles
     * that link.
     */
    private void downLoadApk() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("https://203.0.113.10:8086/mall/download/index.html");   //此处填链接
        intent.setData(content_url);
        startActivity(intent);
    }

    private void intit_getClick() {
        // If the market app with this package name is installed, it opens this app's details page
        // in that market. Otherwise a web page for the same package is opened through ACTION_VIEW.
        if (isAvilible(this, "com.tencent.android.qqdownloader")) {//目前手机上已安装应用宝
            launchAppDetail(getApplicationContext(), "cn.pelvimex.eshop", "com.tencent.android.qqdownloader");
        } else {  //目前手机上没有安装应用宝、则通过浏览器打开应用宝链接，由应用宝进行下载该应用
            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname="
                    + "cn.pelvimex.eshop");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断目前手机是否安装应用宝 com.tencent.android.qqdownloader
    public static boolean isAvilible(Context context, String packageName) {
        // Loads every installed package (flags 0) and tests for an exact package-name match. A
        // null list leaves pName empty, so the result is false.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }


    private void getNewVersion() {
        // Requests the external-storage write permission first. Only when it is granted does it go
        // on to fetch the update URL; otherwise a toast reports the missing permission.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) { // Always true pre-M//权限通过
                            getNewVersionUrl();
                        } else {
                            ToastUtils.init(ProfileSettingActivity.this).show("没有文件写入权限");
                        }
                    }
                });
    }


    private void getNewVersionUrl() {
        NetUtils<BaseObjectModel<VersionBean>> netUtils = new NetUtils<>(ProfileSettingActivity.this, "");
        // Sends the numeric version code, unlike isUpdate, which sends the version name. Data with
        // a non-empty code counts as a new version and opens a prompt whose confirm button starts
        // UpdetaService with the returned url under downloadUrl. Null data or an empty code toasts
        // the server message, and a network failure does nothing.
        netUtils.enqueue(NetworkRequest.getInstance().updateVersion(CommonUtils.getVersionCode(this)), new ResponseCallBack<BaseObjectModel<VersionBean>>() {
            @Override
            public void onResponseCallback(final BaseObjectModel<VersionBean> versionBeanBaseObjectModel) {
                if (versionBeanBaseObjectModel.getData() != null && !TextUtils.isEmpty(versionBeanBaseObjectModel.getData().getCode())) {
                    noticeDialog = new NoticeDialog(ProfileSettingActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            noticeDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(ProfileSettingActivity.this, UpdetaService.class);
                            intent.putExtra("downloadUrl", versionBeanBaseObjectModel.getData().getUrl());
                            startService(intent);
                            noticeDialog.dismiss();
                        }
                    });
                    noticeDialog.setMessage("您有新的版本，是否更新").setDialogTitle("提示");
                    noticeDialog.show();
                } else {
                    showToast(versionBeanBaseObjectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }

    //接口 消息开关-回去
    private void messageSwitch() {
        // The request sends no target state, so the server toggles it. The local flag is flipped
        // only on api_code 0, which keeps the icon in step with the server.
        NetUtils<BaseObjectModel> netUtils = new NetUtils<>(ProfileSettingActivity.this, getString(R.string
                .tips_data_comite));
        netUtils.enqueue(NetworkRequest.getInstance().messageSwitch(), new ResponseCallBack<BaseObjectModel>() {

            @Override
            public void onResponseCallback(BaseObjectModel objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    // Example: with isMessage true, it becomes false, the icon switches to off,
                    // jpushMessage is saved as false, and the closed toast is shown.
                    isMessage = !isMessage;
                    messageswitch.setImageResource(isMessage ? R.mipmap.on : R.mipmap.off);
                    if (isMessage) {
                        SharePreHelper.getIns().setBooleanData("jpushMessage", true);
                        ToastUtils.init(ProfileSettingActivity.this).show("消息接收已开启");
                    } else {
                        ToastUtils.init(ProfileSettingActivity.this).show("消息接收已关闭");
                        SharePreHelper.getIns().setBooleanData("jpushMessage", false);
                    }
                    // Tells other screens subscribed to refresh_myinfo to reload the user's info.
                    RxBus.getInstance().post("refresh_myinfo");
                } else {
                    showToast(objectModel.api_message);
                    // isMessage still holds the old state here, so true means the failed attempt
                    // was to turn receiving off, and the toast names closing.
                    if (isMessage) {
                        ToastUtils.init(ProfileSettingActivity.this).show("消息接收关闭失败，请重试");
                    } else {
                        ToastUtils.init(ProfileSettingActivity.this).show("消息接收开启失败，请重试");
                    }
                }
            }

            @Override
            public void onFailureCallback() {
                // Same rule as the error branch: the unchanged flag tells which way the toggle was
                // tried.
                if (isMessage) {
                    ToastUtils.init(ProfileSettingActivity.this).show("消息接收关闭失败，请重试");
                } else {
                    ToastUtils.init(ProfileSettingActivity.this).show("消息接收开启失败，请重试");
                }

            }
        });
    }

    //弹窗 确认退出登录

    private void showLogoutDialog() {
        // Only the confirm listener is set, and it calls logout; no request is sent until the user
        // confirms.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show("提示", "是否确认退出登录？");
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    //接口 退出登录-回调

    private void logout() {
        // On api_code 0, posts TS0001 on the RxBus before clearing the stored user info, then
        // finishes the screen and resets FIRST_STATUS to 0. Other codes toast the server message
        // and keep the user logged in, and a network failure is silent.
        NetUtils<BaseObjectModel> netUtils = new NetUtils<>(ProfileSettingActivity.this, getString(R.string
                .tips_data_comite));
        netUtils.enqueue(NetworkRequest.getInstance().logout(), new ResponseCallBack<BaseObjectModel>() {

            @Override
            public void onResponseCallback(BaseObjectModel objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    RxBus.getInstance().post("TS0001");
                    MApplication.getInstance().clearUserInfo();
                    ProfileSettingActivity.this.finish();
                    NewFirstFragment.FIRST_STATUS = 0;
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
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Closes a notice dialog that is still showing, catching any exception from dismiss,
            // then releases the immersion bar.
            if (noticeDialog != null && noticeDialog.isShowing()) {
                noticeDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    protected void refreshLogin() {
        // Applies the same login-dependent setup as initView, without the cache size and the
        // update check.
        Log.i("ceshi", "LoginUtils.isLogined():" + LoginUtils.isLogined());
        if (LoginUtils.isLogined()) {
            User user = MApplication.getInstance().getUser_2();
            if (user.accountMall != null) {
                isMessage = user.accountMall.receiveMessage;
                messageswitch.setImageResource(isMessage ? R.mipmap.on : R.mipmap.off);
            }
            logoutTv.setVisibility(View.VISIBLE);
        } else {
            logoutTv.setVisibility(View.GONE);
        }
    }
}
