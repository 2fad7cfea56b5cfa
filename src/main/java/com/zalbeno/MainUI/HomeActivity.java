/*
 * An Activity with no added behavior; the notification test expects taps to open it.
 */
package com.zalbeno.MainUI;

import android.app.Activity;

public class HomeActivity extends Activity {
}
