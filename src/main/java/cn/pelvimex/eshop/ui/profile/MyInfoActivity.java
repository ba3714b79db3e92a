/*
 * Runs the screen where the signed-in user edits their profile: name, sex, region, street detail
 * and avatar. initView fills the fields from the user held by MApplication. If no region is
 * stored, it uses the cached location city or starts a location lookup. Tapping the avatar leads
 * to a one-image picker whose result comes back in onActivityResult; the image is compressed and
 * its path kept in filePaths. Save checks the fields, then commitComment posts them with the
 * avatar as a multipart form for user.id. On success it broadcasts "refresh_myinfo" on RxBus and
 * closes.
 */
package cn.pelvimex.eshop.ui.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.LocationAddress;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.utils.common.EditUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.KeyBoardHelper;
import cn.pelvimex.eshop.utils.common.LocationUtils;
import cn.pelvimex.eshop.utils.common.RxBus;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.utils.compress.ImageCompressUtils;
import cn.pelvimex.eshop.utils.compress.ImageOnCompressListener;

import com.gyf.barlibrary.ImmersionBar;
import com.utils.multi_image_selector.MultiImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.malebutoon)
    RadioButton malebutoon;
    @BindView(R.id.femalebutoon)
    RadioButton femalebutoon;
    @BindView(R.id.adr_tv)
    EditText adrTv;
    @BindView(R.id.adr_text)
    TextView adrTextView;
    @BindView(R.id.adrdetail_tv)
    EditText adrdetailTv;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.layout_content)
    View layoutContent;

    private KeyBoardHelper boardHelper;
    private int bottomHeight;

    /**
     * Focus flags kept by each field's focus listener; the touch and click handlers read them so
     * the cursor jumps to the end only when the field already had focus, and each click clears its
     * flag again.
     */
    private boolean isadrTvFocuse;
    private boolean isadrdetailTvFocuse;

    /**
     * Read once in initView; its fields seed the form and its id picks the account that
     * commitComment updates.
     */
    User user;
    private boolean isNameFocuse;

    /**
     * Holds at most the one compressed avatar path; it is passed to the picker as the default
     * selection and, if not empty, uploaded as the picture part on save.
     */
    ArrayList<String> filePaths = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_myinfo;
    }

    @OnClick({R.id.back})
    protected void onMyInfoClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
    private ImmersionBar mImmersionBar;
    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if(null!=mImmersionBar){
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }
        // Reads user.name without a null check and picks the sex by string equality, so the stored
        // user is expected to carry a name.
        user = MApplication.getInstance().getUser_2();
        if (!TextUtils.isEmpty(user.picture)) {
            GlideUtils.getInstance().loadCircleImage(this, avatarIv, user.picture, R.mipmap.empty_head1);
        }
        // When the stored name equals the phone number the name field stays empty, so the user has
        // to type a name before save will pass.
        if(!user.name.equals(user.phone)){
            nameTv.setText(user.name);
        }

        phoneTv.setText(user.phone);
        // "女" checks the female button and any other non-null value checks male; null leaves both
        // unchecked, and commitComment then asks for a choice.
        if (user.sex != null) {
            if (user.sex.equals("女")) {
                femalebutoon.setChecked(true);
            } else {
                malebutoon.setChecked(true);
            }
        }
        if (user.area != null) {
            adrTv.setText(user.area);
        }
        adrTextView.setText(user.area);
        // The stored detail goes in as a hint, not text; the focus listener on adrdetailTv and the
        // save checks both depend on that.
        if (user.areaDetail != null) {
            adrdetailTv.setHint(user.areaDetail);
        }
        // The fallback runs only when the label ended up empty: first the cached location city,
        // otherwise a fresh lookup whose city later lands only as a hint.
        if (TextUtils.isEmpty(adrTextView.getText().toString())) {
            if (MApplication.getInstance().getLocationAddress() != null) {
                adrTv.setText(MApplication.getInstance().getLocationAddress().city);
                adrTextView.setText(MApplication.getInstance().getLocationAddress().city);
            } else {
                //获取定位信息
                initLocaiton();
            }
        }
        adrTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isadrTvFocuse = hasFocus;
            }
        });
        // Returning false lets the EditText handle the touch as usual; this handler only makes
        // sure the field is enabled and focused first.
        adrTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                adrTv.setEnabled(true);
                adrTv.requestFocus();
                if (isadrTvFocuse) {
                    adrTv.setSelection(adrTv.getText().length());
                }
                return false;
            }
        });
        adrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adrTv.setEnabled(true);
                adrTv.requestFocus();
                if (isadrTvFocuse) {
                    adrTv.setSelection(adrTv.getText().length());
                }
                isadrTvFocuse = false;
            }
        });
        adrTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isadrTvFocuse = hasFocus;
            }
        });
        // Touching the read-only label hides it and shows the editable adrTv in its place, with
        // the same focus and cursor steps as adrTv's own handlers.
        adrTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                adrTextView.setVisibility(View.GONE);
                adrTv.setVisibility(View.VISIBLE);
                adrTv.setEnabled(true);
                adrTv.requestFocus();
                if (isadrTvFocuse) {
                    adrTv.setSelection(adrTv.getText().length());
                }
                return false;
            }
        });
        adrTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adrTextView.setVisibility(View.GONE);
                adrTv.setVisibility(View.VISIBLE);
                adrTv.setEnabled(true);
                adrTv.requestFocus();
                if (isadrTvFocuse) {
                    adrTv.setSelection(adrTv.getText().length());
                }
                isadrTvFocuse = false;
            }
        });
        adrTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isadrTvFocuse = hasFocus;
            }
        });

        EditUtils.setEtFilter(nameTv, 16);
        nameTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isNameFocuse=hasFocus;
            }
        });
        nameTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                nameTv.requestFocus();
                if(isNameFocuse){
                    nameTv.setSelection(nameTv.getText().length());
                }
                return false;
            }
        });
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameTv.requestFocus();
                if(isNameFocuse){
                    nameTv.setSelection(nameTv.getText().length());
                }
                isNameFocuse=false;
            }
        });
        // Tracks focus for the cursor logic below, the same way as the name and region fields.
        adrdetailTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isadrdetailTvFocuse = hasFocus;
                if (hasFocus && !TextUtils.isEmpty(adrdetailTv.getHint())) {
                    // On first focus the hint becomes real text so the stored detail can be edited. The
                    // hint is cleared, so from then on only typed text counts on save.
                    adrdetailTv.setText(adrdetailTv.getHint());
                    adrdetailTv.setHint("");
                }
            }
        });
        adrdetailTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                adrdetailTv.requestFocus();
                if (isadrdetailTvFocuse) {
                    adrdetailTv.setSelection(adrdetailTv.getText().length());
                }
                return false;
            }
        });
        adrdetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adrdetailTv.requestFocus();
                if (isadrdetailTvFocuse) {
                    adrdetailTv.setSelection(adrdetailTv.getText().length());
                }
                isadrdetailTvFocuse = false;
            }
        });
    }

    /**
     * Save and the avatar share this handler through the binding class; the switch routes on the
     * clicked view id.
     */
    @OnClick({R.id.save, R.id.avatar_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Checks run in order and stop at the first failure: name, then region text (a
                // region hint alone does not count), then street detail.
                if (TextUtils.isEmpty(nameTv.getText().toString().trim())) {
                    ToastUtils.init(this).show("请填写真实姓名");
                } else if (TextUtils.isEmpty(adrTv.getText().toString().trim())) {
                    ToastUtils.init(this).show("请填写地区");
                } else if (TextUtils.isEmpty(adrdetailTv.getText().toString().trim()) && adrdetailTv.getHint() == null) {
                    ToastUtils.init(this).show("请填写详细地址");
                } else if (TextUtils.isEmpty(adrdetailTv.getText().toString().trim()) && adrdetailTv.getHint() != null && TextUtils.isEmpty(adrdetailTv.getHint().toString().trim())) {
                    ToastUtils.init(this).show("请填写详细地址");
                } else {
                    commitComment();
                }
                break;
            case R.id.avatar_iv:
                // Request code 100 here matches the one used by chooseImages and the case handled
                // in onActivityResult.
                UtilsWithPermission.readSD(MyInfoActivity.this,100,filePaths);
                break;
        }
    }

    private void chooseImages() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("default_list", filePaths);
        startActivityForResult(intent, 100);
    }

    //拍照回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 100 and a non-empty "select_result" list reaches
        // compression; a cancelled pick leaves filePaths as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths == null || paths.size() == 0) {
                        return;
                    }
                    compressImages(paths);
                    break;
            }
        }
    }

    //图片压缩
    private void compressImages(List<String> list) {
        // Indeterminate and not cancelable, so the user waits until a success or error callback
        // dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(this, "", "图片压缩中...", true, false);
        ImageCompressUtils utils = new ImageCompressUtils();
        utils.setOnCompressListener(new ImageOnCompressListener() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(String path) {
                //单张图片压缩回调
                dialog.dismiss();
            }

            // The batch callback replaces filePaths with the compressed paths and shows the first
            // one as the new circular avatar.
            @Override
            public void onSuccess(List<String> paths) {
                //批量图片压缩回调
                filePaths.clear();
                filePaths.addAll(paths);
                GlideUtils.getInstance().loadCircleImage(MyInfoActivity.this, avatarIv, paths.get(0), R.mipmap.empty_head1);
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
            }
        });
        utils.compressImages(this, list);
    }

    //账户信息修改
    private void commitComment() {
        // Sex is checked here rather than in onViewClicked, so an unchecked pair shows its toast
        // only after the other fields pass.
        String sex;
        if (malebutoon.isChecked()) {
            sex = "男";
        } else if (femalebutoon.isChecked()) {
            sex = "女";
        } else {
            ToastUtils.init(this).show("请选择性别");
            return;
        }

        String adrdetail;
        // Blank text falls back to the hint. Example: stored detail "Room 5", field never focused,
        // so "Room 5" is sent as place.
        if (TextUtils.isEmpty(adrdetailTv.getText().toString().trim())) {
            adrdetail = adrdetailTv.getHint().toString();
        } else {
            adrdetail = adrdetailTv.getText().toString();
        }

        List<File> list = new ArrayList<>();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sex",sex)
                .addFormDataPart("name",nameTv.getText().toString())
                .addFormDataPart("area",adrTv.getText().toString())
                .addFormDataPart("place",adrdetail);
        if(null!=filePaths && !filePaths.isEmpty()){
            for(String path:filePaths){
                File file = new File(path);
                builder.addFormDataPart("picture", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        RequestBody requestBody=builder.build();
        Call<BaseObjectModel> call = NetworkRequest.getInstance().eidtAccount(user.id,  requestBody);
        NetUtils<BaseObjectModel> netUtils = new NetUtils<>(this, getString(R.string.tips_data_comite));
        netUtils.enqueue(call, new ResponseCallBack<BaseObjectModel>() {
            @Override
            public void onResponseCallback(BaseObjectModel model) {
                // An api_code of "0" means success; any other code shows the server's api_message
                // and keeps the screen open for another try.
                if (TextUtils.equals(model.api_code, "0")) {
                    showToast("个人信息设置成功");
                    RxBus.getInstance().post("refresh_myinfo");
                    finish();
                } else {
                    showToast(model.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });

    }

    private void initLocaiton() {
        LocationUtils locationUtils = new LocationUtils(this);
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationSuccess(LocationAddress locationAddress) {
                // Caches the address app-wide so later openings of this screen can use its city
                // without a new lookup.
                MApplication.getInstance().setLocationAddress(locationAddress);
                // The city is set only as a hint, so the region check on save still fails until
                // the user types a region.
                adrTv.setHint(locationAddress.city);
            }

            @Override
            public void onLocationFailure() {

            }
        });
        locationUtils.initLocationClient();
        locationUtils.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar settings applied in initView.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
