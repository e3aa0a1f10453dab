/*
 * Signs in, marks the user data store active, launches from the launcher and follows to the main
 * screen, then opens the Me tab and checks that the name shows. The edit button starts the edit
 * screen, which follow() opens over the main one. The name item shows an EditProfileFragment
 * sheet, found among the activity's fragments; a new name is typed and saved, and the test waits
 * for the sheet to go away before it checks the server.
 */
package com.mingle.twine;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mingle.twine.activities.myprofile.EditProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import app.editprofile.EditProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen's Me tab's edit button opens the edit screen; a changed name reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class MeTabEditProfileTest {

    @After
    public void closeScreens() {
        Screens.closeScreens();
    }

    @Test
    public void editProfileButtonOpensTheEditScreenAndANewNameIsSaved() throws Exception {
        SignedIn.as("anna@example.test", "anna-pass");
        data.UserDataStore.getInstance().setActive(RuntimeEnvironment.getApplication(), true);
        Activity me = Screens.follow(Screens.launch());
        Screens.tap(me, "tab_action_me");
        assertTrue(Screens.texts(me).contains("Anna"));

        // Must run before the tap, because it registers the binder that the edit screen's bind
        // request receives.
        Screens.withLocationService(); // the edit screen binds it
        Screens.tap(me, "btnEditProfile");
        Activity edit = Screens.follow(me);
        assertTrue(edit instanceof EditProfileActivity);

        Screens.tap(edit, "item_name");
        // If several EditProfileFragment instances are present, the last one in the manager's list
        // is kept; if there is none, shown stays null and requireView below throws.
        DialogFragment shown = null;
        for (Fragment f : ((EditProfileActivity) edit).getSupportFragmentManager().getFragments()) {
            if (f instanceof EditProfileFragment) shown = (DialogFragment) f;
        }
        // Copied into an effectively final local so that the waitFor lambda can read it.
        DialogFragment sheet = shown;
        EditText name = sheet.requireView().findViewById(com.mingle.SwedishCupid.R.id.nameInput);
        name.setText("Annabel");
        sheet.requireView().findViewById(com.mingle.SwedishCupid.R.id.saveButton).performClick();
        // waitFor idles the main looper up to 500 times with 20 ms sleeps, then throws
        // AssertionError "timed out" if the sheet is still added.
        Screens.waitFor(() -> !sheet.isAdded()); // the sheet closes once the server has saved the name

        assertEquals("Annabel", SignedIn.onServerWhen("anna@example.test", "anna-pass", u -> "Annabel".equals(u.getName())).getName());
    }
}
