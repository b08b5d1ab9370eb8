/*
 * Exposes, through an ARouter route, a UserHomeData built from this module's user-home name string
 * resource.
 */
package com.veldezo.neighbour.user_home.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.ArmsUtils;
import com.veldezo.neighbour.user_home.R;

import me.jessyan.armscomponent.commonservice.user_home.model.UserHomeData;
import me.jessyan.armscomponent.commonservice.user_home.service.UserHomeInfoService;

/**
 * getUserHomeData reads its string through the field set by init, which ARouter calls first.
 */
@Route(path = "/user_home/service/UserHomeInfoService")
public class UserHomeInfoServiceImpl implements UserHomeInfoService {
    /**
     * Stays null until init stores a value.
     */
    private Context context;

    @Override
    public UserHomeData getUserHomeData() {
        // The string is looked up anew on each call, so every call returns a new UserHomeData.
        return new UserHomeData(ArmsUtils.getString(context, R.string.public_name_user_home));
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
