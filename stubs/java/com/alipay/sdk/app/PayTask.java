// Stand-in for Alipay's PayTask: there is no Alipay here, so a payment always comes back cancelled (unpaid); only a test's own call makes it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payments answer paid (true) or cancelled (false, the default). */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Pays the order string orderInfo; answers Alipay's result string (resultStatus 9000 paid, 6001 cancelled). */
    public String pay(String orderInfo, boolean showLoading) {
        // This answer comes back at once on any thread and showLoading is ignored, whereas the
        // real PayTask opens Alipay's payment screen and blocks until the user finishes, so it
        // must not be called on the main thread.
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
