/*
 * Shows the prices of four one-time translation packs and a monthly subscription, and starts their
 * purchase through the application's shared billing processor. onCreate binds the views, routes
 * all six buttons to onClick, and runs PriceText. PriceText shows a blocking dialog, requests each
 * product's listing with an asynchronous callback that writes one price field and its TextView,
 * then refreshes the labels, marks the subscription if it is active, and closes the dialog.
 * Purchases go through onClick only when the application's readyToPurchase flag is set.
 */
package com.zenlerex.pdf.translator;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.zenlerex.pdf.ocr.Dialog_Interface;

import java.util.List;

public class PurchaseActivity extends AppCompatActivity {
    /**
     * Listing prices by button: price1 to price4 for the packs, price5 for the monthly
     * subscription; each stays null until its listing callback gets a non-empty result.
     */
    String price1, price2, price3, price4, price5;
    ProgressDialogNew progressDialogNew;
    GlobalClass globalClass;
    TextView text1, text2, text3, text4, text5;
    TextView tvSubscribeLabel;

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // The cast needs the application object to be a GlobalClass, or it throws
        // ClassCastException; it holds the billing processor and the readiness flag used below.
        globalClass = (GlobalClass) getApplicationContext();

        text1 = findViewById(R.id.tv_price1);
        text2 = findViewById(R.id.tv_price2);
        text3 = findViewById(R.id.tv_price3);
        text4 = findViewById(R.id.tv_price4);
        text5 = findViewById(R.id.tv_price_sub_1);
        tvSubscribeLabel = findViewById(R.id.tvSubscribeLabel);

        // Each of the six ids must have a case in onClick; an id missing from the layout makes
        // findViewById return null and setOnClickListener throw.
        for (int id : new int[]{R.id.iv_back, R.id.btn_buy1, R.id.btn_buy2, R.id.btn_buy3, R.id.btn_buy4, R.id.btn_buy_sub_1})
            findViewById(id).setOnClickListener(this::onClick);
        new PriceText().execute();

    }

    public void onClick(View view) {
        // The check runs before the switch, so every button, back included, shows the toast and
        // does nothing until billing is ready.
        if (!globalClass.readyToPurchase) {
            globalClass.showToast("Billing not initialized.");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_buy1:
                // Each pack button sends its own product id; these ids must match the ones
                // PriceText queries so the price shown beside a button is the one charged.
                globalClass.bp.purchase(this, "onefiletranslation");
                break;
            case R.id.btn_buy2:
                globalClass.bp.purchase(this, "threefiletranslation");
                break;
            case R.id.btn_buy3:
                globalClass.bp.purchase(this, "fivefiletranslation");
                break;
            case R.id.btn_buy4:
                globalClass.bp.purchase(this, "tenfiletranslation");
                break;
            case R.id.btn_buy_sub_1:
                String productNameMonth = "com.zenlerex.pdf.translator.1month";

                // When the subscription is already active the click does nothing; PriceText has
                // then already labelled it as subscribed.
                if (!globalClass.bp.isSubscribed(productNameMonth)) {
                    globalClass.bp.subscribe(this, productNameMonth);
                }

                break;
        }
    }

    class PriceText extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The click handler is empty and the dialog cannot be cancelled, so only onPostExecute
            // closes it.
            progressDialogNew = new ProgressDialogNew("Please wait...", new Dialog_Interface() {
                @Override
                public void dialogclick(int select) {

                }
            });
            progressDialogNew.setCancelable(false);
            progressDialogNew.show(getSupportFragmentManager(), "");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Each request returns at once and its result comes later through the listener, so
            // doInBackground only starts the five lookups and does not wait for prices.
            globalClass.bp.getPurchaseListingDetailsAsync("onefiletranslation", new BillingProcessor.ISkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@Nullable List<SkuDetails> products) {
                    // An empty or null result leaves the field as it was, so its label keeps its
                    // current text.
                    if (products == null || products.isEmpty()) {
                        return;
                    }
                    price1 = products.get(0).priceText;
                    text1.setText(price1);
                }

                @Override
                public void onSkuDetailsError(String error) {
                    // Only this first lookup logs its error; the other four ignore failures.
                    Log.e("product11111", error);
                }
            });
            globalClass.bp.getPurchaseListingDetailsAsync("threefiletranslation", new BillingProcessor.ISkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@Nullable List<SkuDetails> products) {
                    if (products == null || products.isEmpty()) {
                        return;
                    }
                    price2 = products.get(0).priceText;
                    text2.setText(price2);
                }

                @Override
                public void onSkuDetailsError(String error) {
                }
            });
            globalClass.bp.getPurchaseListingDetailsAsync("fivefiletranslation", new BillingProcessor.ISkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@Nullable List<SkuDetails> products) {
                    if (products == null || products.isEmpty()) {
                        return;
                    }
                    price3 = products.get(0).priceText;
                    text3.setText(price3);
                }

                @Override
                public void onSkuDetailsError(String error) {
                }
            });
            globalClass.bp.getPurchaseListingDetailsAsync("tenfiletranslation", new BillingProcessor.ISkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@Nullable List<SkuDetails> products) {
                    if (products == null || products.isEmpty()) {
                        return;
                    }
                    price4 = products.get(0).priceText;
                    text4.setText(price4);
                }

                @Override
                public void onSkuDetailsError(String error) {
                }
            });

            String productNameMonth = "com.zenlerex.pdf.translator.1month";
            // The monthly product is queried as a subscription, not as a one-time purchase like
            // the four packs.
            globalClass.bp.getSubscriptionListingDetailsAsync(productNameMonth, new BillingProcessor.ISkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@Nullable List<SkuDetails> products) {
                    if (products == null || products.isEmpty()) {
                        return;
                    }
                    price5 = products.get(0).priceText;
                    text5.setText(price5);
                }

                @Override
                public void onSkuDetailsError(String error) {
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // These copy whatever prices have arrived by now; a price that arrives later is still
            // shown, because each callback also sets its own TextView.
            text1.setText(price1);
            text2.setText(price2);
            text3.setText(price3);
            text4.setText(price4);
            text5.setText(price5);

            String productNameMonth = "com.zenlerex.pdf.translator.1month";
            // Runs after the price copy so that "Subscribed" replaces the monthly price instead of
            // being overwritten by it.
            if (globalClass.bp.isSubscribed(productNameMonth)) {
                text5.setText("Subscribed");
                tvSubscribeLabel.setText("Already");
            }
            progressDialogNew.dismiss();
        }
    }

    /**
     * Default back handling; the back button in onClick reaches it through the same call.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
