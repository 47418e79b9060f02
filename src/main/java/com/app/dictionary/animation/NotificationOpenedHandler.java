/*
 * Handles a result object from the OneSignal library: it pulls a JSON payload and an action type
 * out of the result, shows the payload as a long toast, and logs the payload's "customkey" value
 * and, for the ActionTaken type, the id in result.b.b.
 */
package com.app.dictionary.animation;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.app.dictionary.RussiaApplicationClass;
import com.onesignal.al;
import com.onesignal.am;
import com.onesignal.bb;

import org.json.JSONObject;

public final class NotificationOpenedHandler implements bb.l {
    /**
     * Public and read only by a for the toast, so it has to be set before a receives a non-null
     * payload.
     */
    public Context context;
    private RussiaApplicationClass application;

    public NotificationOpenedHandler(RussiaApplicationClass application) {
        this.application = application;

    }

    @Override
    public void a(am result) {
        al.a_2 actionType = result.b.a;
        JSONObject data = result.a.d.f;
        Log.i("OneSignalExample", "customkey set with value: " + data);
        if (data != null) Toast.makeText(context, data.toString(), Toast.LENGTH_LONG).show();


        String customKey = null;
        if (data != null) {
            customKey = data.optString("customkey", null);
            if (customKey != null) {
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }
        }
        if (actionType == al.a_2.ActionTaken) {
            Log.i("OneSignalExample", "Button pressed with id: " + result.b.b);
        }
    }
}
