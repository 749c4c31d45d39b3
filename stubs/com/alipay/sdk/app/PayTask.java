package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Alipay SDK's PayTask (not served here). No Alipay app or server is reached:
 * payV2 answers at once as if the user left the cashier unpaid (resultStatus "6001", cancelled),
 * unless a test has called setPaid(true); then it answers paid ("9000"). It keeps the order strings
 * it was handed (asked), so a test can see that Alipay was asked.
 */
public class PayTask {
    public static final List<String> asked = new CopyOnWriteArrayList<>();
    private static volatile boolean paid;

    /**
     * The activity is ignored here. Alipay's SDK opens its cashier from it.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next payments answer paid. */
    public static void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        asked.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
