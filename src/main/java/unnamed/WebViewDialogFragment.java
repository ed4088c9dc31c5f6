package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import deezer.android.app.R;

/**
 * The page of a web view dialog: its web view, which tells the screen whether the address that
 * it goes to is one of the app's, and a close button when the arguments ask for it
 * ("show_close_button").
 */
public class WebViewDialogFragment extends BaseDialogFragment {
    /** The screen that shows the dialog: told when it is closed and of its page's calls. */
    public interface Listener {
        void onDialogClosed();

        void onArgs(Object[] args);

        void onBackNavigation();

        void closeWithNavigation();

        void setInternalFlag(boolean internal);
    }

    protected WebView webView;
    private WebViewWrapper webViewWrapper;

    /** Whether the address is one of the app's own pages (on its API server). */
    public static boolean isInternalUrl(String url) {
        return url != null && url.startsWith(AppConfig.getBaseUrl());
    }

    public final void setWebViewWrapper(WebViewWrapper webViewWrapper) {
        this.webViewWrapper = webViewWrapper;
    }

    final Listener getListener() {
        return (Listener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_dialog, container, false);
        this.webView = (WebView) view.findViewById(R.id.webview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webViewWrapper.onUrlChanged(url);
                getListener().setInternalFlag(isInternalUrl(url));
            }
        });
        View close = view.findViewById(R.id.webview_close);
        Bundle args = getArguments();
        close.setVisibility(args != null && args.getBoolean("show_close_button") ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onDialogClosed();
            }
        });
        this.webViewWrapper.attach(this.webView);
        return view;
    }

    /**
     * The bridge that the page's scripts call, under its name: each call is handed to the screen
     * on the main thread.
     */
    public static final class JSInterface {
        private final WebViewDialogFragment fragment;

        public JSInterface(WebViewDialogFragment fragment) {
            this.fragment = fragment;
        }

        public final String getName() {
            return "AppBridge";
        }

        private void post(Runnable call) {
            this.fragment.webView.post(call);
        }

        /** The page's result: the request's id and its status. */
        @JavascriptInterface
        public final void sendResult(final String requestId, final boolean status) {
            post(() -> fragment.getListener().onArgs(new Object[]{requestId, status}));
        }

        @JavascriptInterface
        public final void close() {
            post(() -> fragment.getListener().onDialogClosed());
        }

        @JavascriptInterface
        public final void back() {
            post(() -> fragment.getListener().onBackNavigation());
        }

        @JavascriptInterface
        public final void closeAndNavigate() {
            post(() -> fragment.getListener().closeWithNavigation());
        }
    }
}
