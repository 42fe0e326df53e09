/*
 * Delegates to UserInfoManager, so each call reads a fresh snapshot from preferences.
 */
package unnamed;

/**
 * 当前用户：即本设备的用户
 */
public final class UserManager {
    private UserManager() {
    }

    public static UserInfoManager.UserInfo getUser() {
        return UserInfoManager.getUserInfo();
    }
}
