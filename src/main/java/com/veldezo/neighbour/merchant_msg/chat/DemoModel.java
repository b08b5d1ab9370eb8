/*
 * Chat settings and contact data for the message module, mostly read from the ChatHelper
 * singleton. Four notification flags and the two disabled lists go through valueCache and are
 * filled on their first read; every other flag is read from ChatHelper on each call. Contacts,
 * robot users and the disabled lists come from a ChatUserStore built on the context given to the
 * constructor, which also initialises ChatHelper with that context.
 */
package com.veldezo.neighbour.merchant_msg.chat;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;
import com.veldezo.neighbour.merchant_msg.chat.db.ChatUserStore;
import com.veldezo.neighbour.merchant_msg.chat.domain.RobotUser;
import com.veldezo.neighbour.merchant_msg.chat.utils.ChatHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoModel {

	/**
	 * Created lazily by the two disabled-list getters; saveContacts, getContactMap and
	 * getRobotUsers each build their own store instead.
	 */
	ChatUserStore userStore = null;
	
	protected Context context = null;
	
	/**
	 * The setters write through ChatHelper and drop the matching cache entry, so the next read
	 * fetches the new value. A flag without a setter here keeps its first read value.
	 */
	protected Map<Key, Object> valueCache = new HashMap<Key, Object>();
	
	
	public DemoModel(Context ctx){
		context = ctx;
		ChatHelper.init(context);
	}
	

	/**
	 * 获取当前登陆用户名
	 */
	public String getCurrentUser() {
		return ChatHelper.getInstance().getCurrentUsername();
	}
	
	/**
	 * 设置当前用户
	 */
	public void setCurrentUser(String username){
		ChatHelper.getInstance().setCurrentUser(username);
	}


	/**
	 * 获取开关数据
	 */
	public boolean getSettingMsgNotification() {
		// On a cache miss the value is read from ChatHelper and stored. A stored null still looks
		// like a miss, so it is fetched again on the next call and reported as true.
		Object val = valueCache.get(Key.VibrateAndPlayToneOn);

		if(val == null) {
			val = ChatHelper.getInstance().isVibrateAndPlayToneOn();
			valueCache.put(Key.VibrateAndPlayToneOn, val);
		}

		return (val == null ? true : (Boolean) val);
	}
	
	/**
	 * The getter reads isVibrateAndPlayToneOn while this writes setNotificationEnabled; both use
	 * the VibrateAndPlayToneOn cache key.
	 */
	public void setSettingMsgNotification(boolean paramBoolean) {
		ChatHelper.getInstance().setNotificationEnabled(paramBoolean);
		valueCache.remove(Key.VibrateAndPlayToneOn);
	}

	/**
	 * 获取是否开启声音提醒
	 */
	public boolean getSettingMsgSound() {
		// Same read-through pattern, keyed by PlayToneOn, which setSettingMsgSound clears.
		Object val = valueCache.get(Key.PlayToneOn);

		if(val == null) {
			val = ChatHelper.getInstance().isPlayToneOn();
			valueCache.put(Key.PlayToneOn, val);
		}

		return (val == null ? true : (Boolean) val);
	}

	/**
	 * 设置是否开启声音提醒
	 */
	public void setSettingMsgSound(boolean paramBoolean) {
		ChatHelper.getInstance().setPlayToneOn(paramBoolean);
		valueCache.remove(Key.PlayToneOn);
	}

	public boolean getSettingMsgSpeaker() {
		Object val = valueCache.get(Key.SpakerOn);

		if(val == null) {
			val = ChatHelper.getInstance().isSpeakerOn();
			valueCache.put(Key.SpakerOn, val);
		}

		return (val == null ? true : (Boolean) val);
	}

	/**
	 * 设置是否开启手机震动提醒
	 */
	public void setSettingMsgVibration(boolean paramBoolean) {
		// Works with getSettingMsgVibration through the VibrateOn key.
		ChatHelper.getInstance().setVibrateOn(paramBoolean);
		valueCache.remove(Key.VibrateOn);
	}

	/**
	 * 获取是否开启手机震动提醒
	 */
	public boolean getSettingMsgVibration() {
		Object val = valueCache.get(Key.VibrateOn);

		if(val == null) {
			val = ChatHelper.getInstance().isVibrateOn();
			valueCache.put(Key.VibrateOn, val);
		}

		return (val == null ? true : (Boolean) val);
	}

	/**
	 * Writes through a fresh store and returns true whenever it returns normally; the cached
	 * disabled lists are left as they are.
	 */
	public boolean saveContacts(List<EaseUser> contactList) {
		ChatUserStore userStore = new ChatUserStore(context);
		userStore.saveContacts(contactList);
		return true;
	}

	/**
	 * 当前登录用户token
	 */
	public String getCurrentToken() {
		return ChatHelper.getInstance().getCurrentToken();
	}

	/**
	 * 获取被屏蔽的群组列表
	 */
	@SuppressWarnings("unchecked")
	public List<String> getDisabledGroups(){
		// The first call loads the list from the store and caches it, and later calls return that
		// same list object. No method here removes DisabledGroups, so later changes in the store
		// are not seen through this model.
		Object val = valueCache.get(Key.DisabledGroups);
		if (userStore == null) {//初始化存储的对象userStore
			userStore = new ChatUserStore(context);
		}
		if(val == null){//没有缓存时从存储中读取，并放入缓存
			val = userStore.getDisabledGroups();
			valueCache.put(Key.DisabledGroups, val);//放入缓存
		}

		return (List<String>) val;//直接返回
	}

	/**
	 * Get the disabled ids
	 */
	@SuppressWarnings("unchecked")
	public List<String> getDisabledIds(){
		// Same caching as getDisabledGroups, keyed by DisabledIds.
		Object val = valueCache.get(Key.DisabledIds);
		if (userStore == null) {
			userStore = new ChatUserStore(context);
		}
		if(val == null){
			val = userStore.getDisabledIds();
			valueCache.put(Key.DisabledIds, val);
		}

		return (List<String>) val;
	}

	
	/**
	 * 获取当前用户的 secret
	 */
	public String getCurrentSecret() {
		return ChatHelper.getInstance().getCurrentSecret();
	}

	public String getCurrentAccount() {
		return ChatHelper.getInstance().getCurrentAccount();
	}

	/**
	 * Read from a new store on every call, with no caching; getRobotUsers works the same way.
	 */
	public Map<String, EaseUser> getContactMap() {
		Map<String, EaseUser> contactMap = null;
		contactMap = new ChatUserStore(context).getContactMap();
		return contactMap;
	}

	public Map<String, RobotUser> getRobotUsers() {
		Map<String, RobotUser> robotUserMap = null;
			robotUserMap = new ChatUserStore(context).getRobotUsers();
		return robotUserMap;
	}
	
	/**
	 * 对全局变量缓存的键的枚举
	 */
	enum Key {
		VibrateAndPlayToneOn,
		VibrateOn,
		PlayToneOn,
		SpakerOn,
		DisabledGroups,
		DisabledIds
	}

	/**
	 * 返回是否接收消息提醒
	 */
	public boolean isUnreadNotify(){
		// From here on, each flag is read straight from ChatHelper on every call, with no caching.
		return ChatHelper.getInstance().isUnreadNotify();
	}

	/**
	 * 获取是否开启群组消息提醒
	 */
	public boolean isGroupNotify(){
		return ChatHelper.getInstance().isGroupNotify();
	}

	/**
	 * 获取是否开启好友消息提醒
	 */
	public boolean isFriendNotify(){
		return ChatHelper.getInstance().isFriendNotify();
	}

	/**
	 * 获取是否允许获取漫游消息
	 */
	public boolean isRoamEnabled(){
		return ChatHelper.getInstance().isRoamEnabled();
	}

	/**
	 * 获取是否允许消息拉取多设备同步
	 */
	public boolean isMsgSyncEnabled(){
		return ChatHelper.getInstance().isMsgSyncEnabled();
	}

	/**
	 * 获取是否自动同意进群邀请
	 */
	public boolean isAutoAcceptGroup(){
		return ChatHelper.getInstance().isAutoAcceptGroup();
	}

	/**
	 * 获取是否自动同意好友请求
	 */
	public boolean isAutoAcceptFriend(){
		return ChatHelper.getInstance().isAutoAcceptFriend();
	}

	/**
	 * 获取"请勿打扰"是否开启
	 */
	public boolean isDndEnabled(){
		return ChatHelper.getInstance().isDndEnabled();
	}

	/**
	 * 获取是否发出已读回执
	 */
	public boolean isReadReceiptEnabled(){
		return ChatHelper.getInstance().isReadReceiptEnabled();
	}

	/**
	 * 获取是否开启正在输入提示
	 */
	public boolean isTypingEnabled(){
		return ChatHelper.getInstance().isTypingEnabled();
	}

	/**
	 * 获取是否开启离线消息拉取
	 */
	public boolean isOfflineSyncEnabled(){
		return ChatHelper.getInstance().isOfflineSyncEnabled();
	}

	/**
	 * 获取消息通知中声音是否开启
	 */
	public boolean isSoundEnabled(){
		return ChatHelper.getInstance().isSoundEnabled();
	}

	/**
	 * 获取消息通知中震动是否开启
	 */
	public boolean isRingEnabled(){
		return ChatHelper.getInstance().isRingEnabled();
	}

	/**
	 * 获取通知开关
	 */
	public boolean isBadgeEnabled(){
		return ChatHelper.getInstance().isBadgeEnabled();
	}
}
