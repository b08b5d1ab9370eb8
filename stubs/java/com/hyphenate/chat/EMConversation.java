// Stand-in for Hyphenate chat's EMConversation: only its type, which a fetch of messages names.
package com.hyphenate.chat;

public class EMConversation {

    /**
     * Only Chat here; the real enum also has GroupChat and ChatRoom.
     */
    public enum EMConversationType {
        /** One-to-one chat. */
        Chat
    }
}
