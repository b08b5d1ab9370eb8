/*
 * ARouter provider contract whose only method hands callers a UserHomeData value; implementations
 * are left to other modules.
 */
package me.jessyan.armscomponent.commonservice.user_home.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.user_home.model.UserHomeData;

public interface UserHomeInfoService extends IProvider {
    UserHomeData getUserHomeData();
}
