/*
 * Keeps the amount between 1 and goods_storage through its two buttons. A click that would leave
 * that range is ignored; otherwise the label and both buttons' enabled state are refreshed and the
 * listener is told.
 */
package cn.pelvimex.eshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelvimex.eshop.R;

/**
 * A "- amount +" picker: the amount starts at 1 and goes from 1 up to the storage set with
 * {@link #setGoods_storage(int)}; each change is told to the {@link OnAmountChangeListener}.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private int amount = 1;
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;
    private final TextView decreaseBtn;
    private final TextView amountTv;
    private final TextView increaseBtn;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.amount_view_bg);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this, true);
        decreaseBtn = findViewById(R.id.amount_decrease);
        amountTv = findViewById(R.id.amount_value);
        increaseBtn = findViewById(R.id.amount_increase);
        decreaseBtn.setOnClickListener(this);
        increaseBtn.setOnClickListener(this);
        // Shows the starting state: with the default storage of 1, both buttons start disabled.
        showAmount();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /** The largest amount that can be picked. */
    public void setGoods_storage(int goods_storage) {
        // The amount is not clamped here: if the storage drops below the current amount, the
        // amount stays and only the increase button turns off. No listener call is made.
        this.goods_storage = goods_storage;
        showAmount();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.amount_decrease && amount > 1) {
            amount--;
        } else if (id == R.id.amount_increase && amount < goods_storage) {
            amount++;
        } else {
            // Clicks at a limit, or from any other view, change nothing and send no event.
            return;
        }
        showAmount();
        notifyChange();
    }

    private void showAmount() {
        amountTv.setText(String.valueOf(amount));
        // Each button is disabled exactly when its step would leave the range.
        decreaseBtn.setEnabled(amount > 1);
        increaseBtn.setEnabled(amount < goods_storage);
    }

    private void notifyChange() {
        if (mListener != null) {
            // Reached only from clicks, so changes of storage are never reported.
            mListener.onAmountChange(this, amount);
        }
    }
}
