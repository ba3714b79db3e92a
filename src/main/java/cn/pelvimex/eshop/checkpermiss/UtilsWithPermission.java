package cn.pelvimex.eshop.checkpermiss;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.utils.multi_image_selector.MultiImageSelectorActivity;

import java.util.ArrayList;

/**
 * Actions that need a runtime permission, each checked before it runs.
 */
public class UtilsWithPermission {

    /**
     * Calls the number: straight away when the phone permission is granted, else through the
     * dialer with the number filled in (which needs no permission).
     */
    public static void makeCall(Context context, String phone) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(granted ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the image selector for one picture (the camera offered too), for result with the
     * given request code; selected holds the last pick. Without the storage permission it asks
     * for it instead, and a second tap opens the selector.
     */
    public static void readSD(Activity activity, int requestCode, ArrayList<String> selected) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            return;
        }
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("default_list", selected);
        activity.startActivityForResult(intent, requestCode);
    }
}
