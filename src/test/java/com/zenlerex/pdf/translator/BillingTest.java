/*
 * Drives the app's billing code through GlobalClass's shared static state. Tests install PaidStore
 * as the static billingClient and fill the static product lists, then read credits back from
 * purchasedPreference. PaidStore is a BillingClient subclass whose implemented calls answer their
 * listeners at once, on the calling thread. The cases cover the subscription tab's prices and
 * purchase marking, the credit each product id yields in addFileCount, and which purchases
 * verifyPurchase consumes and credits. They also cover the purchase screen refusing to buy while
 * billing is not ready.
 */
package com.zenlerex.pdf.translator;

import static com.zenlerex.pdf.translator.GlobalClass.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.*;
import com.zenlerex.pdf.ui.dashboard.DashboardFragment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Test
    public void subscriptionTabShowsStorePricesAndMarksAcknowledgedSubscription() throws Exception {
        // setup() runs create, start and resume, so the fragment added below is resumed on commit;
        // pausing and resuming this controller later resumes it again.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = c.get();
        DashboardFragment tab = new DashboardFragment();
        // no store on this machine: the real client answers unavailable and the tab stays empty
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Empty text is the expected state before any product details are known.
        assertEquals("", ((TextView) host.findViewById(R.id.tv_price2)).getText().toString());

        // One subscription stored as not yet acknowledged; after the resume pass the test expects
        // SUBSCRIBE_ID4 credited with 100000.
        PaidStore store = new PaidStore();
        store.purchases.add(purchase("{\"productId\":\"" + SUBSCRIBE_ID4 + "\",\"purchaseToken\":\"s\",\"acknowledged\":false}"));
        // Replaces the shared static client, so any code reading billingClient after this point
        // talks to PaidStore instead of the real client.
        billingClient = store;
        // ProductDetails built from JSON by product(): the in-app price sits in
        // oneTimePurchaseOfferDetails, and the subscription price in the first pricing phase of
        // the first offer.
        productListPurchase = Arrays.asList(product("{\"productId\":\"" + PRODUCT_ID2 + "\",\"type\":\"inapp\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$2.99\"}}"));
        subsListPurchase = Arrays.asList(product("{\"productId\":\"" + SUBSCRIBE_ID_Q4 + "\",\"type\":\"subs\","
                + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"o\",\"pricingPhases\":[{\"formattedPrice\":\"$4.99\"}]}]}"));
        // Re-runs the fragment's resume path, which now finds the installed store and the filled
        // product lists.
        c.pause().resume();
        assertEquals("$2.99", ((TextView) host.findViewById(R.id.tv_price2)).getText().toString());
        assertEquals("$4.99", ((TextView) host.findViewById(R.id.tv_price_sub_2)).getText().toString());
        // 100000 is the subscription credit, written for the purchase the store reported.
        assertEquals(100000, purchasedPreference.getInt(SUBSCRIBE_ID4, 0));
        // A default of -1 tells an absent key from a stored 0: the quarterly subscription, not
        // reported as bought, must still be stored with 0.
        assertEquals(0, purchasedPreference.getInt(SUBSCRIBE_ID_Q4, -1));
        host.findViewById(R.id.btn_buy2).performClick();
        host.findViewById(R.id.btn_buy1).performClick();
        // Two buy taps but one counted launchBillingFlow call, so exactly one of the two buttons
        // reaches the store.
        assertEquals(1, store.flows);
        // The chained assignment points both statics at one shared empty list, so later code sees
        // no products.
        productListPurchase = subsListPurchase = new ArrayList<>();
    }

    @Test
    public void addFileCountCreditsEachFamilyByItsPack() {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        // PRODUCT_ID2 and SUBSCRIBE_ID_Q4 appear twice, to show how repeats accumulate; "unknown"
        // shows that an unlisted id stores nothing.
        for (String id : new String[]{PRODUCT_ID1, PRODUCT_ID2, PRODUCT_ID2, PRODUCT_ID_Q3, PRODUCT_ID_S4,
                SUBSCRIBE_ID4, SUBSCRIBE_ID_Q4, SUBSCRIBE_ID_Q4, "unknown"}) {
            app.addFileCount(id);
        }
        // Worked from the calls: PRODUCT_ID2 credited twice reads 6, so its pack is 3; PRODUCT_ID1
        // gives 1, PRODUCT_ID_Q3 5 and PRODUCT_ID_S4 10 per call.
        assertEquals(1, purchasedPreference.getInt(PRODUCT_ID1, 0));
        assertEquals(6, purchasedPreference.getInt(PRODUCT_ID2, 0));
        assertEquals(5, purchasedPreference.getInt(PRODUCT_ID_Q3, 0));
        assertEquals(10, purchasedPreference.getInt(PRODUCT_ID_S4, 0));
        // Subscriptions are set, not added: SUBSCRIBE_ID_Q4, credited twice, still reads 100000.
        assertEquals(100000, purchasedPreference.getInt(SUBSCRIBE_ID4, 0));
        assertEquals(100000, purchasedPreference.getInt(SUBSCRIBE_ID_Q4, 0));
        // Six keys for the six distinct known ids, so "unknown" wrote no entry.
        assertEquals(6, purchasedPreference.getAll().size());
    }

    @Test
    public void verifyPurchaseConsumesOnlyPurchasedAndCreditsWhenConsumed() throws Exception {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        PaidStore store = new PaidStore();
        billingClient = store;
        // The purchases with purchaseState 0 or no state field are expected to be consumed and
        // credited; the one whose JSON purchaseState is 4 is expected to be neither.
        app.verifyPurchase(purchase("{\"productId\":\"" + PRODUCT_ID2 + "\",\"purchaseToken\":\"a\",\"purchaseState\":0}"));
        app.verifyPurchase(purchase("{\"productId\":\"" + SUBSCRIBE_ID4 + "\",\"purchaseToken\":\"b\"}"));
        app.verifyPurchase(purchase("{\"productId\":\"" + PRODUCT_ID4 + "\",\"purchaseToken\":\"c\",\"purchaseState\":4}"));
        // From here on, consumeAsync reports ITEM_NOT_OWNED, so token d is still recorded as
        // consumed, but the failed result must leave PRODUCT_ID1 uncredited.
        store.consumeCode = BillingClient.BillingResponseCode.ITEM_NOT_OWNED;
        app.verifyPurchase(purchase("{\"productId\":\"" + PRODUCT_ID1 + "\",\"purchaseToken\":\"d\"}"));

        // Tokens appear in call order; c is absent because it never reached consumeAsync.
        assertEquals(Arrays.asList("a", "b", "d"), store.consumed);
        // One PRODUCT_ID2 pack of 3, credited after an OK consume.
        assertEquals(3, purchasedPreference.getInt(PRODUCT_ID2, 0));
        // The subscription token is consumed as well, and the subscription still gets its 100000.
        assertEquals(100000, purchasedPreference.getInt(SUBSCRIBE_ID4, 0));
        assertEquals(0, purchasedPreference.getInt(PRODUCT_ID4, 0));
        assertEquals(0, purchasedPreference.getInt(PRODUCT_ID1, 0));
    }

    @Test
    public void purchaseScreenRefusesWhileBillingIsNotReady() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so anything the screen starts in the
        // background completes before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(""));
        // The rest of the test depends on billing not being ready here, so both buy taps must stop
        // at a toast.
        assertFalse(screen.globalClass.readyToPurchase);

        screen.findViewById(R.id.btn_buy2).performClick();
        screen.findViewById(R.id.btn_buy_sub_1).performClick();
        // The latest toast carries the refusal; neither tap starts an activity or writes a credit.
        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, purchasedPreference.getAll().size());
    }

    /**
     * Builds a Purchase from its JSON form; the second constructor argument is the signature.
     */
    static Purchase purchase(String json) throws Exception {
        return new Purchase(json, "");
    }

    static ProductDetails product(String json) throws Exception {
        // Reaches the String constructor by reflection and setAccessible, so it can be called even
        // when it is not public.
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        return c.newInstance(json);
    }

    /** The store answering paid, as only a test may make it: holds purchases, consumes and acknowledges. */
    static class PaidStore extends BillingClient {
        /**
         * Returned as is by the QueryPurchasesParams overload of queryPurchasesAsync.
         */
        final List<Purchase> purchases = new ArrayList<>();
        /**
         * Tokens in the order consumeAsync received them, including consumes that reported
         * failure.
         */
        final List<String> consumed = new ArrayList<>();
        /**
         * The result code every consume reports; a test sets it to ITEM_NOT_OWNED to simulate a
         * failed consume.
         */
        int consumeCode = BillingResponseCode.OK;
        /**
         * Counts launchBillingFlow calls.
         */
        int flows;

        static BillingResult result(int code) {
            return BillingResult.newBuilder().setResponseCode(code).build();
        }

        /**
         * Connection, purchase query, acknowledge and consume call their listener before
         * returning, so code after the call already sees the result.
         */
        @Override public void startConnection(BillingClientStateListener l) { l.onBillingSetupFinished(result(BillingResponseCode.OK)); }
        @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) { l.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { l.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)); }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) {
            consumed.add(p.getPurchaseToken());
            l.onConsumeResponse(result(consumeCode), p.getPurchaseToken());
        }
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { flows++; return result(BillingResponseCode.OK); }
        /**
         * Always reports ready and connected, so readiness checks against this store pass.
         */
        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String f) { return result(BillingResponseCode.OK); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return null; }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        /**
         * These overrides never call their listeners, so a product-details query made through this
         * store gets no answer; prices come only from the static lists the tests fill.
         */
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
    }
}
