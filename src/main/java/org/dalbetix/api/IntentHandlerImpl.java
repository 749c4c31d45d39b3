/*
 * Turns incoming Android intents into result objects handed to a ResultCallback, and on
 * construction starts a companion app's background service when that app's package is present.
 * handleIntent first accepts VIEW deep links with the paraches scheme and builds a join-room
 * request from their query parameters. Any other intent must carry a fixed marker extra, after
 * which an integer command-type extra picks which model object wraps the extras. Exceptions inside
 * handleIntent and service startup are logged rather than thrown.
 */
package org.dalbetix.api;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.im.sdk.openapi.model.FirstCommands;
import org.im.sdk.openapi.model.JoinRoomRequest;
import org.im.sdk.openapi.model.SecondCommands;

import java.util.List;

public class IntentHandlerImpl implements IntentHandler {
    private Context context;
    private String key;

    /**
     * Construction has a side effect: when the companion package is installed, its push service is
     * started here.
     */
    IntentHandlerImpl(Context context,String key){
        this.context = context;
        this.key = key;
        if (isAppInstalled()) {
            startPushService();
        }
    }

    /**
     * Null intents and missing or empty extras give false; only an exact match with the fixed
     * token string passes.
     */
    private boolean isFromSgMessage(Intent intent) {
        if (intent == null) {
            return false;
        }
        String token = intent.getStringExtra("sg_token_key");
        return !TextUtils.isEmpty(token) && token.equals("org.sugram_im_openapi.token");
    }

    /**
     * Asks ActivityManager for at most 100 running services and compares each component's class
     * name exactly, so an empty list means false.
     */
    private  boolean isServiceRunning(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List serviceList = activityManager.getRunningServices(100);

        if (serviceList.size() <= 0) {
            return false;
        } else {
            for (int i = 0; i < serviceList.size(); i++) {
                ActivityManager.RunningServiceInfo serviceInfo = (ActivityManager.RunningServiceInfo) serviceList.get(i);
                ComponentName serviceName = serviceInfo.service;

                if (serviceName.getClassName().equals(className)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Skips the start when the service already runs; the explicit package and class name target
     * the companion app, and any failure is only logged.
     */
    private void startPushService() {
        try {
            if (!isServiceRunning(context, "org.sugram.base.service.PushService")) {
                Intent launchIntent = new Intent();
                launchIntent.setAction("org.sugram.base.service.PushService");
                launchIntent.setClassName("org.xiaoxin", "org.sugram.base.service.PushService");
                context.startService(launchIntent);
            }
        } catch (Exception e) {
            Log.e("SG.IM.SDK.ISGAPIImpl", "startService exception: " + e.getMessage());
        }
    }

    @Override
    public boolean handleIntent(Intent intent, ResultCallback callback) {
        // Stays true unless the switch reaches its default branch.
        boolean result = true;
        try {
            // Deep link carrying the room credentials as query parameters
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                if (intent.getData() != null) {
                    if (intent.getData().getScheme().equals("paraches")) {
                        Uri uri = intent.getData();
                        JoinRoomRequest req = new JoinRoomRequest();
                        req.uid = 0;
                        req.openId = uri.getQueryParameter("openId");
                        req.roomId = uri.getQueryParameter("roomId");
                        req.roomToken = uri.getQueryParameter("roomToken");
                        // Returns before the marker check, so deep links need no token extra.
                        callback.onResult(req);
                        return true;
                    }
                }
            }
            if (!isFromSgMessage(intent)) {
                Log.e("SG.IM.SDK.ISGAPIImpl", "handlerIntent fail, intent not from sg msg");
                return false;
            }
            // A missing command-type extra reads as 0, which falls to default and returns false.
            switch (intent.getIntExtra("sgapi_command_type", 0)) {
                case 10001:
                    // Each supported case wraps the whole extras Bundle in its model object.
                    callback.onResult(new FirstCommands.FirstCommand(intent.getExtras()));
                    break;
                case 10002:
                    callback.onResult(new SecondCommands.SecondCommand(intent.getExtras()));
                    break;
                case 10003:
                    callback.onResult(new JoinRoomRequest(intent.getExtras()));
                    break;
                default:
                    result = false;
                    Log.e("SG.IM.SDK.ISGAPIImpl", "handleIntent commandType not support!");
                    break;
            }
        } catch (Exception e) {
            Log.e("SG.IM.SDK.ISGAPIImpl", "handleIntent exception: " + e.getMessage());
        }
        return result;
    }

    /**
     * Only NameNotFoundException counts as not installed; the returned package info is discarded.
     */
    public boolean isAppInstalled() {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo("org.xiaoxin", PackageManager.GET_SIGNATURES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

}
