/*
 * Application entry: it keeps itself as a static instance, sets up the helpers that other code
 * reads, then opens the database whose session is shared through getDaoSession.
 */
package com.xyz.shareauto;

import android.app.Application;

import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ScreenUtil;

import com.lzy.imagepicker.ImagePicker;
import com.umeng.socialize.UMShareAPI;
import com.xyz.shareauto.dao.DaoMaster;
import com.xyz.shareauto.dao.DaoSession;
import com.xyz.shareauto.utils.glide.GlideImageLoader;

public class App extends Application {

    private static App sInstance;
    private DaoSession mDaoSession;

    public static App instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run during the later setup can already reach App.instance().
        sInstance = this;
        // UserHelper reads preferences when it is created, so PrefUtil comes first.
        PrefUtil.init(this);
        ScreenUtil.init(this);
        // 图片选择器用 Glide 加载图片
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        // 友盟分享
        UMShareAPI.get(this);
        // 车辆电量缓存数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "shareauto.db");
        // Opens or creates the database file on the main thread while the app starts; greenDAO's
        // DevOpenHelper drops and recreates all tables when the schema version rises.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
