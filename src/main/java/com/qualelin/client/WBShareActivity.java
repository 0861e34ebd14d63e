package com.qualelin.client;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 分享Activity
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
