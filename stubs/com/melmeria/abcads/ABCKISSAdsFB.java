package com.melmeria.abcads;

/**
 * Stand-in for the ad service's start-up: there is no ad service to start here.
 */
public class ABCKISSAdsFB {
    public static void initFB() {
    }
}
