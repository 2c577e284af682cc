/*
 * Immutable value holding the share target, an icon resource id and a display title; ShareDialog's
 * default adapter binds the icon and title into each menu cell.
 */
package cn.ralvefen.dlcsharemodule;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareItem {
    private final SHARE_MEDIA mShareMedia;
    private final int mIcon;
    private final String mTitle;
    
    public ShareItem(SHARE_MEDIA shareMedia, int icon, String title) {
        mShareMedia = shareMedia;
        mIcon = icon;
        mTitle = title;
    }
    
    public SHARE_MEDIA getShareMedia() {
        return mShareMedia;
    }

    public int getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mTitle;
    }
}
