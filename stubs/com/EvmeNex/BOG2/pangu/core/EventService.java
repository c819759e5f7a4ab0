// Stand-in for the game's event (analytics) service that GameActivity binds: its Messenger logs
// each event JSON it receives.
package com.EvmeNex.BOG2.pangu.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

public class EventService extends Service {
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.i("EventService", "event " + msg.getData().getString("eventJson"));
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
