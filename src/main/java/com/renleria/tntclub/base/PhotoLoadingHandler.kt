/*
 * Gets a user photo from the camera or the gallery, checks runtime permissions before each launch,
 * and passes the chosen image to a cropping screen. launchCamera and launchGallery go through
 * requestPermissions, which runs the private launcher only after every permission is granted. The
 * launcher starts an activity for result with request code 997 for the camera or 998 for the
 * gallery. The owning fragment must pass that result into startCrop, which picks the source URI by
 * code, and can read bytes with getPhotoByteArray. The camera and the cropper share one fixed
 * cache file, so each shot overwrites the last.
 */
package com.renleria.tntclub.base

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.systemdata.DirectoriesUtils
import com.renleria.tntclub.systemdata.PermissionUtils
import com.renleria.tntclub.systemdata.PersistanceUtils
import com.renleria.tntclub.systemdata.ResourceUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File

class PhotoLoadingHandlerKt(val resourceUtils: ResourceUtils,
                            val permissionUtils: PermissionUtils,
                            val dialogUtils: DialogUtils,
                            val directoriesUtils: DirectoriesUtils,
                            val persistanceUtils: PersistanceUtils) {

    /**
     * Requests all permissions together and runs post only when every one is granted. Any denied
     * names get a rationale dialog, and on approval only those are requested again, recursively,
     * until all pass or the user declines, in which case post never runs.
     */
    fun <T : Fragment> requestPermissions(fragment: T, post: () -> Unit, rationale: String, vararg permissions: String) {
        // Without an attached activity nothing is requested and post is never called.
        fragment.activity?.let { activity ->
            RxPermissions(activity)
                    .requestEach(*permissions)
                    .toList()
                    .map {
                        val deniedNames = it.filter { !it.granted }
                                .map { it.name }
                        if (deniedNames.isEmpty()) PermissionResult.AllSuccess
                        else PermissionResult.ShowRationale(deniedNames)
                    }
                    .subscribe({
                        when (it) {
                            PermissionResult.AllSuccess -> {
                                post()
                            }
                            is PermissionResult.ShowRationale -> {
                                dialogUtils.showRationaleDialog(activity, rationale) { approved ->
                                    if (approved) {
                                        requestPermissions(fragment, post,
                                                rationale,
                                                *it.leastPermissions.toTypedArray())
                                    }
                                }
                            }
                        }
                    }, {
                        // A stream error is only logged, and post is not called.
                        Timber.e(it)
                    })
        }
    }

    /**
     * Copies everything behind imageUri into memory in 1024-byte chunks; for example, 2500 bytes
     * are read as 1024, 1024 and 452 before read returns -1. A null stream gives an empty array
     * instead of an exception.
     */
    fun getPhotoByteArray(imageUri: Uri): ByteArray {

        val inputStream = persistanceUtils.openInputStreamByUri(imageUri)

        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)


        if (inputStream != null)
            return inputStream.use {
                outputStream.use {
                    while (true) {
                        val bytesRead = inputStream.read(buffer)

                        if (bytesRead == (-1)) break

                        outputStream.write(buffer, 0, bytesRead)
                    }
                    // The array is the value of both use blocks, which close the streams on the
                    // way out.
                    outputStream.toByteArray()
                }
            }
        else {
            Timber.e("::getPhotoByteArray couldn't get proper array")
            return ByteArray(0)
        }

    }


    fun <T : Fragment> launchCamera(fragment: T) {
        requestPermissions(fragment, { launchCameraActivity(fragment) },
                resourceUtils.getString(R.string.permission_camera_rationale),
                Manifest.permission.CAMERA)
    }

    fun <T : Fragment> launchGallery(fragment: T) {
        requestPermissions(fragment, { launchGalleryActivity(fragment) },
                resourceUtils.getString(R.string.permission_read_storage_rationale),
                Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Запускает камеру; если подходящего приложения нет, показывает сообщение
     */
    private fun launchCameraActivity(fragment: Fragment) {
        fragment.activity?.let {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The provider URI for the fixed cache file goes in EXTRA_OUTPUT, so the camera writes
            // the full image there, and startCrop later reads the same file by its path.
            val tempFile = FileProvider.getUriForFile(it,
                    "com.renleria.thtclub.provider",
                    File(directoriesUtils.cacheDir, "JPEG_tnt_club.jpg"))
            if (tempFile != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempFile)
            }
            // Lets the camera app write to the provider URI; without this flag it could not save
            // into the file.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // Checks for an installed handler first, because starting an intent that has no
            // handler throws.
            if (cameraIntent.resolveActivity(it.packageManager) != null) {
                fragment.startActivityForResult(cameraIntent, 997)
            } else {
                fragment.context?.let {
                    dialogUtils.showMessageDialog(it, resourceUtils.getString(R.string.photo_not_found_camera_app))
                }
            }
        }
    }

    /**
     * Запускает галерею; если подходящего приложения нет, показывает сообщение
     */
    private fun launchGalleryActivity(fragment: Fragment) {
        fragment.activity?.let {
            val photoIntent = Intent()
            photoIntent.type = "image/*"
            photoIntent.action = Intent.ACTION_GET_CONTENT
            if (photoIntent.resolveActivity(it.packageManager) != null) {
                fragment.startActivityForResult(photoIntent, 998)
            } else {
                dialogUtils.showMessageDialog(it, resourceUtils.getString(R.string.photo_not_found_gallery_app))
            }
        }
    }

    /**
     * Takes the result of a launch above. For 997 the camera already wrote the cache file, so data
     * is ignored; any other code reads the picked URI from data, which can be null.
     */
    fun startCrop(fragment: Fragment, data: Intent?, requestCode: Int) {
        val sourceUri = if (requestCode == 997) {
            Uri.fromFile(File(directoriesUtils.cacheDir, "JPEG_tnt_club.jpg"))
        } else {
            data?.data
        }
        CropImage.activity(sourceUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAllowRotation()
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio()
                .setActivityTitle(resourceUtils.getString(R.string.photo_crop_title))
                .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                .setBorderLineColor(resourceUtils.getColor(R.color.color_accent))
                .setFixAspectRatio()
                .apply { fragment.context?.let { this.start(it, fragment) } }
    }

    /**
     * Result of one permission round: AllSuccess, or ShowRationale holding the names that are
     * still denied.
     */
    interface PermissionResult {
        object AllSuccess : PermissionResult
        data class ShowRationale(val leastPermissions: List<String>) : PermissionResult
    }
}
