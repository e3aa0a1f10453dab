/*
 * Edits profile media by keeping an EditProfileMediaFragment in the container and stacking a
 * VideoMediaFragment over it for one chosen item. showMedia records that item in the shared media
 * field, and deleteAndExit or uploadAndExit hand the same item back to the media fragment before
 * leaving through onBackPressed. The field is saved and restored under "media", so both actions
 * still work after recreation. Backing out asks for confirmation while the media fragment reports
 * approved media.
 */
package com.mingle.twine.activities.myprofile

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.models.UserMedia
import com.mingle.twine.models.UserVideo
import com.mingle.twine.services.ForegroundOnlyLocationService
import app.databinding.ActivityProfileEditBinding
import app.editprofile.EditProfileMediaFragment
import app.editprofile.VideoMediaFragment
import app.support.DialogNavigator

class EditProfileActivity : TwineBaseActivity() {

    private lateinit var binding: ActivityProfileEditBinding
    private var mediaFragment: EditProfileMediaFragment? = null

    private var media: UserMedia? = null

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun isLocationServiceEnabled(): Boolean = true

    override fun initViews(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit)

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up by tag rather than added a second time; a missing or differently typed fragment gives
        // null.
        mediaFragment = if (savedInstanceState != null) {
            val fragment =
                supportFragmentManager.findFragmentByTag(EditProfileMediaFragment::class.java.simpleName)
            fragment as? EditProfileMediaFragment
        } else {
            EditProfileMediaFragment().also {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.container,
                        it,
                        EditProfileMediaFragment::class.java.simpleName
                    )
                    .commit()
            }
        }
        // Null on a fresh start, so delete and upload do nothing until showMedia has run.
        media = savedInstanceState?.getParcelable("media")
        setupToolbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("media", media)
    }

    fun showMedia(userMedia: UserMedia) {
        this.media = userMedia
        val fragment: Fragment = VideoMediaFragment()
        val bundle = Bundle()
        // Videos go under the "video" key and every other UserMedia under "photo".
        if (userMedia is UserVideo) {
            bundle.putParcelable("video", userMedia)
        } else {
            bundle.putParcelable("photo", userMedia)
        }
        fragment.arguments = bundle
        // Added over the media fragment, not replacing it, and put on the back stack, so going
        // back returns to the list.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment, VideoMediaFragment::class.java.simpleName)
            .addToBackStack(VideoMediaFragment::class.java.simpleName)
            .commit()
    }

    fun deleteAndExit() {
        if (isFinishing) {
            return
        }

        // Local copies let the mutable properties be smart-cast after the null check.
        val mediaFragment = mediaFragment
        val media = media
        if (mediaFragment != null && media != null) {
            mediaFragment.deleteMedia(media)
            // This goes through the override below, so it can show the save dialog instead of
            // leaving at once.
            onBackPressed()
        }
    }

    fun uploadAndExit() {
        if (isFinishing) {
            return
        }

        val mediaFragment = mediaFragment
        val media = media
        if (mediaFragment != null && media != null) {
            mediaFragment.uploadMedia(media)
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        mediaFragment?.also {
            if (it.isMediaApproved()) {
                // The first action finishes the activity and the second does nothing, so the
                // screen stays.
                DialogNavigator.showTwoButtonDialog(this, "",
                        getString(R.string.tw_edit_profile_save_notification), {
                    finish()
                }, {
                })
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 2) {
            // A cancelled dialog (empty results) or any denied permission leaves the location flow untouched
            if (grantResults.isEmpty()) {
                return
            }
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    return
                }
            }
            // Permissions are granted here; location services still off shows the location screen,
            // otherwise a location request starts.
            if (!ForegroundOnlyLocationService.isLocationEnabled(applicationContext)) {
                showLocationFragment()
            } else {
                requestLocation(true)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
