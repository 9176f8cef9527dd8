// Stand-in for the Polyv SDK (cloud-class HTTP APIs: chat history, live status). The Polyv service
// can't be reached from here: every request fails with a connection error, as an unreachable
// service would.
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

import java.net.ConnectException;

import io.reactivex.Observable;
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
                return unreachable();
            }
        };
    }

    public static PolyvLiveStatusApi getPolyvLiveStatusApi() {
        return new PolyvLiveStatusApi() {
            @Override
            public Observable<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
                return unreachable();
            }
        };
    }

    private static <T> Observable<T> unreachable() {
        return Observable.error(new ConnectException("无法连接直播服务"));
    }
}
