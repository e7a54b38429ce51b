/*
 * Sets up process-wide state when the app starts, and holds the helpers the rest of the app
 * reaches through it: billing, purchase counters, cache-file text storage and a network check. Two
 * billing paths run side by side, the Play Billing client and a BillingProcessor, and both end in
 * addFileCount, which raises a per-product counter in the purchasedPreference store.
 * purchasedPreference, editor and billingClient stay null until init has run through onCreate, so
 * no static field here should be read before then. Product and subscription details load
 * asynchronously after the billing connection succeeds, and they land in the two static lists.
 */
package com.zenlerex.pdf.translator;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalClass extends Application {
    /**
     * Each counter is stored under its own product id as key, so a one-file purchase and a
     * ten-file purchase are counted separately rather than pooled.
     */
    public static SharedPreferences purchasedPreference;
    /**
     * One editor is reused for every write, and each change is followed by commit, which writes
     * synchronously before returning.
     */
    public static SharedPreferences.Editor editor;
    /**
     * Built once in init; the listener attached there receives every purchase update made through
     * this client.
     */
    public static BillingClient billingClient;
    /**
     * Replaced as a whole, not appended to, when the one-time product query in showProducts
     * returns; it stays empty until then.
     */
    public static List<ProductDetails> productListPurchase = new ArrayList<>();
    /**
     * Replaced as a whole when the subscription query in showSubscription returns.
     */
    public static List<ProductDetails> subsListPurchase = new ArrayList<>();
    public static String enter = "";
    public String translatedText = "";
    /**
     * Set only by the BillingProcessor's onBillingInitialized callback, so it shows whether bp can
     * be used for a purchase yet.
     */
    public boolean readyToPurchase = false;
    public BillingProcessor bp;

    /**
     * In each group of four ids, the suffixes 1 to 4 map in addFileCount to 1, 3, 5 and 10 added
     * credits.
     */
    public static final String PRODUCT_ID_S4 = "scannedtenfiletranslation";
    public static final String PRODUCT_ID_S3 = "scannedfivefiletranslation";
    public static final String PRODUCT_ID_S2 = "scannedthreefiletranslation";
    public static final String PRODUCT_ID_S1 = "scannedonefiletranslation";

    public static final String PRODUCT_ID_Q4 = "quicktenfiletranslation";
    public static final String PRODUCT_ID_Q3 = "quickfivefiletranslation";
    public static final String PRODUCT_ID_Q2 = "quickthreefiletranslation";
    public static final String PRODUCT_ID_Q1 = "quickonefiletranslation";

    public static final String PRODUCT_ID4 = "tenfiletranslation";
    public static final String PRODUCT_ID3 = "fivefiletranslation";
    public static final String PRODUCT_ID2 = "threefiletranslation";
    public static final String PRODUCT_ID1 = "onefiletranslation";
    public static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    /**
     * Subscription ids; in addFileCount a purchase of either one sets its counter to 100000
     * instead of adding to it.
     */
    public static final String SUBSCRIBE_ID4 = "com.zenlerex.pdf.translator.1month";
    public static final String SUBSCRIBE_ID_Q4 = "com.zenlerex.pdf.translator.quickt_1month";

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {

        // Installs a VM policy built with no checks enabled, which replaces any VM policy set
        // earlier in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        FirebaseApp.initializeApp(GlobalClass.this);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app only.
        purchasedPreference = getSharedPreferences("purchasedPreference", 0);
        editor = purchasedPreference.edit();

        // With pending purchases enabled, purchases that are not yet paid also reach the listener;
        // verifyPurchase skips them until their state is PURCHASED.
        billingClient = BillingClient.newBuilder(GlobalClass.this)
                .enablePendingPurchases()
                .setListener((billingResult, list) -> {
                    // A cancelled or failed purchase flow arrives with a non-OK code or a null
                    // list and is dropped here without any credit.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                        for (Purchase purchase : list) verifyPurchase(purchase);
                    }
                }).build();
        // Once setup succeeds, starting the connection here triggers the product query, the
        // subscription query and the owned-subscription query.
        connectGooglePlayBilling();

        // This is a second, separate billing path, and its purchases go straight to addFileCount
        // without the consume step that the Play Billing path uses.
        bp = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, PurchaseInfo details) {
                addFileCount(productId);
            }

            @Override
            public void onPurchaseHistoryRestored() {
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
            }

            @Override
            public void onBillingInitialized() {
                readyToPurchase = true;
            }
        });
    }

    /**
     * Credits a purchase only after Play confirms the consume. Consuming a one-time product lets
     * the user buy it again. If the consume fails, the counter is unchanged and the purchase stays
     * owned. Purchases in any state other than PURCHASED are ignored.
     */
    void verifyPurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        ConsumeParams sendConsumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // The product id is read from the purchase's raw JSON; if that JSON cannot be
                // parsed, the stack trace is printed and nothing is credited.
                String jsonObject = purchase.getOriginalJson();
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonObject);
                    String productID = jsonObject1.getString("productId");
                    addFileCount(productID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The listener runs asynchronously, so addFileCount is called after this method has
        // already returned.
        billingClient.consumeAsync(sendConsumeParams, listener);
    }

    public void showToast(String msg) {
        Toast.makeText(GlobalClass.this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Calls itself again each time the service disconnects, so the client reconnects immediately,
     * with no delay and no retry limit.
     */
    void connectGooglePlayBilling() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                connectGooglePlayBilling();
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The two detail queries run in parallel, and each callback replaces only its own
                // static list.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    showProducts();
                    showSubscription();
                }

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Queries the subscriptions the user already owns; when that list is empty, a
                    // debug log is written.
                    QueryPurchasesParams queryPurchases = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build();
                    billingClient.queryPurchasesAsync(queryPurchases, (billingResult1, list) -> {
                        if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (list.size() > 0) {
                                for (Purchase purchase : list) {
                                }
                            } else {
                                Log.d("testOffer", " No premium");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Adds credits to the counter stored under the purchased product id. One-time packs add 1, 3,
     * 5 or 10 to the stored value, so a stored 2 for threefiletranslation becomes 5, while
     * subscriptions overwrite their counter with 100000. Ids are compared ignoring case. An id
     * matching no constant changes nothing, and a null id throws NullPointerException.
     */
    public void addFileCount(String productId) {
        int count = 0;
        // All fourteen ids differ even ignoring case, so at most one branch across this chain and
        // the scanning chain below runs on any call.
        if (productId.equalsIgnoreCase(PRODUCT_ID1)) {
            int oneCount = purchasedPreference.getInt(PRODUCT_ID1, 0);
            count = oneCount + 1;
            editor.putInt(PRODUCT_ID1, count);
            editor.commit();
        } else if (productId.equalsIgnoreCase(PRODUCT_ID2)) {
            int threeCount = purchasedPreference.getInt(PRODUCT_ID2, 0);
            count = threeCount + 3;
            editor.putInt(PRODUCT_ID2, count);
            editor.commit();
        } else if (productId.equalsIgnoreCase(PRODUCT_ID3)) {
            int fiveCount = purchasedPreference.getInt(PRODUCT_ID3, 0);
            count = fiveCount + 5;
            editor.putInt(PRODUCT_ID3, count);
            editor.commit();
        } else if (productId.equalsIgnoreCase(PRODUCT_ID4)) {
            int tenCount = purchasedPreference.getInt(PRODUCT_ID4, 0);
            count = tenCount + 10;
            editor.putInt(PRODUCT_ID4, count);
            editor.commit();
        } else if (productId.equalsIgnoreCase(SUBSCRIBE_ID4)) {
            // Overwrites any previous value, so repeated purchases leave the counter at 100000
            // instead of growing it.
            count = 100000;
            editor.putInt(SUBSCRIBE_ID4, count);
            editor.commit();
        }

        else if (productId.equalsIgnoreCase(PRODUCT_ID_Q1)) {
            int oneCount = purchasedPreference.getInt(PRODUCT_ID_Q1, 0);
            count = oneCount + 1;
            editor.putInt(PRODUCT_ID_Q1, count);
            editor.commit();
        } else if (productId.equalsIgnoreCase(PRODUCT_ID_Q2)) {
            int threeCount = purchasedPreference.getInt(PRODUCT_ID_Q2, 0);
            count = threeCount + 3;
            editor.putInt(PRODUCT_ID_Q2, count);
            editor.commit();
        } else if (productId.equalsIgnoreCase(PRODUCT_ID_Q3)) {
            int fiveCount = purchasedPreference.getInt(PRODUCT_ID_Q3, 0);
            count = fiveCount + 5;
            editor.putInt(PRODUCT_ID_Q3, count);
            editor.commit();
        } else if (productId.equalsIgnoreCase(PRODUCT_ID_Q4)) {
            int tenCount = purchasedPreference.getInt(PRODUCT_ID_Q4, 0);
            count = tenCount + 10;
            editor.putInt(PRODUCT_ID_Q4, count);
            editor.commit();
        } else if (productId.equalsIgnoreCase(SUBSCRIBE_ID_Q4)) {
            count = 100000;
            editor.putInt(SUBSCRIBE_ID_Q4, count);
            editor.commit();
        }
        // Scanning files....
        if (productId.equalsIgnoreCase(PRODUCT_ID_S1)) {
            int oneCount = purchasedPreference.getInt(PRODUCT_ID_S1, 0);
            count = oneCount + 1;
            editor.putInt(PRODUCT_ID_S1, count);
            editor.commit();
        } else if (productId.equalsIgnoreCase(PRODUCT_ID_S2)) {
            int threeCount = purchasedPreference.getInt(PRODUCT_ID_S2, 0);
            count = threeCount + 3;
            editor.putInt(PRODUCT_ID_S2, count);
            editor.commit();
        } else if (productId.equalsIgnoreCase(PRODUCT_ID_S3)) {
            int fiveCount = purchasedPreference.getInt(PRODUCT_ID_S3, 0);
            count = fiveCount + 5;
            editor.putInt(PRODUCT_ID_S3, count);
            editor.commit();
        } else if (productId.equalsIgnoreCase(PRODUCT_ID_S4)) {
            int tenCount = purchasedPreference.getInt(PRODUCT_ID_S4, 0);
            count = tenCount + 10;
            editor.putInt(PRODUCT_ID_S4, count);
            editor.commit();
        }
    }

    /**
     * Asks Play for the details of both subscription ids in one request; the callback assigns
     * whatever list Play returns to subsListPurchase.
     */
    void showSubscription() {
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SUBSCRIBE_ID4)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SUBSCRIBE_ID_Q4)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
        );
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams, (billingResult, productDetailsList) -> {
                    subsListPurchase = productDetailsList;
                }
        );
    }

    /**
     * Works like showSubscription, but for the twelve one-time products, in three groups of four,
     * all queried as INAPP in one request.
     */
    void showProducts() {

        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID1)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID2)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID3)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID4)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),

                // Quickly translation
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID_Q1)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID_Q2)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID_Q3)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID_Q4)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),

                // Scanning file
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID_S1)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID_S2)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID_S3)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID_S4)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
        );
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams, (billingResult, productDetailsList) -> {
                    productListPurchase = productDetailsList;
                }
        );
    }

    /**
     * Writes the text to a fixed-name file in the app cache directory. The stream opens without
     * append, so earlier content is replaced. Errors are logged and not rethrown, so a caller
     * cannot tell whether the write succeeded. readWords reads the file back.
     */
    public void writeToSDFile(String text) throws UnsupportedEncodingException {
        File intFolder = getCacheDir();
        // mkdirs recreates the cache directory in case it has been removed.
        if (!intFolder.exists()) {
            intFolder.mkdirs();
        }
        File myFile = new File(intFolder, "OiSkXp_ZG8KA9QPno4fgCA" + ".txt");
        try {
            FileOutputStream stream = new FileOutputStream(myFile);
            PrintWriter out = new PrintWriter(stream);
            out.print(text);
            out.flush();
            out.close();
            stream.close();
            Log.i("Done", "File written to cacheDir successfully.");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("Error", "File not found.");
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("Error", "Error writing to file.");
        }
    }

    /**
     * Same as writeToSDFile, but writes to its own file name, so its text is kept apart from the
     * other two files.
     */
    public void writeToSDFile1(String text) throws UnsupportedEncodingException {
        File intFolder = getCacheDir();
        if (!intFolder.exists()) {
            intFolder.mkdirs();
        }
        File myFile = new File(intFolder, "OiSkXp_ZG8KA9QPno4fgCAQ" + ".txt");
        try {
            FileOutputStream stream = new FileOutputStream(myFile);
            PrintWriter out = new PrintWriter(stream);
            out.print(text);
            out.flush();
            out.close();
            stream.close();
            Log.i("Done", "File written to cacheDir successfully.");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("Error", "File not found.");
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("Error", "Error writing to file.");
        }
    }

    /**
     * Same as writeToSDFile, but writes to a third file name, so each of the three methods keeps
     * its own text.
     */
    public void writeToSDFile2(String text) throws UnsupportedEncodingException {
        File intFolder = getCacheDir();
        if (!intFolder.exists()) {
            intFolder.mkdirs();
        }
        File myFile = new File(intFolder, "OiSkXp_ZG8KA9QPno4fgCAS" + ".txt");
        try {
            FileOutputStream stream = new FileOutputStream(myFile);
            PrintWriter out = new PrintWriter(stream);
            out.print(text);
            out.flush();
            out.close();
            stream.close();
            Log.i("Done", "File written to cacheDir successfully.");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("Error", "File not found.");
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("Error", "Error writing to file.");
        }
    }



    /**
     * Reads the file line by line and rejoins the lines with a newline, so every line, including
     * the last, ends in one and CRLF endings become LF. A file holding a, a line break and b
     * returns a, newline, b, newline. An empty file gives an empty string, and a read error
     * returns whatever was read before it.
     */
    public String readWords(File file) throws UnsupportedEncodingException {
        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line).append("\n");
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    public static String getValueEncoded(String forAuthentication) throws UnsupportedEncodingException {
        // Base64.DEFAULT wraps output at 76 characters and ends it with a newline, so ab encodes
        // to YWI= followed by a newline. A null argument throws NullPointerException at getBytes.
        return Base64.encodeToString(forAuthentication.getBytes("UTF-8"), Base64.DEFAULT);
    }


    /**
     * Returns true as soon as Wi-Fi, then mobile data, then the active network is found connected.
     * Each lookup can return null when that network type is absent, and null counts as not
     * connected.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Check for network connections
        NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return true;
        }
        NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.isConnected()) {
            return true;
        }
        NetworkInfo activeInfo = connectivity.getActiveNetworkInfo();
        return activeInfo != null && activeInfo.isConnected();
    }

}
