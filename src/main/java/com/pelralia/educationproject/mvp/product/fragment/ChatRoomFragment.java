/*
 * Chat room screen for a live class: shows messages in a RecyclerView, sends typed messages
 * through the Polyv chat manager and loads paged chat history. initView wires the list, subscribes
 * to connection errors, to chat events on the app RxBus and to a buffered stream of chat messages
 * from the Polyv bus, then starts a 1666 ms timer. Each subscription is handed to addDisposable.
 * New messages scroll the list to the bottom only when the recorded scroll position is unset, at
 * the top or at the last item.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvLocalMessage;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.commonui.widget.PolyvCornerBgTextView;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBaseTransformer;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.pelralia.educationproject.adapter.ChatRoomAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.ChatRoomBean;
import com.pelralia.educationproject.mvp.product.event.ChatMessageEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CommentInputDialog2;
import com.pelralia.educationproject.widget.MyTextView;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChatRoomFragment extends BaseFragment {
    /**
     * 滚动显示的item坐标
     */
    int lastItemPosition = -1;
    PolyvCornerBgTextView statusTextView;

    /**
     * 聊天历史记录页码
     */
    int pageNumber = 1;
    /**
     * 聊天历史记录每页条数
     */
    int pageSize = 20;

    RecyclerView recyclerView;
    MyTextView inputEditText;
    ChatRoomAdapter adapter;
    List<ChatRoomBean> chatMessages = new ArrayList<>();
    CommentInputDialog2 chatInputDialog;

    /**
     * 主线程Handler
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    boolean isCloseRoomReconnect;

    View inputContentLayout;

    boolean isCloseRoom, isBanIp;

    /**
     * The arguments bundle is created empty; nothing is read from it in this class.
     */
    public static ChatRoomFragment newInstance() {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_chat_room_layout;
    }

    @Override
    public void initView() {
        statusTextView = findViewById(R.id.tv_status);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChatRoomAdapter();
        recyclerView.setAdapter(adapter);
        inputEditText = findViewById(R.id.et_input);
        findViewByIdAndClickListener(R.id.btn_send);
        inputContentLayout = findViewByIdAndCheckLoginClickListener(R.id.ll_input_content);
        //添加滚动监听
        recyclerView.addOnScrollListener(new ChatScrollListener(this));
        subscribeProductEvents();
        subscribeChatEvents();
        //订阅弹幕消息
        subscribeDanmuMessages();
        // One-shot 1666 ms timer whose tick is handled by TimerTickConsumer on the main thread.
        scheduleDelayedLoad(1666);
    }

    /**
     * 监听聊天室连接
     */
    private void subscribeChatEvents() {
        addDisposable(com.easefun.polyv.commonui.utils.PolyvChatEventBus.get().toObservable(ChatRoomError.class).subscribe(new ConnectStatusConsumer(this)));
    }


    /**
     * 订阅弹幕消息
     */
    private void subscribeDanmuMessages() {
        // buffer groups every ChatMessageEvent arriving within each 500 ms window into one list,
        // so the mapper and list consumer run once per window rather than once per message; a
        // window with no events still emits an empty list. observeOn moves the consumer to the
        // main thread because it touches views.
        addDisposable(
                PolyvRxBus.get().toObservable(ChatMessageEvent.class)
                        .buffer(500, TimeUnit.MILLISECONDS)
                        .map(new EventToChatRoomMapper(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MessageListConsumer(this), new ReceiveErrorConsumer(this))
        );
    }


    private void subscribeProductEvents() {
        //监听聊天内容
        addDisposable(RxBus.getDefault().subscribe(ChatMessageEvent.class, new RoomEventConsumer(this)));

    }


    final void loadChatHistory() {
        common.log.util.LogUtils.d("d===isCloseRoom===" + PolyvChatManager.getInstance().isCloseRoom);
        common.log.util.LogUtils.d("d===roomId===" + PolyvChatManager.getInstance().roomId);
        common.log.util.LogUtils.d("d===roomId===" + ((pageNumber - 1) * pageSize) + "=========" + (pageNumber * pageSize));
        // 如果缓存的是关闭了聊天室的情况，不拉取聊天室历史记录
        if (PolyvChatManager.getInstance().isCloseRoom) {
            return;
        }
        // Pipeline order matters: the response body becomes a JSON array, is logged and is
        // converted to ChatRoomBean items on the io scheduler. Any error up to that point becomes
        // an empty list through ChatHistoryErrorHandler, while an error in HistoryPageMapper,
        // which comes after it, reaches HistoryLoadErrorConsumer. Results are delivered on the
        // main thread.
        addDisposable(PolyvApiManager
                .getPolyvApichatApi()
                .getChatHistory(PolyvChatManager.getInstance().roomId, (pageNumber - 1) * pageSize, pageNumber * pageSize, 1)
                .map(new ResponseBodyToJsonArray(this))
                .compose(new PolyvRxBaseTransformer<>())
                .map(new ResponseArrayLogger(this))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                //转换聊天信息
                .map(new ChatRoomListConverter(this))
                .onErrorReturn(new ChatHistoryErrorHandler(this))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new HistoryPageMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryLoadedConsumer(this), new HistoryLoadErrorConsumer(this)));

    }


    private void showInputDialog() {
        // The dialog and its listeners are created once and reused on later taps.
        if (chatInputDialog == null) {
            chatInputDialog = new CommentInputDialog2(mContext);
            chatInputDialog.setListener(new ChatInputCallbackImpl(this));
            chatInputDialog.setOnDismissListener(new InputDismissListener(this));
        }
        if (!chatInputDialog.isShowing()) {
            // INVISIBLE rather than GONE keeps the bar's space, so the surrounding layout does not
            // shift while the dialog is open.
            inputContentLayout.setVisibility(View.INVISIBLE);
            chatInputDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // Sends the danmuText field as it currently stands; sendDanmu rejects null or
                // empty text with a toast.
                sendDanmu(danmuText);
                break;
            case R.id.ll_input_content:
                showInputDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 聊天列表添加消息数据
     */
    final void addMessages(List<ChatRoomBean> dataList) {
        // The size is read before adding, so the check asks whether the user was at the end.
        // Example: with 10 items, lastItemPosition 9 scrolls to the new end, while
        // lastItemPosition 4 leaves the view where it is.
        if (lastItemPosition == -1 || lastItemPosition == 0 || lastItemPosition == adapter.getData().size() - 1) {
            adapter.addData(dataList);
            recyclerView.scrollToPosition(adapter.getData().size() - 1);

        } else {
            adapter.addData(dataList);
        }
    }

    /**
     * 弹幕内容
     */
    String danmuText;

    /**
     * 发送弹幕
     */
    final void sendDanmu(String danmuText) {
        // Only null and zero-length text is rejected; whitespace-only text is sent.
        if (danmuText == null || danmuText.length() == 0) {
            showToast(R.string.chat_input_tips);
            return;
        }
        common.log.util.LogUtils.d("sendDanMuData====" + danmuText);
        PolyvLocalMessage  message = new PolyvLocalMessage(danmuText);
        int value = PolyvChatManager.getInstance().sendChatMessage(message);
        common.log.util.LogUtils.d("sendDanMuData====" + value);
        // Results of zero or below count as failure, except -6, which takes the success path; for
        // example 1 and -6 both add the message, while 0 and -1 show the failure toast.
        if (value <= 0 && value != -6) {
            showToast("发送失败!");
        } else {
            // On success the text is posted to RxBus, shown locally under the user's display name,
            // and cleared from both the dialog and the inline input.
            RxBus.getDefault().post(new ChatMessageEvent(1,danmuText));
            ChatRoomBean chatRoomBean = new ChatRoomBean(UserUtils.getDisplayName(), danmuText);
            addMessage(chatRoomBean);
            if (chatInputDialog != null) {
                chatInputDialog.clearText();
            }
            inputEditText.setText("");
        }

    }

    /**
     * Single-message version of addMessages, using the same auto-scroll rule.
     */
    private void addMessage(ChatRoomBean message) {
        if (lastItemPosition == -1 || lastItemPosition == 0 || lastItemPosition == adapter.getData().size() - 1) {
            adapter.addData(message);
            recyclerView.scrollToPosition(adapter.getData().size() - 1);
        } else {
            adapter.addData(message);
        }
    }


    /**
     * 延迟执行
     *
     * @param delay 延迟毫秒数
     */
    private void scheduleDelayedLoad(long delay) {
        // Observable.timer emits once after the delay on RxJava's computation scheduler; observeOn
        // hands the tick to the main thread.
        addDisposable(Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimerTickConsumer(this)));
    }

    /**
     * Chat connection error event read from the Polyv chat event bus; its fields are public and
     * mutable.
     */
    public static class ChatRoomError {
        public int code;
        public Throwable throwable;

        public ChatRoomError(int code, Throwable throwable) {
            this.code = code;
            this.throwable = throwable;
        }
    }

}
