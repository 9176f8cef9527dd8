/*
 * Converts a batch of chat socket events into chat list items and handles room events as side
 * effects on the shared fragment. Only SPEAK events produce items, which Gson parses into
 * ChatRoomBean. Kick, login-refusal, relogin, history-removal, mute and unmute events post
 * runnables to the fragment's mainHandler or the main-thread scheduler, and those runnables show
 * dialogs or toasts. Close-room and login events update the fragment's isCloseRoom flags. Output
 * order follows input order, so a batch of SPEAK, KICK, SPEAK returns two beans and posts one kick
 * dialog.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.easefun.polyv.cloudclass.chat.event.PolyvBanIpEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvCloseRoomEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvEventHelper;
import com.easefun.polyv.cloudclass.chat.event.PolyvGongGaoEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvKickEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvLoginEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvLoginRefuseEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvReloginEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvRemoveHistoryEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvUnshieldEvent;
import com.pelralia.educationproject.bean.ChatRoomBean;
import com.pelralia.educationproject.mvp.product.event.ChatMessageEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 把聊天事件转换成聊天消息，同时处理聊天室事件
 */
class EventToChatRoomMapper implements io.reactivex.functions.Function<List<ChatMessageEvent>, List<ChatRoomBean>> {
    /**
     * Fragment whose flags, handler and views every case reads or writes; the posted runnables
     * reach it through this mapper.
     */
    final ChatRoomFragment fragment;

    EventToChatRoomMapper(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<ChatRoomBean> apply(List<ChatMessageEvent> chatMessageEvents) throws Exception {
        // Holds only non-null SPEAK beans; a batch with none returns an empty list, never null.
        List result = new ArrayList();
        Iterator eventIterator = chatMessageEvents.iterator();

        while (eventIterator.hasNext()) {
            ChatMessageEvent messageEvent = (ChatMessageEvent) eventIterator.next();
            String eventType = messageEvent.getEventType();
            String message = messageEvent.getMessage();
            String listenEvent = messageEvent.getListenEvent();
            // Each event carries its own userId, which is the id matched against the ban, unshield
            // and relogin user lists below.
            String userId = messageEvent.getUserId();
            common.log.util.LogUtils.d("message========userId====" + userId);
            ChatRoomBean bean = null;
            // Custom messages skip the switch entirely, so bean stays null and nothing is added
            // for them.
            if (!"customMessage".equals(listenEvent)) {
                PolyvKickEvent kickEvent;
                PolyvCloseRoomEvent closeRoomEvent;
                PolyvReloginEvent reloginEvent;
                PolyvLoginEvent loginEvent;
                // A string switch on a null eventType throws NullPointerException, which fails the
                // whole batch.
                switch (eventType) {
                    case "SPEAK":
                        // Gson returns null for an empty message, so nothing is added; malformed
                        // JSON throws and fails the batch.
                        bean = new com.google.gson.Gson().fromJson(message, ChatRoomBean.class);
                        break;
                    case "GONGGAO":
                        PolyvGongGaoEvent gongGaoEvent = (PolyvGongGaoEvent) PolyvEventHelper.getEventObject(PolyvGongGaoEvent.class, message, eventType);
                        break;
                    case "REMOVE_HISTORY":
                        if((PolyvRemoveHistoryEvent) PolyvEventHelper.getEventObject(PolyvRemoveHistoryEvent.class, message, eventType)!=null){
                            // The clearing runs later on the handler, after apply has returned.
                            this.fragment.mainHandler.post(new ClearChatRunnable(this));
                        }
                        break;
                    case "KICK":
                        common.log.util.LogUtils.d("=====================PolyvChatManager.EVENT_KIC");
                        kickEvent = (PolyvKickEvent) PolyvEventHelper.getEventObject(PolyvKickEvent.class, message, eventType);
                        if (kickEvent != null) {
                            // The kick dialog's confirm button finishes the hosting activity.
                            this.fragment.mainHandler.post(new KickDialogRunnable(this));
                        }
                        break;
                    case "LOGIN_REFUSE":
                        common.log.util.LogUtils.d("====PolyvChatManager.EVENT_KIC=========EVENT_LOGIN_REFUSE==========");
                        PolyvLoginRefuseEvent loginRefuseEvent = (PolyvLoginRefuseEvent) PolyvEventHelper.getEventObject(PolyvLoginRefuseEvent.class, message, eventType);
                        if (loginRefuseEvent != null) {
                            // Uses the same kick message and confirm behaviour as the KICK case.
                            this.fragment.mainHandler.post(new LoginRefuseDialogRunnable(this));
                        }
                        break;
                    case "BANIP":
                        PolyvBanIpEvent banIpEvent = (PolyvBanIpEvent) PolyvEventHelper.getEventObject(PolyvBanIpEvent.class, message, eventType);
                        // An event without a user list leaves isBanIp unchanged.
                        if (banIpEvent != null && banIpEvent.getUserIds() != null) {
                            // isBanIp is reset to false on every BANIP event and ends true only
                            // when the current userId is among the listed ids.
                            this.fragment.isBanIp = false;
                            Iterator banIterator = banIpEvent.getUserIds().iterator();

                            while (banIterator.hasNext()) {
                                PolyvBanIpEvent.UserIdsBean banUser = (PolyvBanIpEvent.UserIdsBean) banIterator.next();
                                // A null id on either side never matches; the break stops at the
                                // first match, so one event posts at most one mute toast.
                                if (userId != null && banUser.getUserId() != null && userId.equals(banUser.getUserId())) {
                                    this.fragment.isBanIp = true;
                                    this.fragment.mainHandler.post(new MutedToastRunnable(this));
                                    break;
                                }
                            }
                        }
                        break;
                    case "UNSHIELD":
                        PolyvUnshieldEvent unshieldEvent = (PolyvUnshieldEvent) PolyvEventHelper.getEventObject(PolyvUnshieldEvent.class, message, eventType);
                        if (unshieldEvent != null && unshieldEvent.getUserIds() != null) {
                            Iterator unshieldIterator = unshieldEvent.getUserIds().iterator();

                            while (unshieldIterator.hasNext()) {
                                PolyvUnshieldEvent.UserIdsBean unshieldUser = (PolyvUnshieldEvent.UserIdsBean) unshieldIterator.next();
                                // As in the BANIP loop, each event posts at most one unmute toast.
                                if (userId != null && unshieldUser.getUserId() != null && userId.equals(unshieldUser.getUserId())) {
                                    // Only an UNSHIELD that lists the current user clears
                                    // isBanIp; others leave it as it was.
                                    this.fragment.isBanIp = false;
                                    this.fragment.mainHandler.post(new UnmutedToastRunnable(this));
                                    break;
                                }
                            }
                        }
                        break;
                    case "RELOGIN":
                        reloginEvent = (PolyvReloginEvent) PolyvEventHelper.getEventObject(PolyvReloginEvent.class, message, eventType);
                        if (reloginEvent != null) {
                            // The user check is deferred to the main-thread scheduler, and the
                            // returned Disposable is handed to the fragment through addDisposable.
                            this.fragment.addDisposable(io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new ReloginCheckRunnable(this, userId, reloginEvent)));
                        }
                        break;
                    case "LOGIN":
                        loginEvent = (PolyvLoginEvent) PolyvEventHelper.getEventObject(PolyvLoginEvent.class, message, eventType);
                        // isCloseRoomReconnect is copied from isCloseRoom on reconnect; a login after that
                        // resets isCloseRoom to false.
                        if (this.fragment.isCloseRoomReconnect) {
                            this.fragment.isCloseRoom = false;
                            closeRoomEvent = new PolyvCloseRoomEvent();
                            PolyvCloseRoomEvent.ValueBean valueBean = new PolyvCloseRoomEvent.ValueBean();
                            valueBean.setClosed(this.fragment.isCloseRoom);
                            closeRoomEvent.setValue(valueBean);
                        }
                        break;
                    case "CLOSEROOM":
                        closeRoomEvent = (PolyvCloseRoomEvent) PolyvEventHelper.getEventObject(PolyvCloseRoomEvent.class, message, eventType);
                        // An event without a value object leaves isCloseRoom unchanged.
                        if (closeRoomEvent != null && closeRoomEvent.getValue() != null) {
                            // isCloseRoom takes the event's closed flag; the closed text shows
                            // only when the room is closed and hides after 3000 ms.
                            this.fragment.isCloseRoom = closeRoomEvent.getValue().isClosed();
                            common.log.util.LogUtils.d("isCloseRoom======" + this.fragment.isCloseRoom);
                            // Opening the room (closed false) only updates the flag and leaves the
                            // status text as it was.
                            if (this.fragment.isCloseRoom) {
                                this.fragment.statusTextView.setText("聊天室已经关闭!");
                                this.fragment.statusTextView.hideDelayed(3000L);
                            }
                        }
                        break;
                    case "CHAT_IMG":
                    case "LIKES":
                    case "REMOVE_CONTENT":
                    case "CUSTOMER_MESSAGE":
                    case "REWARD":
                    // These event types, like any unlisted one, reach default and produce neither
                    // an item nor a side effect.
                    default:
                }
            }

            // Events without a bean are dropped here, so the result can be shorter than the input
            // but keeps its order.
            if (bean != null) {
                common.log.util.LogUtils.d("message========roomBeanList====" + result.size());
                result.add(bean);
            }
        }

        return result;
    }
}
