/*
 * Home screen that lets the user open the free or premium translation tools, pick or capture a
 * photo for cropping, refresh subscription state from Google Play Billing, and ask for runtime
 * permissions. onCreateView inflates the binding, restores the pending camera file, resets the
 * "per" flag, then calls restorePurchases, initialize and checkAndRequestPermissions in that
 * order, and finally fetches the FCM token. The gallery and camera tiles start activities with
 * request codes 0 and 1, and onActivityResult passes the resulting file path on to CropActivity.
 * flCaptureImage links the camera click to its result and is kept across recreation through
 * onSaveInstanceState. The binding may only be used between onCreateView and onDestroyView.
 */
package com.zenlerex.pdf.ui.home

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.azhar.translation.activities.MainActivity
import com.zenlerex.pdf.ocr.CropActivity
import com.zenlerex.pdf.ocr.MainActivityOne
import com.zenlerex.pdf.translator.GlobalClass
import com.zenlerex.pdf.translator.R
import com.zenlerex.pdf.translator.SelectDocumentAcitivty
import com.zenlerex.pdf.translator.databinding.FragmentHomeBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Target file for the camera app. It is set when llCamera is tapped, read back in
     * onActivityResult for request code 1, and saved under the key "flCaptureImage".
     */
    var flCaptureImage: File? = null
    /**
     * Name of the capture file, built as "TS_" plus the current epoch milliseconds plus ".png".
     */
    var camera_image_name: String? = null
    /**
     * Editor for the "permission" preferences file. It writes the int "per": 1 after
     * isPermissionGranted succeeds and 0 otherwise.
     */
    var editor: SharedPreferences.Editor? = null
    var prefs: SharedPreferences? = null
    var MY_PREFS_NAME: String = "permission"

    /**
     * Request code for checkAndRequestPermissions. onRequestPermissionsResult does not check it.
     */
    private val PERMISSION_REQUEST_CODE = 123
    /**
     * Full list of wanted permissions. checkAndRequestPermissions filters it against the current
     * grants, so only the missing ones are requested.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    )


    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // The value is null on first creation. After recreation it restores the file the camera
        // app was told to write to.
        flCaptureImage = savedInstanceState?.getSerializable("flCaptureImage") as File?



        prefs = activity?.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // prefs!! throws when the fragment has no activity. "per" is reset to 0 on every view
        // creation, and commit writes it synchronously.
        editor = prefs!!.edit()
        editor?.putInt("per", 0)
        editor?.commit()

        // Runs before initialize. Its billing results arrive later, asynchronously, into
        // GlobalClass.editor.
        restorePurchases()

        initialize()
        // The request goes through the activity, so the grant result is delivered to the
        // activity's callback.
        checkAndRequestPermissions()


        // Only the success or failure is logged. The token itself is neither stored nor sent
        // anywhere here.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                Log.d("tokennnn", "FCM registration token received")
            })


        return binding.root
    }

    /**
     * Zeroes the cached subscription values, builds a fresh BillingClient in GlobalClass,
     * connects, and queries active SUBS purchases. For each PURCHASED purchase, every known
     * product id gets the value 100000. If setup or the query returns a non-OK code, the values
     * stay at 0.
     */
    fun restorePurchases() {

        // The reset comes first so that a subscription missing from the query result no longer
        // counts. Values are raised again only inside the async callback.
        GlobalClass.editor.putInt("com.zenlerex.pdf.translator.1month", 0);
        GlobalClass.editor.commit()

        GlobalClass.editor.putInt("com.zenlerex.pdf.translator.quickt_1month", 0);
        // The purchase-update listener is empty, so purchases completed while this client is
        // active are not handled here.
        GlobalClass.billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases()
            .setListener { billingResult, list ->

            }

            .build()

        // Local alias captured by the setup callback for the purchase query.
        val billingClient = GlobalClass.billingClient

        GlobalClass.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    val queryPurchasesParams =
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    billingClient.queryPurchasesAsync(queryPurchasesParams.build(),
                        object : com.android.billingclient.api.PurchasesResponseListener {
                            override fun onQueryPurchasesResponse(
                                billingResult: BillingResult,
                                list: List<Purchase>
                            ) {
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    for (purchase in list) {
                                        // Pending or unspecified purchases are skipped, so only
                                        // completed ones unlock a product.
                                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                                            continue
                                        }

                                        val products = purchase.products
                                        // A single purchase can list several products, and each
                                        // one is matched on its own. Unknown ids are ignored.
                                        for (data in products) {
                                            if(data == "com.zenlerex.pdf.translator.1month"){
                                                GlobalClass.editor.putInt("com.zenlerex.pdf.translator.1month", 100000);
                                                GlobalClass.editor.commit()
                                            }
                                            else if(data == "com.zenlerex.pdf.translator.quickt_1month"){
                                                GlobalClass.editor.putInt("com.zenlerex.pdf.translator.quickt_1month", 100000);
                                                GlobalClass.editor.commit()
                                            }



                                        }
                                    }
                                }
                            }
                        })

                }
            }

            // A disconnect is ignored and the connection is not retried.
            override fun onBillingServiceDisconnected() {

            }
        })

    }

    private fun initialize() {
        // The two tabs act as a toggle. The tapped tab gets black text and a peach tint, the other
        // gets grey text and a light-grey tint, and only the tapped tab's container stays visible.
        binding.tvFreemium.setOnClickListener {
            binding.tvPreemium.setTextColor(resources.getColor(R.color.grey))
            binding.tvPreemium.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.greylight)))
            binding.tvFreemium.setTextColor(resources.getColor(R.color.black))
            binding.tvFreemium.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.peach)))
            binding.clPreemium.visibility = View.GONE
            binding.clFreemium.visibility = View.VISIBLE

        }
        binding.tvPreemium.setOnClickListener {
            binding.tvFreemium.setTextColor(resources.getColor(R.color.grey))
            binding.tvFreemium.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.greylight)))
            binding.tvPreemium.setTextColor(resources.getColor(R.color.black))
            binding.tvPreemium.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.peach)))
            binding.clFreemium.visibility = View.GONE
            binding.clPreemium.visibility = View.VISIBLE
        }

        // Below Android N the free tiles get no click listeners at all.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            freeversion()
        }


        premiumversion()
        showTime()

    }

    /**
     * Picks a greeting from the device's local hour. For example, hour 0 to 11 gives "Good
     * Morning", hour 15 gives "Good Afternoon", and hours 16 to 23 give "Good Evening".
     */
    private fun showTime() {
        val c: Calendar = Calendar.getInstance()
        val timeOfDay: Int = c.get(Calendar.HOUR_OF_DAY)

        if (timeOfDay >= 0 && timeOfDay < 12) {
            binding.tvTime.text = "Good Morning"
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            binding.tvTime.text = "Good Afternoon"
        } else if (timeOfDay >= 16 && timeOfDay < 21) {
            binding.tvTime.text = "Good Evening"
        } else if (timeOfDay >= 21 && timeOfDay < 24) {
            binding.tvTime.text = "Good Evening"
        }
    }

    /**
     * Each premium tile opens SelectDocumentAcitivty with isFree=false. A mode flag picks scanned
     * or quick translation, and no flag means plain PDF translation.
     */
    private fun premiumversion() {
        binding.llPdfTranslatorPremium.setOnClickListener {
            val intent = Intent(activity, SelectDocumentAcitivty::class.java)

            // The tile's default tint color is passed as lowercase hex including alpha and without
            // a "#". For example, opaque red 0xFFFF0000 becomes "ffff0000". The !! throws if the
            // tile has no tint list.
            intent.putExtra(
                "color",
                Integer.toHexString(binding.llPdfTranslatorPremium.backgroundTintList?.defaultColor!!)
            )
            intent.putExtra("isFree", false)
            startActivity(intent)
        }



        binding.llScannedPDFPremium.setOnClickListener {
            val intent = Intent(activity, SelectDocumentAcitivty::class.java)
            intent.putExtra(
                "color",
                Integer.toHexString(binding.llScannedPDFPremium.backgroundTintList?.defaultColor!!)
            )
            intent.putExtra("isFree", false)
            intent.putExtra("isScannedTranslate", true)
            startActivity(intent)
        }


        binding.llQuickTranslatorPremuim.setOnClickListener {

            val intent = Intent(activity, SelectDocumentAcitivty::class.java)
            intent.putExtra(
                "color",
                Integer.toHexString(binding.llQuickTranslatorPremuim.backgroundTintList?.defaultColor!!)
            )
            intent.putExtra("isFree", false)
            intent.putExtra("isQuickTranslate", true)
            startActivity(intent)
        }

        // TODO: COMING SOON
        binding.llComingSoon.setOnClickListener {
        }

    }

    /**
     * Free tiles pass isFree=true. The language tile opens MainActivity, while the photo and
     * camera tiles go through onActivityResult to CropActivity.
     */
    private fun freeversion() {
        binding.llPdfTranslatorFree.setOnClickListener {
            val intent = Intent(activity, SelectDocumentAcitivty::class.java)
            intent.putExtra(
                "color",
                Integer.toHexString(binding.llPdfTranslatorFree.backgroundTintList?.defaultColor!!)
            )
            intent.putExtra("isFree", true)
            startActivity(intent)
        }

        binding.llLanguageTranslatorFree.setOnClickListener {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(
                "color",
                Integer.toHexString(binding.llLanguageTranslatorFree.backgroundTintList?.defaultColor!!)
            )
            intent.putExtra("isFree", true)
            startActivity(intent)
        }

        binding.llQuickTranslatorFree.setOnClickListener {
            val intent = Intent(activity, SelectDocumentAcitivty::class.java)
            intent.putExtra(
                "color",
                Integer.toHexString(binding.llQuickTranslatorFree.backgroundTintList?.defaultColor!!)
            )
            intent.putExtra("isFree", true)
            intent.putExtra("isQuickTranslate", true)

            startActivity(intent)
        }

        binding.llPhotoTranslatorFree.setOnClickListener {
            // Opens the system image picker. The chosen item comes back to onActivityResult under
            // request code 0.
            val i = Intent(Intent.ACTION_PICK)
            i.type = "image/*"
            startActivityForResult(i, 0)

        }

        binding.llCamera.setOnClickListener {

            // The capture starts only when CAMERA is already granted. Otherwise the missing
            // permissions are requested and the user must tap again.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                // App-specific pictures directory on external storage, so writing there needs no
                // storage permission.
                val externalFilesDir =
                    context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                var root = externalFilesDir?.absolutePath

                val myDir = File(root)
                if (!myDir.exists()) {
                    myDir.mkdirs()
                }
                // The millisecond timestamp gives each tap a new file name, so an earlier capture
                // is not overwritten.
                val timeStamp = System.currentTimeMillis()
                camera_image_name = "TS_$timeStamp.png"
                flCaptureImage = File(myDir.absolutePath, camera_image_name.toString())
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The authority must match a FileProvider declared as packageName + ".provider",
                // and the file must sit under a path that provider exposes.
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    flCaptureImage!!
                )

                // The camera app writes to the URI given in EXTRA_OUTPUT. The result Intent is not
                // used for code 1, and the image is read back from flCaptureImage.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                startActivityForResult(intent, 1)
            } else {
                checkAndRequestPermissions()
            }
        }
    }


    /**
     * Returns the color of a plain ColorDrawable background, and 0 for any other drawable or a
     * missing background.
     */
    fun getBackgroundColor(view: View): Int {
        val drawable: Drawable? = view.getBackground()
        if (drawable is ColorDrawable) {
            return drawable.color
        } else {
            return 0
        }
    }

    // The camera app may outlast this fragment: the capture file comes back with the new one.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // File is Serializable, so a null or set value is stored directly under the key that
        // onCreateView reads.
        outState.putSerializable("flCaptureImage", flCaptureImage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree. Any later use of binding throws until onCreateView runs again.
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 0 is the gallery pick and code 1 is the camera capture. Canceled results are
        // ignored, and other codes go to the superclass.
        when (requestCode) {
            0 -> if (resultCode == RESULT_OK) {

                // Without a file path there is nothing for CropActivity to open
                val path = getPath(data?.data) ?: return
                // The path comes from the MediaStore DATA column through getPath and is handed to
                // CropActivity as an absolute path.
                val selectedImageFile = File(path)
                Log.d("Path", "" + selectedImageFile.absolutePath)
                val intent = Intent(requireContext(), CropActivity::class.java)
                intent.putExtra(
                    "color",
                    Integer.toHexString(binding.llCamera.backgroundTintList?.defaultColor!!)
                )
                intent.putExtra("isFree", true)
                intent.putExtra("DataFrom", "Gallery")
                intent.putExtra("FilePath", selectedImageFile.absolutePath)
                startActivity(intent)
            }

            // FilePath is null if flCaptureImage was not set or restored.
            1 -> if (resultCode == RESULT_OK) {
                val intent = Intent(requireContext(), CropActivity::class.java)
                intent.putExtra(
                    "color",
                    Integer.toHexString(binding.llCamera.backgroundTintList?.defaultColor!!)
                )
                intent.putExtra("isFree", true)
                intent.putExtra("DataFrom", "Camera")
                intent.putExtra("FilePath", flCaptureImage?.absolutePath)
                startActivity(intent)
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * Requests only the permissions not yet granted. For example, if only CAMERA is granted, the
     * other six are requested together. When nothing is missing, no dialog is shown.
     */
    private fun checkAndRequestPermissions() {
        val permissionsToRequest = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                permissionsToRequest.toTypedArray(),
                PERMISSION_REQUEST_CODE
            )
        }
    }
    /**
     * Checks WRITE_EXTERNAL_STORAGE and CAMERA together. If both are granted, it sets "per"=1,
     * prepares the data directory and returns true. Otherwise it sets "per"=0, requests both under
     * code 1 and returns false. Before API 23 it takes the granted path directly.
     */
    fun isPermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.v("Tag", "Permission is granted")
                editor?.putInt("per", 1)
                editor?.commit()
                prepareTesseract()
                true
            } else {
                editor?.putInt("per", 0)
                editor?.commit()
                Log.v("Tag", "Permission is revoked")
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), 1
                )
                false
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("Tag", "Permission is granted")
            editor?.putInt("per", 1)
            editor?.commit()
            prepareTesseract()
            true
        }
    }

    /**
     * Creates MainActivityOne.DATA_PATH. Any exception is printed and swallowed, so callers
     * continue either way.
     */
    private fun prepareTesseract() {
        try {

            prepareDirectory(MainActivityOne.DATA_PATH)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * mkdirs also creates missing parent directories. A failure only produces a log entry, and
     * nothing is thrown.
     */
    private fun prepareDirectory(path: String) {

        val dir = File(path)
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e(
                    "TAG",
                    "ERROR: Creation of directory " + path + " failed, check does Android Manifest have permission to write to external storage."
                )
            }
        } else {
            Log.i("TAG", "Created directory $path")
        }
    }

    /**
     * Copies each asset in the folder path to DATA_PATH + path + "/" + name, skipping files
     * already present, so a repeat run copies only what is missing. For example, path "tessdata"
     * with asset "eng.traineddata" goes to DATA_PATH + "tessdata/eng.traineddata". An IOException
     * ends the whole loop after logging.
     */
    private fun copyTessDataFiles(path: String) {
        try {
            val fileList: Array<String> = activity?.assets?.list(path)!!
            for (fileName in fileList) {

                // open file within the assets folder
                // if it is not already under the data path copy it there
                val pathToDataFile = MainActivityOne.DATA_PATH + path + "/" + fileName
                if (!File(pathToDataFile).exists()) {
                    val `in`: InputStream = activity?.assets?.open("$path/$fileName")!!
                    val out: OutputStream = FileOutputStream(pathToDataFile)

                    // Transfer bytes from in to out
                    val buf = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream, and each chunk of up to 1024 bytes is
                    // written with its actual length.
                    while (`in`.read(buf).also { len = it } > 0) {
                        out.write(buf, 0, len)
                    }
                    `in`.close()
                    out.close()
                    Log.d("TAG", "Copied ${fileName}to tessdata")
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", "Unable to copy files to tessdata $e")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first entry of the result is examined, and only to log it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result arrays are empty when the request was cancelled
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("Tag", "Permission: " + permissions[0] + "was " + grantResults[0])
        }
    }
    /**
     * Resolves a content URI to a file path through the DATA column. It returns null when the
     * query yields no cursor, the column is absent or the cursor is empty. A null uri throws at
     * uri!!.
     */
    fun getPath(uri: Uri?): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        val cursor =
            activity?.contentResolver?.query(uri!!, projection, null, null, null) ?: return null
        val column_index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
        // getColumnIndex returns -1 for a missing column, which is why the index is checked before
        // reading.
        val path = if (column_index >= 0 && cursor.moveToFirst()) cursor.getString(column_index) else null
        cursor.close()
        return path
    }
}
