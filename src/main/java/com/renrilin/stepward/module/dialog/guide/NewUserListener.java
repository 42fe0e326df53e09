/*
 * Callback that receives the new-user status as a boolean.
 */
package com.renrilin.stepward.module.dialog.guide;

public interface NewUserListener {
    void onNewUserStatus(boolean status);
}
