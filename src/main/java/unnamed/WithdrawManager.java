/*
 * Two static flags for the withdraw entry. Their setters change them independently, and clear
 * resets both to false.
 */
package unnamed;

/**
 * 提现入口状态：主页是否就绪、新人引导是否已出现
 */
public final class WithdrawManager {
    private static boolean ready;
    private static boolean guideShown;

    private WithdrawManager() {
    }

    public static void setReady(boolean value) {
        ready = value;
    }

    public static void setGuideShown(boolean value) {
        guideShown = value;
    }

    public static void clear() {
        ready = false;
        guideShown = false;
    }
}
