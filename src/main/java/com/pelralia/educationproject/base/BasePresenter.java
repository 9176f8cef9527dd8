package com.pelralia.educationproject.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.pelralia.educationproject.api.ApiClient;
import com.pelralia.educationproject.api.EducationApi;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Base of every presenter: holds the view until it is detached, sends requests through the
 * EducationApi of ApiClient and reads the server's replies.
 * <p>
 * Every reply is one JSON object: {"state": 1, "message": "...", "data": ...}. state 1 means
 * success; any other state is a refusal whose text is message, and the observer gets
 * onError(state, message). On success the JsonType picks the part handed on (see JsonType).
 */
public class BasePresenter<V extends BaseView> {

    /**
     * Which part of a successful reply is parsed into the observer's type.
     */
    public enum JsonType {
        /** the "data" member */
        DATA(null),
        /** the "data" member; when it holds JSON as a string, that string's content */
        DATASTRING(null),
        /** the whole reply */
        ALL(null),
        /** the "message" member (for example "收藏成功") */
        MSGCONTENT(null),
        /** data.rows: a page of a list */
        ROWS("rows"),
        /** data.DataList */
        DATALIST("DataList"),
        /** data.Subjects */
        SUBJECTS("Subjects"),
        /** data.Article */
        ARTICLE("Article"),
        /** data.CatelogList */
        CATELOGLIST("CatelogList"),
        /** data.TypeGroup */
        TYPEGROUP("TypeGroup"),
        /** data.ProjectData */
        PROJECTDATA("ProjectData");

        /**
         * The member of "data" this kind reads; null for the kinds above ROWS.
         */
        public final String key;

        JsonType(String key) {
            this.key = key;
        }
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private V view;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * True once the screen has gone (detachView); observers then deliver nothing.
     */
    public boolean isViewNull() {
        return view == null;
    }

    /**
     * Called when the screen is destroyed: forgets the view and cancels the requests in flight.
     */
    public void detachView() {
        view = null;
        dispose();
    }

    public void dispose() {
        compositeDisposable.clear();
    }

    public EducationApi getApi() {
        return ApiClient.getInstance().getApiService();
    }

    /**
     * The request body: the given JSON text, sent as application/json.
     */
    public RequestBody getRequestBody(String json) {
        return RequestBody.create(JSON, json == null ? "" : json);
    }

    /**
     * Reads a raw reply for the order ResultMappers: "1" when its state is 1, else the reply's
     * message, and null when no message came back (none in the reply, or the text is not a JSON
     * reply).
     */
    public String getErrorResultMessage(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("state") == 1) {
                return "1";
            }
            return jsonObject.optString("message", null);
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
            return null;
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Sends the request with the reply read as JsonType.DATA.
     */
    public void addDisposable(Observable<String> observable, BaseObserver observer) {
        addDisposable(observable, JsonType.DATA, observer);
    }

    /**
     * Sends the request on an io thread and hands the reply, read as {@code type}, to the observer
     * on the main thread. The request is cancelled by detachView.
     */
    public void addDisposable(Observable<String> observable, JsonType type, BaseObserver observer) {
        observer.setJsonType(type);
        addDisposable((Disposable) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * The data part of a reply parsed into {@code type}; null when the reply is not a success or
     * cannot be read.
     */
    public <T> T dealwithResult(String json, Type type) {
        return dealwithResult(JsonType.DATA, json, type);
    }

    /**
     * The part of a reply that {@code jsonType} picks, parsed into {@code type}; null when the
     * reply is not a success or cannot be read.
     */
    public <T> T dealwithResult(JsonType jsonType, String json, Type type) {
        try {
            JsonObject reply = readReply(json);
            if (stateOf(reply) != 1) {
                return null;
            }
            return parse(jsonType, reply, type);
        } catch (Exception e) {
            common.log.util.LogUtils.d("dealwithResult===" + e.toString());
            return null;
        }
    }

    // ------------------------------------------------------------ the reply shape, shared with BaseObserver

    static JsonObject readReply(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /**
     * The reply's state; a missing or unreadable state counts as 0 (a failure).
     */
    static int stateOf(JsonObject reply) {
        JsonElement state = reply.get("state");
        try {
            return state == null || state.isJsonNull() ? 0 : state.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String messageOf(JsonObject reply) {
        JsonElement message = reply.get("message");
        if (message == null || message.isJsonNull()) {
            return "";
        }
        return message.isJsonPrimitive() ? message.getAsString() : message.toString();
    }

    /**
     * Parses the part picked by jsonType. A missing part gives null.
     */
    static <T> T parse(JsonType jsonType, JsonObject reply, Type type) {
        JsonElement part;
        switch (jsonType) {
            case ALL:
                part = reply;
                break;
            case MSGCONTENT:
                part = reply.get("message");
                break;
            case DATA:
            case DATASTRING:
                part = reply.get("data");
                break;
            default:
                JsonElement data = unwrapString(reply.get("data"));
                part = data != null && data.isJsonObject() ? data.getAsJsonObject().get(jsonType.key) : null;
                break;
        }
        return convert(part, type);
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(JsonElement part, Type type) {
        if (part == null || part.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            // text stays text; an object or array is handed on as its JSON text
            return (T) (part.isJsonPrimitive() ? part.getAsString() : part.toString());
        }
        return GSON.fromJson(unwrapString(part), type);
    }

    /**
     * A JSON object or array sent as a string is read as what the string holds.
     */
    private static JsonElement unwrapString(JsonElement element) {
        if (element != null && element.isJsonPrimitive() && ((JsonPrimitive) element).isString()) {
            String text = element.getAsString().trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                return JsonParser.parseString(text);
            }
        }
        return element;
    }
}
