/*
 * Listener whose only method receives its result as one string.
 */
package com.lordelin.skface.callbackinterface;

public interface PersonEnterCallbackInterface {

    void PersonEnterCallback(String result);
}
