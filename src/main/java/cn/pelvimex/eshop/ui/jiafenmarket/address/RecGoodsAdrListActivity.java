/*
 * Lists the user's delivery addresses and lets them be picked, edited, added or deleted. The
 * adapter starts empty; onResume fetches up to 100 addresses and replaces the adapter's contents,
 * so the list refreshes after coming back from EditGoodsAdrActivity. The edit and delete buttons
 * of a row go through the child-click listener, and a successful delete reloads the list.
 */
package cn.pelvimex.eshop.ui.jiafenmarket.address;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.ChangeOk;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the user's delivery addresses, to add, edit and delete. Started for a result (the
 * goods order), a tap on an address sends it back as "addressMsg".
 */
public class RecGoodsAdrListActivity extends BaseActivity {
    @BindView(R.id.rec_address)
    RecyclerView recAddress;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;

    /**
     * Created once in initView; its backing list is cleared and refilled in place by initData.
     */
    private AddressAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_rec_goods_adr_list;
    }

    @Override
    protected void initView() {
        recAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(R.layout.item_rec_goods_adr, new ArrayList<AddressItem.ApiDataBean>());
        recAddress.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // getCallingActivity is null when the screen was opened with plain startActivity,
                // so then a row tap does nothing and the screen only manages addresses.
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK, new Intent().putExtra("addressMsg", adapter.getData().get(position)));
                    finish();
                }
            }
        });
        // Fires only for the views registered with addOnClickListener in convert: the edit and
        // delete buttons.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                AddressItem.ApiDataBean address = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.adr_edit:
                        // No result is expected back; the change shows through the reload in
                        // onResume.
                        startActivity(new Intent(RecGoodsAdrListActivity.this, EditGoodsAdrActivity.class).putExtra("address", address));
                        break;
                    case R.id.adr_delete:
                        // Only the id is sent; the row stays until the reload that follows a
                        // successful answer.
                        deleteAddress(address.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after an address was added or edited.
        initData();
    }

    @OnClick({R.id.back, R.id.tv_add_adr})
    protected void onAddressListClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_adr:
                // Opens the form with no "address" extra, which puts it in add mode.
                startActivity(EditGoodsAdrActivity.class);
                break;
        }
    }

    private void initData() {
        // Asks for page 1 with a size of 100, so at most 100 addresses are shown; no further pages
        // are requested.
        RetrofitService.ReciceGoodsAdrList(1, 100).subscribe(new RxSubscribe<AddressItem>(this) {
            @Override
            protected void _onNext(AddressItem addressItem) {
                if (TextUtils.equals(addressItem.getApi_code(), "0")) {
                    List<AddressItem.ApiDataBean> list = addressItem.getApi_data() == null ? new ArrayList<AddressItem.ApiDataBean>() : addressItem.getApi_data();
                    // Clearing and refilling the adapter's own list, then notifyDataSetChanged,
                    // redraws every row; the empty layout shows when the answer holds no address.
                    adapter.getData().clear();
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                    emptylayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // On a failing code the old rows and the empty layout's visibility stay as
                    // they were.
                    showToast(addressItem.getApi_message());
                }
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
            }
        });
    }

    private void deleteAddress(String addressId) {
        RetrofitService.deleteGoodsAdress1(addressId).subscribe(new RxSubscribe<ChangeOk>(this) {
            @Override
            protected void _onNext(ChangeOk changeOk) {
                if (TextUtils.equals(changeOk.getApi_code(), "0")) {
                    initData();
                }
                // Shown in both cases, so the server's message also follows a successful delete.
                showToast(changeOk.getApi_message());
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
            }
        });
    }

    /** One address: receiver, phone, the whole address, and its edit and delete buttons. */
    private class AddressAdapter extends BaseQuickAdapter<AddressItem.ApiDataBean, BaseViewHolder> {

        public AddressAdapter(@LayoutRes int layoutResId, @Nullable List<AddressItem.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressItem.ApiDataBean item) {
            helper.setText(R.id.adr_receiver, item.getReceiver());
            helper.setText(R.id.adr_tel, item.getReceiverTel());
            // The four parts are joined directly, with no separator between them.
            helper.setText(R.id.adr_detail, item.getProvince() + item.getCity() + item.getCounty() + item.getAddress());
            helper.addOnClickListener(R.id.adr_edit);
            helper.addOnClickListener(R.id.adr_delete);
        }
    }
}
