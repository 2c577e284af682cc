/*
 * Looks up the views of MineFragment's page in source and stores them in the fragment's fields.
 * Taps on the item rows, the user area and the button all go to the fragment's single onClick,
 * which tells them apart by the view passed in. Each clickable view is also kept in a private
 * field so unbind can take its listener off before dropping it. Construction needs every id to be
 * present, and unbind may run only once.
 */
package com.xyz.shareauto.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;
import com.xyz.shareauto.widget.CommonItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These references are only used to reach the clickable views again in unbind, after the
   * fragment's own fields have been nulled.
   */
  private View viewCivJiangli;

  private View viewCivXiaoxi;

  private View viewCivXingcheng;

  private View viewCivZhinan;

  private View viewCivKefu;

  private View viewCivShezhi;

  private View viewCivFankui;

  private View viewAreaUser;

  private View viewCivWeizhang;

  private View viewCivQianbao;

  private View viewBtnZunguiChezhu;

  private View viewCivWenti;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // target is final so the anonymous listeners can call it, and they keep a reference to it
    // until unbind removes them.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing from source. A layout without civ_jiangli therefore fails at bind time rather than
    // on first use.
    view = Utils.findRequiredView(source, R.id.civ_jiangli, "field 'mCivJiangli' and method 'onClick'");
    // castView throws when the found view is not a CommonItemView. The field and the click handler
    // share this one lookup, which is why the description names both.
    target.mCivJiangli = Utils.castView(view, R.id.civ_jiangli, "field 'mCivJiangli'", CommonItemView.class);
    viewCivJiangli = view;
    // DebouncingOnClickListener drops taps that arrive before its posted reset runs, so a quick
    // double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_xiaoxi, "field 'mCivXiaoxi' and method 'onClick'");
    target.mCivXiaoxi = Utils.castView(view, R.id.civ_xiaoxi, "field 'mCivXiaoxi'", CommonItemView.class);
    viewCivXiaoxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_xingcheng, "field 'mCivXingcheng' and method 'onClick'");
    target.mCivXingcheng = Utils.castView(view, R.id.civ_xingcheng, "field 'mCivXingcheng'", CommonItemView.class);
    viewCivXingcheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_zhinan, "field 'mCivZhinan' and method 'onClick'");
    target.mCivZhinan = Utils.castView(view, R.id.civ_zhinan, "field 'mCivZhinan'", CommonItemView.class);
    viewCivZhinan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_kefu, "field 'mCivKefu' and method 'onClick'");
    target.mCivKefu = Utils.castView(view, R.id.civ_kefu, "field 'mCivKefu'", CommonItemView.class);
    viewCivKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_shezhi, "field 'mCivShezhi' and method 'onClick'");
    target.mCivShezhi = Utils.castView(view, R.id.civ_shezhi, "field 'mCivShezhi'", CommonItemView.class);
    viewCivShezhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_fankui, "field 'mCivFankui' and method 'onClick'");
    target.mCivFankui = Utils.castView(view, R.id.civ_fankui, "field 'mCivFankui'", CommonItemView.class);
    viewCivFankui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar, nickname, title bar and mobile views get no click handler, so they need no
    // private view field for unbind.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_user, "field 'mAreaUser' and method 'onClick'");
    target.mAreaUser = Utils.castView(view, R.id.area_user, "field 'mAreaUser'", RelativeLayout.class);
    viewAreaUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civ_weizhang, "field 'mCivWeizhang' and method 'onClick'");
    target.mCivWeizhang = Utils.castView(view, R.id.civ_weizhang, "field 'mCivWeizhang'", CommonItemView.class);
    viewCivWeizhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_qianbao, "field 'mCivQianbao' and method 'onClick'");
    target.mCivQianbao = Utils.castView(view, R.id.civ_qianbao, "field 'mCivQianbao'", CommonItemView.class);
    viewCivQianbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zungui_chezhu, "field 'mBtnZunguiChezhu' and method 'onClick'");
    // Typed as TextView, so any TextView subclass placed at this id passes castView.
    target.mBtnZunguiChezhu = Utils.castView(view, R.id.btn_zungui_chezhu, "field 'mBtnZunguiChezhu'", TextView.class);
    viewBtnZunguiChezhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // civ_wenti only gets a click handler. The fragment has no field for it, so unbind only clears
    // its listener.
    view = Utils.findRequiredView(source, R.id.civ_wenti, "method 'onClick'");
    viewCivWenti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target right after the check makes any later unbind call fail the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null, so code that runs after onDestroyView must
    // check them.
    target.mCivJiangli = null;
    target.mCivXiaoxi = null;
    target.mCivXingcheng = null;
    target.mCivZhinan = null;
    target.mCivKefu = null;
    target.mCivShezhi = null;
    target.mCivFankui = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mAreaUser = null;
    target.mTitleBar = null;
    target.mTvMobile = null;
    target.mCivWeizhang = null;
    target.mCivQianbao = null;
    target.mBtnZunguiChezhu = null;

    // Removing each listener drops the link from the old view back to target through the anonymous
    // class before the reference itself is cleared.
    viewCivJiangli.setOnClickListener(null);
    viewCivJiangli = null;
    viewCivXiaoxi.setOnClickListener(null);
    viewCivXiaoxi = null;
    viewCivXingcheng.setOnClickListener(null);
    viewCivXingcheng = null;
    viewCivZhinan.setOnClickListener(null);
    viewCivZhinan = null;
    viewCivKefu.setOnClickListener(null);
    viewCivKefu = null;
    viewCivShezhi.setOnClickListener(null);
    viewCivShezhi = null;
    viewCivFankui.setOnClickListener(null);
    viewCivFankui = null;
    viewAreaUser.setOnClickListener(null);
    viewAreaUser = null;
    viewCivWeizhang.setOnClickListener(null);
    viewCivWeizhang = null;
    viewCivQianbao.setOnClickListener(null);
    viewCivQianbao = null;
    viewBtnZunguiChezhu.setOnClickListener(null);
    viewBtnZunguiChezhu = null;
    viewCivWenti.setOnClickListener(null);
    viewCivWenti = null;
  }
}
