/*
 * A mutable record for one face with only public fields and no methods or checks, so any code
 * holding an instance reads and writes each field directly.
 */
package com.lordelin.skface;

public class FaceStruct {

    public int Update;                   /*  区别单帧与的状态 0是完成,1表示在更新过程*/
    public int TrackID;
    public String PersonID;

    public int FaceRX1;
    public int FaceRY1;
    public int FaceRX2;
    public int FaceRY2;
    public int FaceRX3;
    public int FaceRY3;
    public int FaceRX4;
    public int FaceRY4;

    public int FaceSize;
    public int FaceDistance;
    public int Yaw;
    public int Pitch;
    public int Roll;
    public int Sex;
    public int Age;
    public int IsTalking;
    public int Glasses;
    public int FaceRectSX;
    public int FaceRectSY;
    public float ImageQuality;

    /**
     * The array length is neither fixed nor checked here.
     */
    public float[] KeyPoint;

    @Deprecated
    public String Feature;
    public byte[] BinFeature;           //二进制特征

    public String Name;
}
