/*
 * Single-method listener that takes a success tag and an error string.
 */
package com.lordelin.skface.callbackinterface;

public interface SDKInitCallbackInterface
{
    void SDKInitCallback(int SuccessTag, String ErrInfo);
}
