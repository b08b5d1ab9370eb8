// Stand-in for Hyphenate chat's EMMessage: a one-to-one text message.
package com.hyphenate.chat;

import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;

public class EMMessage {

    private String from, to;
    private EMMessageBody body;
    EMCallBack callback;

    /** A text message from the signed-in user to username. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.from = EMClient.getInstance().currentUser();
        message.to = username;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    /** A message as the chat service answers it. */
    static EMMessage of(JsonObject json) {
        EMMessage message = createTxtSendMessage(json.get("content").getAsString(), json.get("to").getAsString());
        message.from = json.get("from").getAsString();
        return message;
    }

    /** Answers when the message has been sent, or not. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
