// Stand-in for UMeng's share platform list.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
