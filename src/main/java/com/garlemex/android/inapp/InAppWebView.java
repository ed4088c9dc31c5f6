/*
 * Configures a WebView for in-app pages and handles links that would open a new window. The
 * constructor enables JavaScript, clears the cache and sets the session cookie before any page
 * loads. After each page finishes, PageLoadClient injects a script that rewrites target=_blank
 * links to a dznewtab: URL. shouldOverrideUrlLoading then sends those URLs to an outside app
 * through handleNewTabLink, while any other URL loads in place. The back key walks the page
 * history, and an optional PageReadyListener is told after each finished load.
 */
package com.garlemex.android.inapp;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlemex.android.ui.widget.DeezerWebview;

import unnamed.AppConfig;
import unnamed.Logger2;
import unnamed.SessionStore;

/**
 * <p>
 * This class add specific capabilities of WebViews used for inapp activity
 * <ul>
 * <li>handle multiple window
 * <li>JS console debug
 * <li>Share cookie
 * <li>Auth token
 * <li>cache setting
 * </ul>
 * </p>
 * 
 */
public class InAppWebView extends DeezerWebview implements OnTouchListener {

  /**
   * May be null; it is only called from onPageFinished, after the link rewrite has been injected.
   */
  private PageReadyListener listener;

  public InAppWebView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // When the view is drawn in a layout editor, all WebView, cookie and session setup is skipped.
    if (!isInEditMode()) {
      setWebChromeClient(new WebChromeClient() {

        @Override
        public void onConsoleMessage(final String message, final int lineNumber, final String sourceID) {
          System.out.println("log :" + message + " -- From line " + lineNumber + " of " + sourceID);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
          System.out.println("log :" + consoleMessage.message());
          return super.onConsoleMessage(consoleMessage);
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
          super.onShowCustomView(view, requestedOrientation, callback);

        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
          super.onShowCustomView(view, callback);
        }
      });

      WebSettings settings = getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setCacheMode(WebSettings.LOAD_DEFAULT);
      // Keeps the platform's user agent and adds a token at the end.
      settings.setUserAgentString(settings.getUserAgentString() + " TunesMobile");
      settings.setAllowFileAccess(false);
      settings.setJavaScriptCanOpenWindowsAutomatically(false);
      setVerticalScrollbarOverlay(true);
      // With multiple windows off, links aimed at a new window are handled instead through the
      // dznewtab: rewrite in PageLoadClient.
      settings.setSupportMultipleWindows(false);

      // clear cache
      clearCache(true);

      // share cookie
      CookieSyncManager.createInstance(context);
      // Cookies are synced and accepted first, so the session cookie set next is kept.
      CookieSyncManager.getInstance().sync();
      CookieManager.getInstance().setAcceptCookie(true);
      // Sets the session id, as the "sid" cookie of the API server whose pages it loads, before
      // the first page load.
      CookieManager.getInstance().setCookie(AppConfig.getBaseUrl(), "sid=" + SessionStore.getSessionId());

      // From Lollipop on, mixed content is blocked and third-party cookies are refused by default,
      // so both are relaxed here for this view.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
      }

      setOnTouchListener(this);
      setWebViewClient(new PageLoadClient());
      setWebChromeClient(new FullscreenChromeClient());
    }
  }

  @Override
  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    // Back is consumed only while there is page history; otherwise the default handling runs.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {
      goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onCheckIsTextEditor() {
    // Returning false means the view is not reported to the input method as a text editor.
    return false;
  }

  @Override
  protected void onDetachedFromWindow() {
    Logger2.info();
    super.onDetachedFromWindow();
  }

  public void setListener(PageReadyListener listener) {
    this.listener = listener;
  }

  public final class PageLoadClient extends WebViewClient {

    protected PageLoadClient() {
    }

    @Override
    public void onPageFinished(final WebView webView, final String url) {
      Logger2.debug();

      // rewrite target=_blank links so that they can be intercepted as new tabs
      StringBuilder str = new StringBuilder();
      // The javascript: URL runs against the loaded page. For every link with target _blank, the
      // target becomes _self and the href X becomes dznewtab:X, so clicking it goes through
      // shouldOverrideUrlLoading.
      str.append("javascript: ");
      str.append("var allLinks = document.getElementsByTagName('a'); ");
      str.append("if (allLinks) { ");
      str.append("    var i;");
      str.append("    for (i = 0; i < allLinks.length; i++) { ");
      str.append("        var link = allLinks[i]; ");
      str.append("        var target = link.getAttribute('target'); ");
      str.append("        if (target && target == '_blank') { ");
      str.append("            link.setAttribute('target','_self');");
      str.append("            link.setAttribute('href','dznewtab:' + link.href);");
      str.append("        }");
      str.append("    }");
      str.append("}");
      webView.loadUrl(str.toString());

      // The listener is called right after the rewrite script is sent, on every finished load.
      if (InAppWebView.this.listener != null) {
        InAppWebView.this.listener.onPageReady();
      }
    }

    @Override
    public void onPageStarted(final WebView v_webView, final String v_url, final Bitmap v_favicon) {
    }

    @Override
    public void onReceivedError(final WebView webView, int errorCode, final String description, final String failingUrl) {
      new StringBuilder("ERROR : ").append(description).append(" - ").append(failingUrl).append(" - ").append(errorCode);
      Logger2.info();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
      Logger2.info();
      // True stops the WebView from loading a dznewtab: URL itself; false lets it load any other
      // URL normally.
      return handleNewTabLink(getContext(), url);
    }
  }

  public final class FullscreenChromeClient extends WebChromeClient {

    protected FullscreenChromeClient() {
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
      super.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
      super.onShowCustomView(view, callback);
    }

  }

  @Override
  public boolean onTouch(final View view, final MotionEvent event) {
    try {
      switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
        // Focus is requested on press and on release only if the view lacks it. Any exception is
        // swallowed so a touch never fails.
        if (!view.hasFocus()) {
          view.requestFocus();
        }
        break;
      }
    }
    catch (Exception e) {
    }
    // Returning false passes the event on to the WebView's own touch handling.
    return false;
  }

  /**
   * This method manage url which open a new tab , We need to intercept them because the webview doesn't support multiple window
   * 
   * @param url the url about to be loaded
   * @return true if the url was a new tab link and has been handled here
   */
  private static boolean handleNewTabLink(Context context, String url) {
    // A null URL counts as not a new-tab link.
    final boolean isNewTab = (url != null && url.startsWith("dznewtab:"));

    if (isNewTab) {
      // 9 is the length of "dznewtab:", so "dznewtab:X" leaves X.
      final String newUrl = url.substring(9);// remove "dznewtab:"

      Logger2.debug();
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      // NEW_TASK is required when the context is not an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        context.startActivity(intent);
      }
      catch (ActivityNotFoundException e) {
        // With no app to handle the URL, this only logs, and still returns true so the WebView
        // does not load the prefixed URL.
        Logger2.warn();
      }

    }
    return isNewTab;
  }

  /**
   * Set through setListener; called once per finished page load.
   */
  public interface PageReadyListener {
    void onPageReady();
  }
}
