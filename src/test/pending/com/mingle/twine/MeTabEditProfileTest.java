package com.mingle.twine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.activities.myprofile.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.editprofile.EditProfileFragment;
import app.fragments.MeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 23/24/25: the Me tab's edit button opens the edit screen; a changed name reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class MeTabEditProfileTest {

    /** The main screen's Me tab: MeFragment.create2() in a plain host. */
    public static class MeHost extends TwineBaseActivity {
        @Override
        protected void initViews(Bundle savedInstanceState) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, MeFragment.create2()).commitNow();
        }
    }

    @Test
    public void editProfileButtonOpensTheEditScreenAndANewNameIsSaved() throws Exception {
        SignedIn.as("anna@example.test", "anna-pass");
        Activity me = Robolectric.buildActivity(MeHost.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(me).contains("Anna"));

        Screens.tap(me, "btnEditProfile");
        Activity edit = Screens.follow(me);
        assertTrue(edit instanceof EditProfileActivity);

        Screens.tap(edit, "item_name");
        DialogFragment sheet = null;
        for (Fragment f : ((EditProfileActivity) edit).getSupportFragmentManager().getFragments()) {
            if (f instanceof EditProfileFragment) sheet = (DialogFragment) f;
        }
        EditText name = sheet.requireView().findViewById(com.mingle.SwedishCupid.R.id.nameInput);
        name.setText("Annabel");
        sheet.requireView().findViewById(com.mingle.SwedishCupid.R.id.saveButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("Annabel", SignedIn.onServer("anna@example.test", "anna-pass").getName());
    }
}
