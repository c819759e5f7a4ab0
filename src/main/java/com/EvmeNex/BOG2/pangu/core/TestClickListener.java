/*
 * Click handler for TestActivity's first button: it logs, shows a toast, then starts a purchase
 * through CommonUtil.startPurchase with the held activity and the fixed goods id "545344".
 */
package com.EvmeNex.BOG2.pangu.core;

import android.util.Log;
import android.view.View;

import com.EvmeNex.BOG2.pangu.util.CommonUtil;
import com.EvmeNex.BOG2.pangu.util.LogUtil;

class TestClickListener implements View.OnClickListener {
    final TestActivity activity;

    @Override
    public void onClick(View v) {
        LogUtil.i("---TestActivity", "TestActivity 回到界面--");
        CommonUtil.showToast(activity,"和CommonUtil.startPurchaseNotifyOwnerServer这个是直接购买，跳入谷歌支付当前为测试支付，请换成真实项目调用");
        Log.e("---TestActivity", "go to PGCore login");
        String goodsId ="545344";
        CommonUtil.startPurchase(activity, goodsId);
    }

    TestClickListener(final TestActivity activity) {
        this.activity = activity;
    }
}
