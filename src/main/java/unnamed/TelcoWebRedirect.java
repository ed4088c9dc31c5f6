package unnamed;

import android.content.Context;

import com.garlemex.android.ui.activity.WebViewDialogActivity;

/**
 * Opens the web page of the API that links an operator's line to the account (web/telco_{id}) in
 * the app's web view dialog.
 */
public final class TelcoWebRedirect {
    public final void open(Context context, TelcoOperator operator) {
        WebViewDialogActivity.start(context, AppConfig.getBaseUrl() + "/web/telco_" + operator.id, new WebViewConfig.Builder().build());
    }
}
