// Stand-in for Hyphenate chat's EMGroupManager: chat groups known on this device (none: the chat service here has one-to-one chats only).
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** Loads the groups stored on this device; none are ever stored. */
    public void loadAllGroups() {
    }
}
