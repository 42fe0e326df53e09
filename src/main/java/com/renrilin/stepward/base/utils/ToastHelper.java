/*
 * Shows a short Toast.
 */
package com.renrilin.stepward.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示：短时 Toast
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String message) {
        // The application context is used so the toast does not hold on to an activity.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
