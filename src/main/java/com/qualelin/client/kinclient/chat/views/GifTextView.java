/*
 * Text view whose setSpanText ignores the handler and the gif flag and shows the string as plain
 * text.
 */
package com.qualelin.client.kinclient.chat.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

// 可显示表情的文本；项目中没有表情集，文字原样显示
public class GifTextView extends TextView {

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanText(Handler handler, String text, boolean isGif) {
        setText(text);
    }
}
