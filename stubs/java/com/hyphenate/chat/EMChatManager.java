// Stand-in for Hyphenate chat's EMChatManager: sends messages and fetches a conversation's messages through the chat service.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class EMChatManager {

    EMChatManager() {
    }

    /** Loads the conversations kept on this device; the chat service keeps them here, so there are none. */
    public void loadAllConversations() {
    }

    /** Sends the message; its status callback answers. */
    public void sendMessage(EMMessage message) {
        // Unlike the real SDK, which sends a message whether or not a status callback was set, a
        // message with no callback fails here on the client's thread when run answers it.
        EMClient client = EMClient.getInstance();
        client.run(message.callback, () -> client.call("chat/send", "to", message.getTo(),
                "content", ((EMTextMessageBody) message.getBody()).getMessage()));
    }

    /** The conversation's latest pageSize messages, oldest first (paging back from startMsgId is not served). */
    public void asyncFetchHistoryMessage(String conversationId, EMConversation.EMConversationType type, int pageSize,
                                         String startMsgId, EMValueCallBack<EMCursorResult<EMMessage>> callBack) {
        EMCursorResult<EMMessage> result = new EMCursorResult<>();
        EMClient client = EMClient.getInstance();
        client.run(new EMCallBack() {
            @Override
            public void onSuccess() {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(int code, String error) {
                callBack.onError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        }, () -> {
            List<EMMessage> messages = new ArrayList<>();
            for (JsonElement m : client.call("chat/messages", "with", conversationId, "pageSize", String.valueOf(pageSize))
                    .getAsJsonArray("data")) {
                messages.add(EMMessage.of(m.getAsJsonObject()));
            }
            result.data = messages;
        });
    }
}
