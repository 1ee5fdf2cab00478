/*
 * Declares a service that refuses binding, because onBind returns null.
 */
package com.priralia.onlink.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UdpSocket extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
