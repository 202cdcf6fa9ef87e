package com.umeng.socialize.bean;

/**
 * Stand-in for the share service (not served): the platforms a share board offers.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
