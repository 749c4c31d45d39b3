/*
 * View callback that receives a success message, or two reminder text values on completion.
 */
package com.talsavan.didi.view.module.mine.callback;

public interface AuthView {
    void onSuccess(String message);

    void onComplete(String lastTimeRemindTips, String budgetTimesOfRemindPP);
}
