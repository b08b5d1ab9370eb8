/*
 * Runs a chat between a task's publisher and an enrolled user, switching logins within one test.
 * The user reaches chat from the task details, and the publisher reaches it from the applications
 * list. The say helper types and sends a message, then waits until the list of shown messages
 * matches exactly. The server's chat log confirms delivery, a publisher opening chat on their own
 * task is refused, and the user finally sees the publisher's reply aligned as the other party's.
 */
package com.veldezo.neighbour.merchant_msg;

import static com.veldezo.neighbour.TestSupport.idleUntil;
import static com.veldezo.neighbour.TestSupport.logIn;
import static com.veldezo.neighbour.TestSupport.newAccount;
import static com.veldezo.neighbour.TestSupport.toastIs;
import static com.veldezo.neighbour.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.veldezo.neighbour.TestSupport;
import com.veldezo.neighbour.cloud.mvp.ui.activity.MainActivity;
import com.veldezo.neighbour.merchant_msg.mvp.ui.activity.ChatActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.CheckApplyActivity;
import com.veldezo.neighbour.server.StubServer;
import com.veldezo.neighbour.user_home.mvp.ui.activity.LatestTaskActivity;
import com.veldezo.neighbour.user_home.mvp.ui.activity.TaskDetailsActivity;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskClassifyPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Chat between a task's publisher and a user. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private final StubServer server = TestSupport.server();

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    /**
     * Waits until the adapter has that position, then lays the list out so the view holder exists.
     */
    private static View row(RecyclerView list, int position) {
        idleUntil(() -> list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> shown(ChatActivity chat) {
        ViewGroup messages = chat.findViewById(R.id.msg_chat_messages);
        List<String> texts = new ArrayList<>();
        // Every child of the message container is read as a TextView, in display order.
        for (int i = 0; i < messages.getChildCount(); i++) texts.add(((TextView) messages.getChildAt(i)).getText().toString());
        return texts;
    }

    private static void say(ChatActivity chat, String text, String... shownAfter) {
        ((TextView) chat.findViewById(R.id.msg_chat_input)).setText(text);
        chat.findViewById(R.id.msg_chat_send).performClick();
        // With no expected messages, the call only sends; an expected list must match the whole
        // transcript, not just the last line.
        if (shownAfter.length > 0) idleUntil(() -> shown(chat).equals(Arrays.asList(shownAfter)));
    }

    @Test
    public void userAndPublisherChatAboutATask() throws Exception {
        String publisher = newAccount();
        // Gives the publisher a display name, which the user's chat screen then shows as its
        // title.
        TestSupport.post("users/updateUserInfo", "nId", String.valueOf(server.account(publisher).nId), "type", "2", "nName", "王老板");
        int taskId = TestSupport.publish(publisher, 1, "聊天商品");
        String user = newAccount();
        // The enrolment gives the publisher an application row to open chat from later.
        server.enrollTask(taskId, server.account(user).nId);

        // The user opens the task from the home list and chats from its details.
        MainActivity main = logIn(user);
        assertTrue(server.chatOnline(user));
        ViewPager pager = main.findViewById(R.id.tabs_viewpager);
        idleUntil(() -> pager.getAdapter() != null);
        // The first page of the home pager holds the task list with the new task at position 0.
        View home = ((TaskClassifyPagerAdapter) pager.getAdapter()).getItem(0).getView();
        row(home.findViewById(R.id.recyclerView), 0).performClick();
        TaskDetailsActivity details = open(TaskDetailsActivity.class);
        details.findViewById(R.id.tv_chat).performClick();
        ChatActivity chat = open(ChatActivity.class);
        assertEquals("王老板", chat.getTitle().toString());
        say(chat, "你好", "你好");
        // Sending empty text must add nothing: the next call expects exactly two messages.
        say(chat, "");
        say(chat, "还招人吗", "你好", "还招人吗");
        // The server stored both texts for this pair, in order.
        assertEquals(Arrays.asList("你好", "还招人吗"), server.chatTexts(user, publisher));

        // The publisher answers from the applications to review.
        logIn(publisher);
        assertTrue(server.chatOnline(publisher));
        ARouter.getInstance().build("/merchant_my/CheckApplyActivity").navigation(RuntimeEnvironment.getApplication());
        CheckApplyActivity review = open(CheckApplyActivity.class);
        row(review.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_app_logo).performClick();
        ChatActivity answer = open(ChatActivity.class);
        // The user never set a name, so the title is the phone string that newAccount returned.
        assertEquals(user, answer.getTitle().toString());
        idleUntil(() -> shown(answer).equals(Arrays.asList("你好", "还招人吗")));
        say(answer, "招的", "你好", "还招人吗", "招的");

        // Chatting on one's own task is refused.
        ARouter.getInstance().build("/user_home/LatestTaskActivity").navigation(RuntimeEnvironment.getApplication());
        // The publisher's own task is the first row of the latest tasks, and its chat button is
        // refused with a toast.
        row(open(LatestTaskActivity.class).findViewById(R.id.recyclerView), 0).findViewById(R.id.user_tv_chat).performClick();
        assertTrue(toastIs("不能和自己聊天"));

        // Back in the app, the user sees the answer, on the other side's side.
        logIn(user);
        // Reuses the details screen opened earlier, now under the user's login again.
        details.findViewById(R.id.tv_chat).performClick();
        ChatActivity again = open(ChatActivity.class);
        idleUntil(() -> shown(again).size() == 3);
        TextView reply = (TextView) ((ViewGroup) again.findViewById(R.id.msg_chat_messages)).getChildAt(2);
        assertEquals("招的", reply.getText().toString());
        // Masking keeps only the horizontal gravity bits; START marks the other party's message.
        assertEquals(Gravity.START, reply.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }
}
