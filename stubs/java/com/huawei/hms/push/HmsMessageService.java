// Stand-in for Huawei Mobile Services push (not served by the Maven registry): the base service
// the push SDK's HMSMessagingService extends. Nothing delivers HMS messages here; the members are
// the callbacks the SDK overrides.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception e) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
