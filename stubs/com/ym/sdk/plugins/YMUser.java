package com.ym.sdk.plugins;

import com.ym.sdk.utils.LogUtil;

/**
 * Stand-in for the game SDK's user plug-in: the channel's more-games page is not here, so it only
 * logs that it was asked.
 */
public class YMUser {
    private static final YMUser instance = new YMUser();

    public static YMUser getInstance() {
        return instance;
    }

    public void moreGame() {
        LogUtil.d("YMUser", "moreGame");
    }
}
