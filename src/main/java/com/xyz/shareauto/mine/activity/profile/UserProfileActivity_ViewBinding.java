/*
 * Connects UserProfileActivity's view fields to the views in its layout and forwards clicks on the
 * four item rows to the activity's onClick. The constructor looks each view up by id; a required
 * lookup fails when the view is absent or of the wrong type. The row views are also kept in this
 * object so unbind can detach their listeners and clear every field it set.
 */
package com.xyz.shareauto.mine.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;
import com.xyz.shareauto.widget.CommonItemView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <pre>
 *     desc  : 个人资料
 * </pre>
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private UserProfileActivity target;

    /**
     * Kept only so unbind can remove the click listeners. The activity fields hold the same views
     * cast to CommonItemView.
     */
    private View avatarView;
    private View nicknameView;
    private View mobileView;
    private View idCardView;

    @UiThread
    public UserProfileActivity_ViewBinding(UserProfileActivity target) {
        // Without an explicit root, views are searched under the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        // The row is fetched as a plain View first, then cast. The description names both the
        // field and the method, so a failure message points at both bindings.
        View avatar = Utils.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar' and method 'onClick'");
        target.mCivAvatar = Utils.castView(avatar, R.id.civ_avatar, "field 'mCivAvatar'", CommonItemView.class);
        avatarView = avatar;
        // ButterKnife's debouncing listener collapses rapid repeat taps before calling the
        // activity. All four rows share the single onClick, which switches on the view id.
        avatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View nickname = Utils.findRequiredView(source, R.id.civ_nickname, "field 'mCivNickname' and method 'onClick'");
        target.mCivNickname = Utils.castView(nickname, R.id.civ_nickname, "field 'mCivNickname'", CommonItemView.class);
        nicknameView = nickname;
        nickname.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View mobile = Utils.findRequiredView(source, R.id.civ_mobile, "field 'mCivMobile' and method 'onClick'");
        target.mCivMobile = Utils.castView(mobile, R.id.civ_mobile, "field 'mCivMobile'", CommonItemView.class);
        mobileView = mobile;
        mobile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View idCard = Utils.findRequiredView(source, R.id.civ_id_card, "field 'mCivIdCard' and method 'onClick'");
        target.mCivIdCard = Utils.castView(idCard, R.id.civ_id_card, "field 'mCivIdCard'", CommonItemView.class);
        idCardView = idCard;
        idCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        UserProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mIvAvatar = null;
        target.mCivAvatar = null;
        target.mCivNickname = null;
        target.mCivMobile = null;
        target.mCivIdCard = null;

        // Listeners are detached before the references are dropped so the views no longer call
        // back into the activity.
        avatarView.setOnClickListener(null);
        avatarView = null;
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        mobileView.setOnClickListener(null);
        mobileView = null;
        idCardView.setOnClickListener(null);
        idCardView = null;
    }
}
