// Stand-in for the AdvancedWebView library: a plain WebView (callers use only what WebView has,
// onResume()/onPause() included).
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * onResume()/onPause() are plain WebView ones here; the library's also resume and pause the
 * WebView timers.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
