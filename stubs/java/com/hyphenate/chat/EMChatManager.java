// Stand-in for Hyphenate chat's EMChatManager: conversations kept on this device (none, with no chat server).
package com.hyphenate.chat;

public class EMChatManager {

    EMChatManager() {
    }

    /** Loads the conversations stored on this device; with no chat server none are ever stored. */
    public void loadAllConversations() {
    }
}
