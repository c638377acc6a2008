/*
 * Stand-in for Firebase's instance id, which no registry here serves: the token is made once per
 * process, at random, and kept.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Never null here; Firebase gives null until a token exists.
     */
    public String getToken() {
        return token;
    }
}
