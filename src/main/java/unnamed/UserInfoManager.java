/*
 * Keeps the coin balance in preferences, defaulting to 0, and returns it as an immutable UserInfo
 * snapshot.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 当前设备用户：金币保存在本地
 */
public final class UserInfoManager {
    private static final String KEY_COIN = "user_coin";

    private UserInfoManager() {
    }

    public static UserInfo getUserInfo() {
        return new UserInfo(SPUtils.getInstance().getInt(KEY_COIN, 0));
    }

    /** Adds coins to the user's balance and returns the new balance. */
    public static int addCoin(int coin) {
        // Read, add, then store: a balance of 10 plus a coin of 5 stores and returns 15. A
        // negative coin lowers the balance, and int overflow wraps around.
        int total = getUserInfo().getCoin() + coin;
        SPUtils.getInstance().put(KEY_COIN, total);
        return total;
    }

    public static class UserInfo {
        private final int coin;

        UserInfo(int coin) {
            this.coin = coin;
        }

        public int getCoin() {
            return coin;
        }
    }
}
