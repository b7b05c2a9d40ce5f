/*
 * Deprecated listener that receives an array of FaceStruct records on each call.
 */
package com.lordelin.skface.callbackinterface;

import com.lordelin.skface.FaceStruct;

@Deprecated
public interface FaceDetectCallbackInterface
{
    @Deprecated
    void FaceDetectCallback(FaceStruct [] faceStructs);
}
