package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * 打开一个动作：动作是一个地址（scheme 或网址），交给能打开它的页面
 */
public final class ActionHelper {
    private static final String TAG = "ActionHelper";

    private ActionHelper() {
    }

    public static void open(Context context, String action) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "nothing opens " + action);
        }
    }
}
