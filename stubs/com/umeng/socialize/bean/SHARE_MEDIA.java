// Stand-in for Umeng share `com.umeng.socialize.bean.SHARE_MEDIA` (not served, not rebuilt): the
// platforms the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    SINA,
    DOUBAN
}
