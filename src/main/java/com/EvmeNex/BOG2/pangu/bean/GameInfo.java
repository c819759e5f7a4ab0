/*
 * Declares GameInfo, a public class that has no fields or methods.
 */
package com.EvmeNex.BOG2.pangu.bean;

public class GameInfo {
}
