/*
 * Runs an Alipay payment off the main thread and hands the result string back through a Handler.
 * pay starts a thread that builds a PayTask for the activity, blocks in PayTask.pay, then posts
 * the result as a message with what 13. handleMessage forwards that result to the PayCallback, if
 * one is set.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.vondear.rxtool.n;

public class AlipayHelper {

    Context context;

    public AlipayHelper(Context context) {
        this.context = context;
    }

    PayTask payTask;

    boolean enabled = true;

    // 在主线程把支付结果交给回调
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        // Built with no Looper argument, this handler binds to the thread that constructs the
        // helper. Building the helper on the main thread is what makes the result arrive there.
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            if (message.what == 13){
                String result = (String) message.obj;
                n.b("支付结果调用为：\n"+result);
                if (payCallback != null){
                    payCallback.onResult(result);
                }
            }
        }
    };

    public void pay(final Activity activity, final String payInfo){
        if (payTask != null) {
            payTask = null;
        }
        new Thread(){
            @Override
            public void run() {
                super.run();

                payTask = new PayTask(activity);
                String result = payTask.pay(payInfo,false);
                n.b("支付参数回调：\n"+result);
                Message message = new Message();
                message.what = 13;
                message.obj = result;
                handler.sendMessage(message);
            }
        }.start();
    }

    public interface PayCallback{
        void onResult(String s);
    }

    /**
     * Read only when the result message arrives, so it must be set before then, or the result is
     * only logged.
     */
    PayCallback payCallback;

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }
}
