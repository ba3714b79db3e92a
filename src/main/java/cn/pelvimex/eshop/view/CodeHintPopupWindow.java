/*
 * Shows a picture code popup and passes the typed code on. The constructor inflates the layout,
 * wires the picture tap to the caller's listener and the confirm button to CodeListener, then
 * subscribes to two bus events. Those subscriptions live until dismiss, which ends them. loadImage
 * takes either a data: address, decoded in place, or any other address, fetched by Glide without
 * caching.
 */
package cn.pelvimex.eshop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.CodeImgChange;
import cn.pelvimex.eshop.beans.ImgErrorHint;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Picture code popup: the picture (tap it for a new one, through the click listener given), a
 * field for its code and a confirm button that hands the code to the {@link CodeListener}. It
 * follows the bus: {@link CodeImgChange} shows the new picture, {@link ImgErrorHint} the error.
 */
public class CodeHintPopupWindow extends PopupWindow {
    private final Context context;
    private final EditText codeEt;
    private final ImageView codeImg;
    private final TextView errorTv;
    private final Subscription imgChangeSubscription;
    private final Subscription errorSubscription;
    private CodeListener codeListener;

    /**
     * itemsOnClick may be null, in which case taps on the picture do nothing. imgUrl is the first
     * picture shown.
     */
    public CodeHintPopupWindow(Context context, final View.OnClickListener itemsOnClick, String imgUrl) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_code_hint_popup, null);
        codeEt = view.findViewById(R.id.code_hint_popup_et);
        codeImg = view.findViewById(R.id.code_img);
        errorTv = view.findViewById(R.id.code_hint_popup_error);
        codeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemsOnClick != null) {
                    itemsOnClick.onClick(v);
                }
            }
        });
        view.findViewById(R.id.code_hint_popup_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeEt.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    // A code that is empty after trimming shows the hint text as an error, and the
                    // listener is not called.
                    showError(CodeHintPopupWindow.this.context.getString(R.string.code_hint_popup_hint));
                    return;
                }
                // A previous error is hidden before the code is handed over.
                errorTv.setVisibility(View.GONE);
                if (codeListener != null) {
                    codeListener.imgCode(code);
                }
            }
        });

        setContentView(view);
        // A width of 280 dp converted to pixels; at density 3 that is 840 px.
        setWidth((int) (280 * context.getResources().getDisplayMetrics().density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the code field can take keyboard input inside the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadImage(imgUrl);

        // Each new picture clears the typed code and any error, since the old code no longer
        // matches.
        imgChangeSubscription = RxBusNew.getDefault().toObservable(CodeImgChange.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CodeImgChange>() {
                    @Override
                    public void call(CodeImgChange codeImgChange) {
                        codeEt.setText("");
                        errorTv.setVisibility(View.GONE);
                        loadImage(codeImgChange.getImgUrl());
                    }
                });
        errorSubscription = RxBusNew.getDefault().toObservable(ImgErrorHint.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ImgErrorHint>() {
                    @Override
                    public void call(ImgErrorHint imgErrorHint) {
                        showError(imgErrorHint.getHint());
                    }
                });
    }

    public void setCodeListener(CodeListener codeListener) {
        this.codeListener = codeListener;
    }

    @Override
    public void dismiss() {
        // The subscriptions end before the window closes, so no later bus event touches this
        // popup.
        imgChangeSubscription.unsubscribe();
        errorSubscription.unsubscribe();
        super.dismiss();
    }

    private void showError(String message) {
        errorTv.setText(message);
        errorTv.setVisibility(View.VISIBLE);
    }

    /** An http(s) address goes through Glide, uncached; a data: address is decoded here. */
    private void loadImage(String address) {
        // A null or empty address leaves the current picture in place.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        if (address.startsWith("data:")) {
            try {
                // Everything after the first comma is decoded, as in
                // data:image/png;base64,<payload>. With no comma, indexOf gives -1 and the whole
                // string is decoded.
                byte[] bytes = Base64.decode(address.substring(address.indexOf(',') + 1), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                codeImg.setImageBitmap(bitmap);
            } catch (IllegalArgumentException e) {
                codeImg.setImageDrawable(null);
            }
            return;
        }
        // Memory and disk caches are skipped so the same address fetches a fresh picture each
        // time.
        Glide.with(context)
                .load(address)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(codeImg);
    }

    public interface CodeListener {
        void imgCode(String code);
    }
}
