package com.client.astrology.Notification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {

    /*
       In this method we will listen to the refreshed token. It is necessary because sometimes firebase
       update the token for which we should know it because we will lose the token we were using earlier.
    */
    @Override
    public void onTokenRefresh() {
        // getToken can return null while a new token is still being generated.
        super.onTokenRefresh();
        String refreshToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("TAG", "Refreshed token: " + refreshToken);
    }
}
