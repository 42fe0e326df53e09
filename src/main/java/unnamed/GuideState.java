/*
 * A static flag that lasts for the process. reset and setShown(false) have the same effect, and
 * nothing survives a restart.
 */
package unnamed;

/**
 * 本次运行中新人引导是否已显示
 */
public final class GuideState {
    private static boolean shown;

    private GuideState() {
    }

    public static void setShown(boolean value) {
        shown = value;
    }

    public static boolean isShown() {
        return shown;
    }

    public static void reset() {
        shown = false;
    }
}
