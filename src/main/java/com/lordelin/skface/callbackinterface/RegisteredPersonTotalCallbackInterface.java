/*
 * Single-method listener that receives a total as one integer.
 */
package com.lordelin.skface.callbackinterface;

public interface RegisteredPersonTotalCallbackInterface {

    void RegisteredPersonTotalCallback(int total);
}
