/*
 * Tracks in one static flag whether a full-screen ad is playing, and logs each change.
 */
package unnamed;

import com.blizzard.tool.utils.Logger;

/**
 * 全屏广告播放的开始与结束：记下当前是否有广告在播放
 */
public final class AdPlaybackHooks {
    private static boolean playing;

    private AdPlaybackHooks() {
    }

    public static void onStart() {
        playing = true;
        Logger.log("ad playback start");
    }

    public static void onEnd() {
        // Logs only when a start was recorded, so a repeated or unmatched end call stays silent.
        if (playing) {
            playing = false;
            Logger.log("ad playback end");
        }
    }
}
