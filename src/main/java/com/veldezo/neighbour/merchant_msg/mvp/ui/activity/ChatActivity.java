/*
 * One-to-one chat screen built on the chat client. initData reads the partner's id and name from
 * the intent, wires the send button, and loads the history. A successful send clears the input and
 * reloads the whole history rather than appending the new message. The client's callbacks arrive
 * off the main thread, so every view change is posted through runOnUiThread. Only text messages
 * are drawn, one full-width TextView per message.
 */
package com.veldezo.neighbour.merchant_msg.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_msg.R;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

/**
 * One-to-one chat with the user whose chat id (their phone) is the extra "userId", titled with
 * "nName": the conversation's messages (theirs at the start, one's own at the end) and a text field
 * whose message the send button hands to the chat client. The chat client answers off the main thread.
 */
@Route(path = "/merchant_msg/ChatActivity")
public class ChatActivity extends MyBaseActivity {

    /**
     * Used both as the recipient of sent messages and to tell the partner's messages from one's
     * own when drawing.
     */
    private String userId;
    private LinearLayout messagesView;
    private EditText inputView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.msg_activity_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        setTitle(getIntent().getStringExtra("nName"));
        messagesView = findViewById(R.id.msg_chat_messages);
        inputView = findViewById(R.id.msg_chat_input);
        // The text is read at click time, so whatever is in the field when the button is pressed
        // is what gets sent.
        findViewById(R.id.msg_chat_send).setOnClickListener(v -> send(inputView.getText().toString()));
        loadMessages();
    }

    private void send(String text) {
        // Only a null or zero-length text is skipped; text made only of spaces is still sent.
        if (TextUtils.isEmpty(text)) return;
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        // The callback is attached before sendMessage so the result of this send reaches it.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // The input is cleared only on success, so text whose send failed stays in the
                // field to try again.
                runOnUiThread(() -> inputView.setText(""));
                // Called from the client's thread; this is fine because loadMessages posts its own
                // view work to the UI thread.
                loadMessages();
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> com.vondear.rxtool.b.a_2.e(error));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private void loadMessages() {
        // Asks for up to 50 messages of the one-to-one conversation with userId.
        EMClient.getInstance().chatManager().asyncFetchHistoryMessage(userId, EMConversation.EMConversationType.Chat, 50, "",
                new EMValueCallBack<EMCursorResult<EMMessage>>() {
                    @Override
                    public void onSuccess(EMCursorResult<EMMessage> result) {
                        runOnUiThread(() -> {
                            // Every load rebuilds the list from scratch, so repeated loads never
                            // duplicate rows.
                            messagesView.removeAllViews();
                            for (EMMessage m : result.getData()) {
                                // Messages of any other body type are skipped without a
                                // placeholder.
                                if (!(m.getBody() instanceof EMTextMessageBody)) continue;
                                TextView row = new TextView(ChatActivity.this);
                                row.setText(((EMTextMessageBody) m.getBody()).getMessage());
                                row.setGravity(userId.equals(m.getFrom()) ? Gravity.START : Gravity.END);
                                // Rows are full width so the gravity set above can place each text
                                // at the start or the end of the line.
                                messagesView.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        });
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        runOnUiThread(() -> com.vondear.rxtool.b.a_2.e(errorMsg));
                    }
                });
    }
}
