/*
 * Declares an ARouter provider contract that adds no methods beyond IProvider.
 */
package me.jessyan.armscomponent.commonservice.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UserInfoService extends IProvider {
}
