package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for Umeng's share SDK (not served by any registry): the Weibo share callback screen
 * that WBShareActivity extends. It is a plain Activity, so that the app's callback screen starts
 * under the host; the share service itself is not rebuilt.
 */
public class WBShareCallBackActivity extends Activity {
}
