/*
 * Declares BaseActivity, a plain Activity subclass that adds no behaviour of its own.
 */
package com.EvmeNex.BOG2.pangu.core;

import android.app.Activity;

public class BaseActivity extends Activity {
}
