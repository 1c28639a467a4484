/*
 * Broadcasts a video mute change to every entry in the inherited map by launching one coroutine
 * per entry on the IO dispatcher within the inherited scope.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class VideoMuteEmitter extends ads_mobile_sdk.xk0 {
    public VideoMuteEmitter(CoroutineScope coroutineScope, Map map) {
        super(coroutineScope, map);
    }

    public final void dispatchMuteState(boolean muted) {
        // Each launch carries the entry's key as a string, its value and the mute flag. Launches
        // are not awaited, so this method returns before delivery and entries run in no guaranteed
        // order.
        for (Map.Entry entry : (Set<Map.Entry>) this.b.entrySet()) {
            BuildersKt.launch(this.a, IoDispatcher.INSTANCE, new ads_mobile_sdk.yi3(new ads_mobile_sdk.qg3("onVideoMute", (String) entry.getKey(), entry.getValue(), null, muted), null), 2);
        }
    }
}
