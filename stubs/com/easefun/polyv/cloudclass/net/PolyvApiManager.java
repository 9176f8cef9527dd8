// Stand-in for the Polyv SDK (cloud-class HTTP APIs: chat history, live status). Not the service:
// the chat history is that of the stand-in chat room (PolyvChatManager: the messages sent to the
// room in this process), and a channel's live status is "live,alone" (live, video only): there is
// no real stream, so every channel reads as live and the live player runs with its placeholder.
// The status comes a second after it is asked for, as from a service over the network.
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class PolyvApiManager {

    public interface PolyvApichatApi {
        /** Messages start..end of the room, newest first; the body is a JSON array. */
        Observable<ResponseBody> getChatHistory(String roomId, int start, int end, int fullMessage);
    }

    public interface PolyvLiveStatusApi {
        Observable<PolyvLiveStatusVO> geLiveStatusJson(String channelId);
    }

    public static PolyvApichatApi getPolyvApichatApi() {
        return new PolyvApichatApi() {
            @Override
            public Observable<ResponseBody> getChatHistory(String roomId, int start, int end, int fullMessage) {
                return Observable.fromCallable(() -> ResponseBody.create(MediaType.parse("application/json; charset=utf-8"),
                        PolyvChatManager.history(roomId, start, end)));
            }
        };
    }

    public static PolyvLiveStatusApi getPolyvLiveStatusApi() {
        return new PolyvLiveStatusApi() {
            @Override
            public Observable<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
                return Observable.fromCallable(() -> new PolyvLiveStatusVO("live,alone")).delay(1, TimeUnit.SECONDS);
            }
        };
    }
}
