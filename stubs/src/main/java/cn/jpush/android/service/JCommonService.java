// Stand-in for the JPush core (cn.jiguang.sdk:jcore): the service apps subclass to host the push core.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** An empty service: there is no push core to host here. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
