package deezer.android.googleinappbilling;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.IabInventory;
import unnamed.IabPurchase;
import unnamed.IabResult;

/**
 * Stand-in for the Google Play in-app billing helper that the app ships (no registry serves it).
 * It reaches no store: its setup finds a store in which this user owns nothing but what a test
 * gave it (givePurchase), and the store refuses every purchase as unavailable, so billing answers
 * unpaid.
 */
public class IabHelper {
    private static final String TAG = "IabHelper";
    public boolean debugLog = true;
    public final Context context;
    public BillingService service;
    public int requestCode;
    public PurchaseFinishedListener purchaseListener;
    public String purchasingItemType;
    public boolean subscriptionsSupported;
    private boolean setupDone;
    private boolean disposed;
    private String asyncOperation;

    private static final Map<String, IabPurchase> GIVEN = new HashMap<String, IabPurchase>();

    /** For tests only: the store holds the purchase of the sku for this user. */
    public static synchronized void givePurchase(String sku, IabPurchase purchase) {
        GIVEN.put(sku, purchase);
    }

    /** For tests only: the store forgets the purchases given. */
    public static synchronized void clearPurchases() {
        GIVEN.clear();
    }

    public IabHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startSetup(SetupFinishedListener listener) {
        checkNotDisposed();
        if (this.setupDone) {
            throw new IllegalStateException("The billing helper is already set up.");
        }
        this.service = new UnpaidStore();
        this.subscriptionsSupported = true;
        this.setupDone = true;
        listener.onSetupFinished(new IabResult(0, "Setup successful."));
    }

    /** Answers on the handler's thread with the purchases of the skus that the store holds. */
    public void queryInventoryAsync(final List<String> skus, final InventoryListener listener, Handler handler) throws IabAsyncInProgressException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        handler.post(new Runnable() {
            @Override
            public void run() {
                flagEndAsync();
                IabInventory inventory = new IabInventory();
                synchronized (IabHelper.class) {
                    for (String sku : skus) {
                        if (GIVEN.containsKey(sku)) {
                            inventory.purchaseMap.put(sku, GIVEN.get(sku));
                        }
                    }
                }
                listener.onInventoryLoaded(new IabResult(0, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void checkNotDisposed() {
        if (this.disposed) {
            throw new IllegalStateException("The billing helper was disposed of.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!this.setupDone) {
            throw new IllegalStateException("The billing helper is not set up, can't " + operation);
        }
    }

    public void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (this.asyncOperation != null) {
            throw new IabAsyncInProgressException("Can't " + operation + " while " + this.asyncOperation + " runs");
        }
        this.asyncOperation = operation;
    }

    public void flagEndAsync() {
        this.asyncOperation = null;
    }

    public void logDebug(String message) {
        if (this.debugLog) {
            Log.d(TAG, message);
        }
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }

    /** The store's answer in a bundle: its RESPONSE_CODE, OK when there is none. */
    public int getResponseCodeFromBundle(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        return ((Number) code).intValue();
    }

    public static String getResponseDesc(int code) {
        switch (code) {
            case 0:
                return "OK";
            case 1:
                return "cancelled by the user";
            case 3:
                return "billing unavailable";
            case 4:
                return "item unavailable";
            case 7:
                return "item already owned";
            default:
                return "error " + code;
        }
    }

    public interface SetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface InventoryListener {
        void onInventoryLoaded(IabResult result, IabInventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, IabPurchase purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    /** The store's billing service. */
    public interface BillingService {
        Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) throws RemoteException;
    }

    /** A store that sells nothing: every buy intent is refused as billing unavailable. */
    private static final class UnpaidStore implements BillingService {
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 3);
            return answer;
        }
    }
}
