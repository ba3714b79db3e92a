/*
 * Shows a form for one delivery address and saves it to the server. initView reads the optional
 * "address" extra: without it the screen adds a new address, with it the form is prefilled and
 * saving edits that address. save trims and checks the fields, packs them as multipart parts and
 * calls the add or the edit service; on code "0" the screen closes, and the list screen reloads in
 * its onResume.
 */
package cn.pelvimex.eshop.ui.jiafenmarket.address;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.ChangeOk;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * Adds a delivery address, or edits the one passed as "address".
 */
public class EditGoodsAdrActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.receiver_et)
    EditText receiverEt;
    @BindView(R.id.tel_et)
    EditText telEt;
    @BindView(R.id.province_et)
    EditText provinceEt;
    @BindView(R.id.city_et)
    EditText cityEt;
    @BindView(R.id.county_et)
    EditText countyEt;
    @BindView(R.id.address_et)
    EditText addressEt;

    /**
     * Null in add mode; set once in initView and read again in save to choose the edit call and
     * supply its id.
     */
    private AddressItem.ApiDataBean address;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_goods_adr;
    }

    @Override
    protected void initView() {
        address = (AddressItem.ApiDataBean) getIntent().getSerializableExtra("address");
        title.setText(address == null ? "新增收货地址" : "编辑收货地址");
        if (address != null) {
            receiverEt.setText(address.getReceiver());
            telEt.setText(address.getReceiverTel());
            provinceEt.setText(address.getProvince());
            cityEt.setText(address.getCity());
            countyEt.setText(address.getCounty());
            addressEt.setText(address.getAddress());
        }
    }

    @OnClick({R.id.back, R.id.btn_save})
    protected void onEditAddressClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        String receiver = receiverEt.getText().toString().trim();
        String tel = telEt.getText().toString().trim();
        String province = provinceEt.getText().toString().trim();
        String city = cityEt.getText().toString().trim();
        String county = countyEt.getText().toString().trim();
        String detail = addressEt.getText().toString().trim();
        // Checks run in form order and stop at the first failure, so only one toast shows; county
        // is never checked and may be sent empty.
        if (TextUtils.isEmpty(receiver)) {
            showToast("请填写收货人");
            return;
        }
        if (!StringUtils.isMobileNO(tel)) {
            showToast("请输入有效的手机号");
            return;
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(detail)) {
            showToast("请填写完整地址");
            return;
        }
        Map<String, RequestBody> map = new HashMap<>();
        // A null media type sends each value as a bare text part; the map keys become the part
        // names the service receives.
        map.put("receiver", RequestBody.create(null, receiver));
        map.put("tel", RequestBody.create(null, tel));
        map.put("province", RequestBody.create(null, province));
        map.put("city", RequestBody.create(null, city));
        map.put("county", RequestBody.create(null, county));
        map.put("address", RequestBody.create(null, detail));
        Observable<ChangeOk> request;
        if (address == null) {
            request = RetrofitService.addGoodsAdress1(map);
        } else {
            // Only an edit carries the address id; the add call sends none.
            map.put("addressId", RequestBody.create(null, address.getId()));
            request = RetrofitService.editGoodsAdress1(map);
        }
        request.subscribe(new RxSubscribe<ChangeOk>(this) {
            @Override
            protected void _onNext(ChangeOk changeOk) {
                // The toast runs in both cases, so the server's message also shows on success
                // while the screen closes.
                if (TextUtils.equals(changeOk.getApi_code(), "0")) {
                    finish();
                }
                showToast(changeOk.getApi_message());
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
            }
        });
    }
}
