// Stand-in for Hyphenate chat's EMMessageBody: what a message carries.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
