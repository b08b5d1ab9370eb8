// Stand-in for Hyphenate chat's EMGroupManager: chat groups known on this device (none, with no chat server).
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** Loads the groups stored on this device; with no chat server none are ever stored. */
    public void loadAllGroups() {
    }
}
