package cn.pelvimex.eshop.utils.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.CooperationChageLiveShareBean;
import cn.pelvimex.eshop.utils.Util;

/**
 * Shares a page (title, text, picture, link) to WeChat through its SDK: platform "Wechat" sends it
 * to a chat, "WechatMoments" to the moments. A share without a link goes as plain text. Without
 * WeChat on the device it only says so.
 */
public class ChangeLiveShareSdkUtils {
    public static final String WECHAT = "Wechat";
    public static final String WECHAT_MOMENTS = "WechatMoments";
    /** Side of the thumbnail in pixels; WeChat takes thumbnails up to 32 KB. */
    private static final int THUMB_SIZE = 100;

    public static void showShare(final Activity activity, final String platform, final CooperationChageLiveShareBean bean) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        if (!api.isWXAppInstalled()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.init(activity).show("请先安装微信");
                }
            });
            return;
        }
        // The picture is fetched for the thumbnail, so the message is built off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMediaMessage msg;
                if (TextUtils.isEmpty(bean.getShareUrl())) {
                    msg = new WXMediaMessage(new WXTextObject(bean.getShareText()));
                } else {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = bean.getShareUrl();
                    msg = new WXMediaMessage(webpage);
                }
                msg.title = bean.getShareTitle();
                msg.description = bean.getShareText();
                msg.thumbData = Util.bmpToByteArray(getThumb(activity, bean.getSharePic()), false);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = WECHAT_MOMENTS.equals(platform)
                        ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        }).start();
    }

    /** The share picture scaled to the thumbnail, or the app icon when it can't be had. */
    private static Bitmap getThumb(Context context, String picture) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(picture)) {
            try {
                bitmap = Glide.with(context.getApplicationContext()).load(picture).asBitmap()
                        .into(THUMB_SIZE, THUMB_SIZE).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        return Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
    }
}
