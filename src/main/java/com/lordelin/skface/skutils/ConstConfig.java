/*
 * A class that declares no fields or methods, so nothing in it can be referenced.
 */
package com.lordelin.skface.skutils;

public class ConstConfig {

}
