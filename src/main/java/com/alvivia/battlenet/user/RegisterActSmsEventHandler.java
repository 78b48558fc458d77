package com.alvivia.battlenet.user;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alvivia.battlenet.utils.DialogUtils;

/**
 * SMS events of the register screen. A verified code continues the registration (or the guest
 * upgrade); a failed send ends the countdown so the code can be asked for again.
 */
class RegisterActSmsEventHandler extends EventHandler {

    final RegisterAct activity;

    RegisterActSmsEventHandler(RegisterAct activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        String phone = activity.phoneEdit.getText().toString();
        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
            DialogUtils.dismissLoading();
            if (result != SMSSDK.RESULT_COMPLETE) {
                DialogUtils.showToast("验证码错误，请重试");
            } else if (activity.isUpgrade) {
                activity.upgradeToRegisteredUser(phone);
            } else {
                activity.goToInfoFix(phone);
            }
        } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result != SMSSDK.RESULT_COMPLETE) {
            DialogUtils.showToast("验证码发送失败，请重试");
            activity.countdownHandler.sendEmptyMessage(-9);
        }
    }

}
