package unnamed;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 给用户的提示消息：短时 Toast
 */
public final class MessageUtil {
    private MessageUtil() {
    }

    public static void show(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
