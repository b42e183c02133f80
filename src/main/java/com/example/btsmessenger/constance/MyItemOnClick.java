/*
 * Callback that receives an action string and an item position.
 */
package com.example.btsmessenger.constance;

public interface MyItemOnClick {
    void onClick(String action, int position);
}
