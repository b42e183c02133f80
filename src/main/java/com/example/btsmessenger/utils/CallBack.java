/*
 * Listener for TimerUtils, which calls init, then callBackTime on each tick, then callBackDone.
 */
package com.example.btsmessenger.utils;

public interface CallBack {
  public  void callBackTime(int time);
  public  void callBackDone();

    public void init();
}
