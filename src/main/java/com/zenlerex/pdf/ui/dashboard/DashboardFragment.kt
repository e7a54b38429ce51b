/*
 * Shows a purchase screen for subscriptions and one-time products through the Play Billing
 * library, using the billing client, the editor and the product lists held on GlobalClass. When
 * the view is created, the editor values for the two subscription ids are reset to 0. Each resume
 * starts a billing connection and queries subscription purchases; purchased but unacknowledged
 * ones go to verifySubPurchase, which acknowledges them and raises the matching value to 100000.
 * Once connection setup reports OK, showProducts fills the price labels from the cached product
 * lists and binds each buy button to launchPurchaseFlow.
 */
package com.zenlerex.pdf.ui.dashboard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.zenlerex.pdf.translator.GlobalClass
import com.zenlerex.pdf.translator.databinding.ActivitySubscriptionBinding
import com.google.common.collect.ImmutableList

/**
 * Fragment that inflates the subscription layout and drives the billing calls for it; every
 * billing call goes through GlobalClass.billingClient rather than a client owned by this fragment.
 */
class DashboardFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * hierarchy after its view is destroyed.
     */
    private var _binding: ActivitySubscriptionBinding? = null
    /**
     * Assigned in onCreateView from the application context.
     */
    var globalClass: GlobalClass? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast throws ClassCastException unless the application object is a GlobalClass.
        globalClass = requireActivity().applicationContext as GlobalClass
        _binding = ActivitySubscriptionBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Both subscription values are reset to 0 each time the view is created; in this class
        // they are set back to 100000 only by verifySubPurchase after a successful
        // acknowledgement. Each put is followed by its own synchronous commit.
        GlobalClass.editor.putInt("com.zenlerex.pdf.translator.1month",  0)
        GlobalClass.editor.commit()
        GlobalClass.editor.putInt("com.zenlerex.pdf.translator.quickt_1month",  0)
        GlobalClass.editor.commit()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every return to the foreground, so the connection attempt and the purchase query
     * repeat each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        connectGooglePlayBilling()
          // The query is issued right after startConnection returns, not from
          // onBillingSetupFinished, so its callback is independent of showProducts.
          GlobalClass.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, mutableList ->
            if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Reached only for an OK response; with any other code the returned list is
                // ignored and nothing changes.
                for(t in mutableList) {
                    // Pending purchases and purchases already acknowledged are skipped, so each
                    // purchase is passed on at most once per query result.
                    if (t.purchaseState == Purchase.PurchaseState.PURCHASED && !t.isAcknowledged) {
                        verifySubPurchase(t)

                    }
                }
            }
        }
    }
    /**
     * Acknowledges the purchase by its token, then on an OK result sets the value for each
     * recognised subscription id in the purchase to 100000. Example: products
     * ["com.zenlerex.pdf.translator.quickt_1month"] sets only that key to 100000 and leaves the
     * 1month key as it was. A failed acknowledgement changes no value.
     */
    fun verifySubPurchase(purchases: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()
        // The lambda runs asynchronously once the billing library answers, possibly after the
        // fragment's view is gone; it touches only the editor, not the binding.
        GlobalClass.billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
            billingResult: BillingResult ->
            if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.e("testbilling", "purchased${purchases.products}")
                purchases.products.forEach {
                    // Ids are matched by exact string equality; ids other than the two
                    // subscription ids are ignored.
                    if(it.equals("com.zenlerex.pdf.translator.1month")){
                        GlobalClass.editor.putInt("com.zenlerex.pdf.translator.1month",  100000)
                        GlobalClass.editor.commit()
                    }
                    else  if(it.equals("com.zenlerex.pdf.translator.quickt_1month")){
                        GlobalClass.editor.putInt("com.zenlerex.pdf.translator.quickt_1month",  100000)
                        GlobalClass.editor.commit()
                    }
                }
            }
        }
    }

    /**
     * On setup OK it calls showProducts; any other setup code does nothing further. A disconnect
     * calls this method again straight away, with no delay and no limit on attempts.
     */
    fun connectGooglePlayBilling() {

        GlobalClass.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // showProducts reads the binding and both GlobalClass product lists, so it
                    // throws if the view has been destroyed or either list is still null.
                    showProducts()
                }

            }

            override fun onBillingServiceDisconnected() {
                // Try to restart the connection.
                connectGooglePlayBilling()
            }
        })

    }

    /**
     * Builds a single-item product list and opens the Play purchase screen. One-time products need
     * no offer token; any other type is treated as a subscription and uses the token of its first
     * offer, which throws if subscriptionOfferDetails is null and IndexOutOfBoundsException if it
     * is empty.
     */
    fun launchPurchaseFlow(productDetails: ProductDetails) {

        val productDetailsParamsList: ImmutableList<BillingFlowParams.ProductDetailsParams>
        if (productDetails.productType.equals(BillingClient.ProductType.INAPP)) {
            productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        } else {
            productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                    .build()
            )
        }

        // The flow is launched with exactly the one product built above.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // requireActivity throws IllegalStateException if the fragment is not attached when a buy
        // button is tapped.
        GlobalClass.billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
    }

    /**
     * Walks the subscription list and then the one-time list, matching each product id against
     * fixed ids to pick which price label and buy button to fill. Products whose id matches none
     * of the listed ids are skipped, and a listed id missing from the lists leaves its label and
     * button untouched.
     */
    fun showProducts()
    {

        // Throws NullPointerException if the subscription list has not been loaded on GlobalClass.
        for (productDetails in GlobalClass.subsListPurchase!!)
        {
            if("com.zenlerex.pdf.translator.1month".equals(productDetails?.productId))
            {
                // Price is the formatted price of the first pricing phase of the first offer; a
                // null anywhere in the chain sets the text to null, while an empty offer or phase
                // list throws IndexOutOfBoundsException.
                binding?.tvPriceSub1?.text= productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                // The listener captures this productDetails; calling showProducts again replaces
                // the listener with one for the newer object.
                binding.btnBuySub1.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else  if("com.zenlerex.pdf.translator.quickt_1month".equals(productDetails?.productId))
            {
                binding?.tvPriceSub2?.text= productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                binding.btnBuySub2.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }

        }

        // One-time products are matched here and priced from oneTimePurchaseOfferDetails instead
        // of subscription offers.
        for (productDetails in GlobalClass.productListPurchase!!)
        {

            if("onefiletranslation".equals(productDetails?.productId))
            {
                // Falls back to an empty string when the product has no one-time offer, so the
                // label is blanked instead of set to null.
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product1", price)

                binding?.tvPrice1?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnBuy1.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else if("threefiletranslation".equals(productDetails?.productId))
            {
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product2", price)
                binding?.tvPrice2?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnBuy2.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else if("fivefiletranslation".equals(productDetails?.productId))
            {
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product3", price)
                binding?.tvPrice3?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnBuy3.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else if("tenfiletranslation".equals(productDetails?.productId))
            {
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product4", price)
                binding?.tvPrice4?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnBuy4.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else if("quickonefiletranslation".equals(productDetails?.productId))
            {
                // The quick variants map to the 41 to 44 labels and buttons, in the same one,
                // three, five, ten order as the plain variants above.
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product4", price)
                binding?.tvPrice41?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnBuy41.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else if("quickthreefiletranslation".equals(productDetails?.productId))
            {
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product4", price)
                binding?.tvPrice42?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnBuy42.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else if("quickfivefiletranslation".equals(productDetails?.productId))
            {
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product4", price)
                binding?.tvPrice43?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnBuy43.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else if("quicktenfiletranslation".equals(productDetails?.productId))
            {
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product4", price)
                binding?.tvPrice44?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnBuy44.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else if("scannedonefiletranslation".equals(productDetails?.productId))
            {
                // The scanned variants map to the tvScannedPrice and btnScannedBuy views numbered
                // 1 to 4, again in the one, three, five, ten order.
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product4", price)
                binding?.tvScannedPrice1?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnScannedBuy1.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else if("scannedthreefiletranslation".equals(productDetails?.productId))
            {
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product4", price)
                binding?.tvScannedPrice2?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnScannedBuy2.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else if("scannedfivefiletranslation".equals(productDetails?.productId))
            {
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product4", price)
                binding?.tvScannedPrice3?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnScannedBuy3.setOnClickListener {
                    launchPurchaseFlow(productDetails!!)
                }
            }
            else if("scannedtenfiletranslation".equals(productDetails?.productId))
            {
                val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("product4", price)
                binding?.tvScannedPrice4?.text= productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.btnScannedBuy4.setOnClickListener {
                    // The last branch follows the same pattern as the others.
                    launchPurchaseFlow(productDetails!!)
                }
            }
        }
    }

}
