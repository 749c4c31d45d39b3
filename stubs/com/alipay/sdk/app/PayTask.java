package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (not served here). No Alipay app or server is reached:
 * payV2 answers at once as if the user left the cashier unpaid (resultStatus "6001", cancelled),
 * unless a test's own call to answerNext set how the next payment ends.
 */
public class PayTask {
    private static volatile String nextStatus;

    public PayTask(Activity activity) {
    }

    /** The resultStatus the next payV2 answers ("9000" paid, "6002" failed); later ones are unpaid again. */
    public static void answerNext(String resultStatus) {
        nextStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        return result;
    }
}
