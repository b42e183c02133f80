/*
 * Inherits all startup behavior from ABCConfigApplicaion. onCreate only calls the superclass.
 */
package com.example.btsmessenger;

import com.melmeria.ABCConfigApplicaion;

public class MyApp extends ABCConfigApplicaion {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
