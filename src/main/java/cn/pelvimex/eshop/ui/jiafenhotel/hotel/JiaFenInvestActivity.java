/*
 * Shows a top-up screen where the user picks one of four fixed amounts from a two-column grid and
 * one of two payment rows. initView styles the status bar through ImmersionBar, configures the
 * grid and then attaches an adapter. The adapter's single checked position decides which row shows
 * the selected image. Tapping a payment row moves the highlight and check mark between the ali and
 * wechat rows, and back closes the screen. The ImmersionBar instance is released in onDestroy.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.view.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JiaFenInvestActivity extends BaseActivity {
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.ali_rt)
    RelativeLayout aliRt;
    @BindView(R.id.ali_choose_img)
    ImageView aliChooseImg;
    @BindView(R.id.wechat_rt)
    RelativeLayout wechatRt;
    @BindView(R.id.wechat_choose_img)
    ImageView wechatChooseImg;
    private ImmersionBar mImmersionBar;
    private int INVEST_TPYE=0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_jia_fen_invest;
    }

    /**
     * The two payment branches mirror each other: the tapped row gets the select background and a
     * visible check image, and the other row is reset to normal with its image hidden. After any
     * tap, exactly one of the two rows looks chosen.
     */
    @OnClick({R.id.back, R.id.ali_rt,R.id.wechat_rt})
    protected void JiaFenInvestClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ali_rt:
                aliRt.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectrg_jiafen_invest_select));
                aliChooseImg.setVisibility(View.VISIBLE);
                aliChooseImg.setImageResource(R.mipmap.jiafen_invest_selected);
                wechatRt.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectrg_jiafen_invest_normal));
                wechatChooseImg.setVisibility(View.INVISIBLE);
                break;
            case R.id.wechat_rt:
                wechatRt.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectrg_jiafen_invest_select));
                wechatChooseImg.setVisibility(View.VISIBLE);
                wechatChooseImg.setImageResource(R.mipmap.jiafen_invest_selected);
                aliRt.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectrg_jiafen_invest_normal));
                aliChooseImg.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_huise)     //状态栏颜色，不写默认透明色
                    .statusBarDarkFont(true).init();//状态栏字体是深色，不写默认为亮色

        }
        // Runs before setAdapter so the layout manager and spacing are in place when the adapter's
        // rows are first laid out.
        initParems();
        // Amounts are plain strings that become both labels, e.g. "200" shows "200加分" and "¥200".
        TestAdapter testAdapter = new TestAdapter(R.layout.item_jiafen_invest, new ArrayList<>(Arrays.asList("10", "100", "200", "500")));
        rec.setAdapter(testAdapter);
        testAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping position 2 sets checkItemPosition to 2 and rebinds every row, so only
                // the "200" row shows item_invest_selected.
                testAdapter.setCheckItem(position);
            }
        });
    }

    private void initParems() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        rec.setLayoutManager(gridLayoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when items change, and disabling
        // nested scrolling leaves scroll gestures to an enclosing scroll container.
        rec.setHasFixedSize(true);
        rec.setNestedScrollingEnabled(false);
        rec.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.padding_middle_jiafen_pay), true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the null check in initView, so destroy is called only on an instance that was
        // created.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    private class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Starting at 0 makes the first amount, "10", appear selected before any tap.
         */
        private int checkItemPosition = 0;

        public TestAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        public void setCheckItem(int position) {
            checkItemPosition = position;
            // Every row is rebound, not just the old and new ones, so the previously selected row
            // is reset as well.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.jiafen_show, item + "加分");
            helper.setText(R.id.rmb_show, "\u00a5" + item);
            // convert receives only the item string, so the row index comes from the holder.
            int position = helper.getAdapterPosition();
            if (checkItemPosition != -1) {
                // Each bind sets one image or the other, which keeps a recycled holder from
                // carrying the selected image over from another row.
                if (checkItemPosition == position) {
                    helper.setImageResource(R.id.img, R.mipmap.item_invest_selected);
                } else {
                    helper.setImageResource(R.id.img, R.mipmap.jiafen_invest_fangkuan);
                }

            }
        }
    }
}
