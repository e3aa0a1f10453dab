/*
 * Exercises the edit-profile screen end to end under Robolectric against a backend. Each test taps
 * into a dialog, changes it and saves, then polls the server through SignedIn.onServerWhen until
 * the change shows, and often reads the edit screen back. editScreen reaches the screen from the
 * launcher. tapTo, shown and waitFor find a dialog fragment by class and alternate main-looper
 * runs with real sleeps, so work outside the main looper can progress. row, option and pick find
 * list rows by their exact text. The photo tests grant permissions and add a camera before opening
 * the screen, the gallery test first registers MediaStoreRows as the MediaStore provider, and
 * letAnswersLand drains the main looper after each test.
 */
package com.mingle.twine;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.mymedia.CameraActivity;
import com.mingle.twine.activities.myprofile.EditProfileActivity;
import com.mingle.twine.models.User;
import com.mingle.twine.models.UserQuestionAnswer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Predicate;

import com.mingle.twine.models.User;
import com.mingle.twine.models.UserPhoto;
import com.mingle.twine.models.UserTag;

import java.util.List;
import java.util.stream.Collectors;

import app.dialog.AboutYouDialog;
import app.dialog.AnswerQuestionDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.ProfileQuestionDialog;
import app.editprofile.EditLanguagesDialog;
import app.editprofile.EditProfileDialog;
import app.editprofile.EditProfileDialogFragment;
import app.editprofile.EditProfileFragment;
import app.editprofile.EditReligionDialogFragment;
import app.editprofile.ProfileEditPreferencesDialog;
import app.editprofile.ProfilePreferencesDialog;
import app.editprofile.VideoMediaFragment;
import app.gallery.GalleryActivity;
import app.support.FragmentQueue;
import data.UserDataStore;
import data.UserManager;
import server.BackendServer;
import user.AppRepository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The edit screen's sheets (their options from the channel), email, questions,
 * camera and gallery photos; the main screen's profile prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileSectionsTest {

    /** Signed in as Anna, from the launcher: the main screen's Me tab, its edit button. */
    static Activity editScreen() throws Exception {
        return editScreen("anna@example.test", "anna-pass");
    }

    /**
     * The account is made current and active before Screens.launch, whose result is followed to
     * the main screen; the edit screen is then opened from the intent the main screen started
     * after the Me tab and edit button taps.
     */
    static Activity editScreen(String email, String password) throws Exception {
        UserManager.INSTANCE.setCurrentUser(SignedIn.as(email, password));
        UserDataStore.getInstance().setActive(TwineApplication.getInstance(), true);
        Screens.forgetEarlierScreens();
        Screens.withLocationService();
        Activity main = Screens.follow(Screens.launch());
        Screens.tap(main, "tab_action_me");
        Screens.tap(main, "btnEditProfile");
        Activity edit = Screens.open(EditProfileActivity.class, Screens.started(main, EditProfileActivity.class.getName()));
        // The main screen is covered only after the edit screen is open, leaving the edit screen
        // as the one in front.
        Screens.cover(main);
        return edit;
    }

    /** Taps the view, lets the main looper run and returns the view of the dialog of that class then shown. */
    static View tapTo(Activity activity, View view, Class<? extends DialogFragment> type) throws Exception {
        // The tap comes first, so the dialog it opens is what waitFor then looks for.
        view.performClick();
        waitFor(() -> shown(activity, type) != null);
        // waitFor has already failed the test if no dialog of that class got a view, so this
        // returns the first such fragment's view.
        return shown(activity, type);
    }

    private static View shown(Activity activity, Class<? extends Fragment> type) {
        // Only fragments held directly by the activity's support fragment manager are searched,
        // and a subclass of the type matches too; a fragment whose view is not yet created is
        // passed over, and null means none matched.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of running the main looper and sleeping 25 ms, so about 5 seconds of
        // real time, stopping as soon as the condition holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last 50 ms pause and idle run whatever arrived after the final check, whether or not
        // the condition was met, before the assertion decides.
        Thread.sleep(50);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The app's answers still on their way land now, not on the next test's main looper; the screens close. */
    @After
    public void letAnswersLand() throws InterruptedException {
        // Ten rounds of idle and a 50 ms sleep give about half a second for late answers to land
        // before the screens close.
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Screens.closeScreens();
    }

    @Test
    public void theSheetsSaveHeightProfessionAndLanguagesToTheServerAndTheEditScreenShowsThem() throws Exception {
        Activity edit = editScreen();
        // The profession sheet holds both the height seek bar and the profession field, and Done
        // saves them together.
        View sheet = tapTo(edit, edit.findViewById(R.id.item_profession), EditProfileDialogFragment.class);
        ((SeekBar) sheet.findViewById(R.id.sb_height)).setProgress(30); // 140 cm and 30 more
        ((TextView) sheet.findViewById(R.id.et_profession)).setText("Nurse");
        sheet.findViewById(R.id.tv_done).performClick();
        // Polls the server until the profession has arrived; the height from the same save is
        // checked only after the languages are saved.
        assertEquals("Nurse", SignedIn.onServerWhen("anna@example.test", "anna-pass",
                u -> "Nurse".equals(u.getProfession())).getProfession());

        View languages = tapTo(edit, edit.findViewById(R.id.item_languages_i_know), EditLanguagesDialog.class);
        RecyclerView list = languages.findViewById(R.id.languagesRecyclerView);
        // Each language is typed into the search field and its row is tapped once the search shows
        // it; the codes are later expected in the order tapped, sv before en.
        for (String language : Arrays.asList("Swedish", "English")) {
            ((TextView) languages.findViewById(R.id.searchEditText)).setText(language);
            waitFor(() -> row(list, language) != null);
            row(list, language).performClick();
        }
        // Tapping Save while it is disabled would do nothing, so the test waits for it to be
        // enabled first.
        waitFor(() -> languages.findViewById(R.id.saveButton).isEnabled());
        languages.findViewById(R.id.saveButton).performClick();
        // Polls until the server has a languages list at all, then checks it and the earlier
        // height, where progress 30 is expected to give 170.
        User saved = SignedIn.onServerWhen("anna@example.test", "anna-pass", u -> u.getLanguagesIKnow() != null);
        assertEquals(170, (int) saved.getHeightCm());
        assertEquals(Arrays.asList("sv", "en"), saved.getLanguagesIKnow());

        TextView height = edit.findViewById(R.id.tv_height_value);
        TextView profession = edit.findViewById(R.id.tv_profession_value);
        TextView spoken = edit.findViewById(R.id.tv_languages_i_know_value);
        // Waits until the languages line shows both names joined by ", " in the order tapped, and
        // only then reads the other two values.
        waitFor(() -> "Swedish, English".contentEquals(spoken.getText()));
        assertEquals("170 cm", height.getText().toString());
        assertEquals("Nurse", profession.getText().toString());
    }

    /** The list's row that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only the list's laid-out children are searched, so a row scrolled out of view is not
        // found and null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        // The whole text must match (contentEquals), so "Sail" would not match "Sailing"; the
        // search runs depth-first through nested view groups.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void anEmptiedEmailShowsTheInvalidEmailErrorAndCannotBeSaved() throws Exception {
        Activity edit = editScreen();
        // The email item opens an EditProfileFragment, which is found by class like the dialogs.
        View sheet = tapTo(edit, edit.findViewById(R.id.item_email), EditProfileFragment.class);
        ((TextView) sheet.findViewById(R.id.emailInput)).setText("");
        // Idling lets any work posted by the text change run before the error text and the button
        // are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        TextView error = sheet.findViewById(R.id.emailError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(edit.getString(R.string.tw_setting_invalid_email), error.getText().toString());
        // With Save disabled, the empty address cannot be sent.
        assertFalse(sheet.findViewById(R.id.saveButton).isEnabled());
    }

    @Test
    public void aQuestionIsAnsweredAndRemovedOnTheServer() throws Exception {
        Activity edit = editScreen();
        RecyclerView answers = edit.findViewById(R.id.rv_question_answers);
        // The first row of the answers list opens the answer dialog, and the question picker opens
        // from that dialog's select button.
        View dialog = tapTo(edit, answers.getChildAt(0), AnswerQuestionDialog.class);
        RecyclerView questions = tapTo(edit, dialog.findViewById(R.id.btnSelectQuestion), ProfileQuestionDialog.class)
                .findViewById(R.id.questionList);
        waitFor(() -> row(questions, "I could eat every day") != null);
        row(questions, "I could eat every day").performClick();
        // Waits until the chosen question's text is shown in the answer dialog before the answer
        // is typed.
        waitFor(() -> "I could eat every day".contentEquals(((TextView) dialog.findViewById(R.id.tvQuestion)).getText()));
        ((TextView) dialog.findViewById(R.id.edtAnswer)).setText("Sailing");
        dialog.findViewById(R.id.btnSave).performClick();
        UserQuestionAnswer saved = SignedIn.onServerWhen("anna@example.test", "anna-pass",
                u -> !u.getQuestionsAndAnswers().isEmpty()).getQuestionsAndAnswers().get(0);
        // The server stores the question under the key "food", not under its shown text, next to
        // the answer.
        assertEquals(Arrays.asList("food", "Sailing"), Arrays.asList(saved.getQuestion(), saved.getAnswer()));
        // Screens.texts gives the texts the edit screen shows; waiting for the answer among them
        // means the list has been redrawn.
        waitFor(() -> Screens.texts(edit).contains("Sailing"));
        View row = answers.getChildAt(0);
        assertEquals(Arrays.asList("I could eat every day", "Sailing"), Arrays.asList(
                ((TextView) row.findViewById(R.id.questionText)).getText().toString(),
                ((TextView) row.findViewById(R.id.answerText)).getText().toString()));

        // A shorter answer that the saved one contains is a change too.
        View again = tapTo(edit, row, AnswerQuestionDialog.class);
        ((TextView) again.findViewById(R.id.edtAnswer)).setText("Sail");
        again.findViewById(R.id.btnSave).performClick();
        assertEquals("Sail", SignedIn.onServerWhen("anna@example.test", "anna-pass",
                u -> "Sail".equals(u.getQuestionsAndAnswers().get(0).getAnswer())).getQuestionsAndAnswers().get(0).getAnswer());

        // Reopens the dialog from the first row and removes the answer through tvRemove.
        tapTo(edit, answers.getChildAt(0), AnswerQuestionDialog.class).findViewById(R.id.tvRemove).performClick();
        assertTrue(SignedIn.onServerWhen("anna@example.test", "anna-pass",
                u -> u.getQuestionsAndAnswers().isEmpty()).getQuestionsAndAnswers().isEmpty());
        // The app's answer lands too (its events reach the main looper before the next test).
        waitFor(() -> UserManager.INSTANCE.getCurrentUser().getQuestionsAndAnswers().isEmpty());
    }

    @Test
    public void theOptionSheetsSaveReligionLifestyleTagsAndLookingFor() throws Exception {
        Activity edit = editScreen();
        View religion = tapTo(edit, edit.findViewById(R.id.item_religion), EditReligionDialogFragment.class);
        // pick waits for the option's row to appear before tapping it.
        pick(religion, R.id.religionsList, "Buddhist");
        // save waits for each sheet to close before the next one opens, so the four saves reach
        // the server one after another.
        save(edit, religion.findViewById(R.id.saveButton), EditReligionDialogFragment.class);
        View lifestyle = tapTo(edit, edit.findViewById(R.id.item_drinks), ProfileEditPreferencesDialog.class);
        pick(lifestyle, R.id.rv_drinks, "Socially");
        pick(lifestyle, R.id.rv_smokes, "Never");
        save(edit, lifestyle.findViewById(R.id.btn_done), ProfileEditPreferencesDialog.class);
        View tags = tapTo(edit, edit.findViewById(R.id.item_tags), EditProfileDialog.class);
        pick(tags, R.id.tagsRecyclerView, "Hiking");
        pick(tags, R.id.tagsRecyclerView, "Yoga");
        save(edit, tags.findViewById(R.id.saveButton), EditProfileDialog.class);
        View lookingFor = tapTo(edit, edit.findViewById(R.id.item_looking_for), ProfilePreferencesDialog.class);
        pick(lookingFor, R.id.lookingForRecyclerView, "Men");
        save(edit, lookingFor.findViewById(R.id.saveButton), ProfilePreferencesDialog.class);

        // Polls until looking-for, which was saved last, reads "male", then checks the earlier
        // fields on that same copy.
        User saved = SignedIn.onServerWhen("anna@example.test", "anna-pass", u -> "male".equals(u.getLookingFor()));
        // Shown labels and stored values differ: "Buddhist" is stored as "buddhism" and "Men" as
        // "male".
        assertEquals("buddhism", saved.getReligion());
        assertEquals("socially", saved.getDrink().getValue());
        assertEquals("never", saved.getSmoke().getValue());
        // Tags are sorted before comparing, so their order on the server doesn't matter; "Board
        // games" is never picked here, so it is expected from the account as it already was.
        assertEquals(Arrays.asList("Board games", "Hiking", "Yoga"), saved.getTags().stream().map(UserTag::getName).sorted().collect(Collectors.toList()));
        assertEquals("Men", saved.getLookingForInfo().getDisplayValue());
        // the edit screen shows them back
        waitFor(() -> "Men".contentEquals(((TextView) edit.findViewById(R.id.tv_looking_for_value)).getText()));
        // The tags line is split on ", " and sorted, so its shown order doesn't matter either.
        assertEquals(Arrays.asList("Buddhist", "Socially", "Never", "Board games, Hiking, Yoga"), Arrays.asList(
                value(edit, R.id.tv_religion_value), value(edit, R.id.tv_drinks_value), value(edit, R.id.tv_smokes_value),
                Arrays.stream(value(edit, R.id.tv_tags_value).split(", ")).sorted().collect(Collectors.joining(", "))));
    }

    private static String value(Activity edit, int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    /** Taps the option showing this text in the sheet's list. */
    private static void pick(View sheet, int list, String text) throws InterruptedException {
        RecyclerView options = sheet.findViewById(list);
        waitFor(() -> option(options, text) != null);
        option(options, text).performClick();
        // Running the main looper lets the tap's selection settle before the next pick or save.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Same exact-text lookup over laid-out rows as row.
     */
    private static View option(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the sheet's save button and waits until the server's answer closes the sheet. */
    private static void save(Activity edit, View button, Class<? extends DialogFragment> sheet) throws InterruptedException {
        button.performClick();
        // Fails the test if the sheet is still shown after about 5 seconds.
        waitFor(() -> shown(edit, sheet) == null);
    }

    @Test
    public void aChangedEmailIsTheOneToSignInWith() throws Exception {
        Activity edit = editScreen();
        View sheet = tapTo(edit, edit.findViewById(R.id.item_email), EditProfileFragment.class);
        ((TextView) sheet.findViewById(R.id.emailInput)).setText("anna.new@example.test");
        save(edit, sheet.findViewById(R.id.saveButton), EditProfileFragment.class);

        // Reading the account from the server with the new address and the old password, and
        // finding the same name, shows that the new address is the one to sign in with.
        assertEquals("Anna", SignedIn.onServer("anna.new@example.test", "anna-pass").getName());
    }

    @Test
    public void theAboutYouPromptShowsTwoMinutesIntoTheMainScreenOfANewAccountAndItsAnswerIsSaved() throws Exception {
        // The shared backend is started before signUp, which is called directly on the app's
        // repository to make a fresh account.
        BackendServer.startShared();
        User nora = SignedIn.await(AppRepository.getInstance().signUp("Nora", "nora@example.test", "nora-pass", "female", 1996));
        // The new account is made current, saved and marked active, as editScreen does for
        // existing accounts.
        UserManager.INSTANCE.setCurrentUser(nora);
        UserManager.INSTANCE.saveUser(nora);
        UserDataStore.getInstance().setActive(TwineApplication.getInstance(), true);
        // The queue is cleared before the main screen launches, so the prompt is the first dialog
        // it can show.
        FragmentQueue.getInstance().clear(); // as in a new process: no other test's dialog waits in the queue
        Screens.holdTimers(); // nor the meet tab's startup dialogs, which the prompt would wait behind
        Activity main = Screens.follow(Screens.launch());
        // The prompt must be absent right after launch, so its later appearance comes from the
        // elapsed time.
        assertEquals(null, shown(main, AboutYouDialog.class));
        // idleFor advances Robolectric's clock by two minutes and runs the tasks scheduled up to
        // then, without waiting in real time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        View prompt = shown(main, AboutYouDialog.class);
        ((TextView) prompt.findViewById(R.id.etAbout)).setText("Sea swimmer");
        prompt.findViewById(R.id.btnSave).performClick();

        assertEquals("Sea swimmer", SignedIn.onServerWhen("nora@example.test", "nora-pass",
                u -> "Sea swimmer".equals(u.getAboutMe())).getAboutMe());
    }

    @Test
    public void twoPhotosTakenFromTheEditScreenAreUploadedAndADeletedOneLeavesTheServer() throws Exception {
        // Permissions and a camera with id 0 are set up before the edit screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Activity edit = editScreen();
        // Two byte arrays that differ in their tails, so each uploaded file can be told apart when
        // it is downloaded.
        byte[] first = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, 4, 5, 6, 7};
        byte[] second = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 7, 6, 5, 4, 3, 2, 1};
        takePhoto(edit, first);
        takePhoto(edit, second);
        // Index 0 is the photo the account already had, and the two taken ones follow at 1 and 2
        // in the order they were taken.
        List<UserPhoto> photos = UserManager.INSTANCE.getCurrentUser().getPhotos();
        // Each large-photo URL is downloaded and compared byte for byte with what was written for
        // the camera.
        assertArrayEquals(first, read(UserPhoto.getLargeProfileUrlOrEmpty(photos.get(1))));
        assertArrayEquals(second, read(UserPhoto.getLargeProfileUrlOrEmpty(photos.get(2))));

        // These are the ids expected to remain after deleting the first taken photo, which sits in
        // media slot 1.
        List<Integer> kept = Arrays.asList(photos.get(0).getId(), photos.get(2).getId());
        ((RecyclerView) edit.findViewById(R.id.rv_profile_medias)).getChildAt(1).findViewById(R.id.deleteButton).performClick();
        // Polls until the server holds two photos, then compares their ids in order.
        User onServer = SignedIn.onServerWhen("anna@example.test", "anna-pass", u -> u.getPhotos().size() == 2);
        assertEquals(kept, onServer.getPhotos().stream().map(UserPhoto::getId).collect(Collectors.toList()));
    }

    /** A second photo's viewer: its edit button makes it the main photo; its delete button, once confirmed, takes it off the server. */
    @Test
    public void aSecondPhotoIsMadeTheMainOneByItsViewersEditButtonAndDeletedByItsDeleteButton() throws Exception {
        Activity edit = editScreen("erik@example.test", "erik-pass");
        // This account is expected to start with at least two photos.
        List<UserPhoto> photos = UserManager.INSTANCE.getCurrentUser().getPhotos();
        // For example, ids [5, 9] give swapped [9, 5], the order expected once the second photo
        // becomes the main one.
        List<Integer> swapped = Arrays.asList(photos.get(1).getId(), photos.get(0).getId());
        viewer(edit, 1).findViewById(R.id.editButton).performClick();
        assertEquals(swapped, photoIdsOnServerWhen(ids -> ids.equals(swapped)));

        // Waits for the viewer to close before opening slot 0, which now holds the former second
        // photo.
        waitFor(() -> shown(edit, VideoMediaFragment.class) == null);
        // The delete button asks for confirmation, and the confirm button of ConfirmDialog2
        // completes the delete.
        tapTo(edit, viewer(edit, 0).findViewById(R.id.deleteButton), ConfirmDialog2.class).findViewById(R.id.btnConfirm).performClick();
        // Continuing the example, deleting 9 leaves [5], which is swapped.subList(1, 2).
        assertEquals(swapped.subList(1, 2), photoIdsOnServerWhen(ids -> ids.size() == 1));
    }

    /** Taps the edit screen's media slot and returns the view of the media viewer it opens. */
    private static View viewer(Activity edit, int slot) throws Exception {
        ((RecyclerView) edit.findViewById(R.id.rv_profile_medias)).getChildAt(slot).performClick();
        // Fails the test if no viewer appears; otherwise the viewer's view is returned.
        waitFor(() -> shown(edit, VideoMediaFragment.class) != null);
        return shown(edit, VideoMediaFragment.class);
    }

    private static List<Integer> photoIdsOnServerWhen(Predicate<List<Integer>> check) throws InterruptedException {
        Function<User, List<Integer>> ids = u -> u.getPhotos().stream().map(UserPhoto::getId).collect(Collectors.toList());
        // The predicate is applied to the id list, and the ids of the server copy that passed are
        // returned; the account is always the second test account.
        return ids.apply(SignedIn.onServerWhen("erik@example.test", "erik-pass", u -> check.test(ids.apply(u))));
    }

    /** Adds a photo from the camera through the edit screen's next empty slot, and waits for the upload's answer. */
    private static void takePhoto(Activity edit, byte[] picture) throws Exception {
        // With count photos, slots 0 to count-1 hold them, so the slot at index count is the next
        // empty one; with one photo, slot 1 is tapped.
        int count = UserManager.INSTANCE.getCurrentUser().getPhotos().size();
        ((RecyclerView) edit.findViewById(R.id.rv_profile_medias)).getChildAt(count).performClick();
        // The edit screen starts the camera for a result, and the intent is taken from the
        // shadow's record of that start.
        Intent cameraIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), cameraIntent.getComponent().getClassName());
        Activity camera = Screens.open(CameraActivity.class, cameraIntent);
        // The edit screen is covered while the camera is in front, as the main screen was when the
        // edit screen opened.
        Screens.cover(edit);
        camera.findViewById(R.id.btnCapture).performClick();
        // Robolectric's camera hands back an empty picture; a real camera writes the picture's bytes.
        Files.write(Paths.get(shadowOf(camera).getResultIntent().getStringExtra("photo_path")), picture);
        // The camera's result is delivered to the edit screen under the same intent it was started
        // with, so it reaches the matching request.
        shadowOf(edit).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Screens.uncover(edit, camera);
        // The upload is done once the current user holds one more photo than before the tap.
        waitFor(() -> UserManager.INSTANCE.getCurrentUser().getPhotos().size() == count + 1);
    }

    /** The device's MediaStore: the rows put in through the content resolver; a row's file is its _data path. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) opens an in-memory database, so the rows last only as long
         * as this provider.
         */
        private final SQLiteDatabase rows = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            // A single table holds every row, with the columns that putImage fills.
            rows.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, _size INTEGER, duration INTEGER,"
                    + " date_modified INTEGER, media_type INTEGER, bucket_id INTEGER, bucket_display_name TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri does not narrow the query: every call reads the files table with the
            // caller's projection, selection and order.
            return rows.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row's id is appended to the uri it was inserted under.
            return ContentUris.withAppendedId(uri, rows.insert("files", null, values));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The row is found by the id at the end of the uri, and the file at its _data path is
            // opened read-only.
            try (Cursor c = query(uri, new String[] {"_data"}, "_id=" + ContentUris.parseId(uri), null, null)) {
                c.moveToFirst();
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any uri.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is deleted; 0 rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Nothing is updated; 0 rows are reported.
            return 0;
        }
    }

    private static void putImage(String album, long bucket, long modified, byte[] bytes) throws Exception {
        // The file is named after the album, so each album gets one file, and a second image for
        // the same album would overwrite it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), album + ".jpg");
        Files.write(file.toPath(), bytes);
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("mime_type", "image/jpeg");
        row.put("_size", bytes.length);
        row.put("duration", 0);
        row.put("date_modified", modified);
        // Media type 1 is MediaStore's image type.
        row.put("media_type", 1);
        row.put("bucket_id", bucket);
        row.put("bucket_display_name", album);
        // The insert goes through the content resolver to MediaStore's files uri, which
        // MediaStoreRows answers once it is registered under MediaStore.AUTHORITY.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
    }

    @Test
    public void theGalleryListsTheMediaStoresAlbumsAndAPickedPhotoIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // The provider is registered before the images are inserted, so the inserts land in its
        // table.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        byte[] screenshot = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 9, 8, 7};
        // Two albums with their own bucket ids and modification times; only the screenshot's bytes
        // are checked after the upload.
        putImage("Camera", 11, 1000, new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1});
        putImage("Screenshots", 22, 2000, screenshot);
        Activity edit = editScreen();
        ((RecyclerView) edit.findViewById(R.id.rv_profile_medias)).getChildAt(1).performClick();
        // Slot 1 is the first empty slot after the account's one photo, and tapping it starts the
        // camera for a result.
        Intent cameraIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity camera = Screens.open(CameraActivity.class, cameraIntent);
        // The camera's gallery button starts the gallery for a result of its own.
        camera.findViewById(R.id.btnGallery).performClick();

        Intent galleryIntent = shadowOf(camera).getNextStartedActivityForResult().intent;
        Activity gallery = Screens.open(GalleryActivity.class, galleryIntent);
        waitFor(() -> Screens.texts(gallery).containsAll(Arrays.asList("Screenshots", "Camera")));
        RecyclerView albums = gallery.findViewById(R.id.recyclerview);
        TextView first = albums.getChildAt(0).findViewById(R.id.album_name);
        // Album order is not assumed: the Screenshots row is index 0 if the first row shows it,
        // otherwise 1.
        albums.getChildAt("Screenshots".contentEquals(first.getText()) ? 0 : 1).performClick();
        RecyclerView grid = gallery.findViewById(R.id.media_grid);
        // The Screenshots album holds one image, so the grid is expected to show one cell.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.iv_media_thumbnail).performClick();
        // Results pass back one step at a time: the gallery's result goes to the camera, and then
        // the camera's result goes to the edit screen.
        shadowOf(camera).receiveResult(galleryIntent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        shadowOf(edit).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        waitFor(() -> UserManager.INSTANCE.getCurrentUser().getPhotos().size() == 2);
        // Photo index 1 is the upload, after the account's existing photo.
        assertArrayEquals(screenshot, read(UserPhoto.getLargeProfileUrlOrEmpty(UserManager.INSTANCE.getCurrentUser().getPhotos().get(1))));
    }

    private static byte[] read(String url) {
        // Opens the URL's stream and reads it to the end.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked, so read can be called inside an assertion.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
