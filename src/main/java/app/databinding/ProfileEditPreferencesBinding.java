/*
 * Holds typed references to the views of a preference-editing layout: a toolbar area with close
 * and done controls, a scroll container, and six pairs of a heading text with a RecyclerView list.
 * The public constructor walks the root view once through mapBindings, which uses the static id
 * table to place each found view into a numbered slot. The private constructor then casts each
 * slot into its final field. The static inflate helper inflates the layout and hands the resulting
 * view to that constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.mingle.SwedishCupid.R;

public class ProfileEditPreferencesBinding extends ViewsBinding {
    /**
     * Maps each layout view id to its slot in the array returned by mapBindings. The slots run
     * from 1 to 16 and slot 0 is never read, so the array size passed below must stay one more
     * than the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.abl_toolbar, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_done, 3);
        sViewsWithIds.put(R.id.nsv_container, 4);
        sViewsWithIds.put(R.id.title_drinks, 5);
        sViewsWithIds.put(R.id.rv_drinks, 6);
        sViewsWithIds.put(R.id.title_smokes, 7);
        sViewsWithIds.put(R.id.rv_smokes, 8);
        sViewsWithIds.put(R.id.title_favorite_pets, 9);
        sViewsWithIds.put(R.id.rv_favorite_pets, 10);
        sViewsWithIds.put(R.id.title_exercise, 11);
        sViewsWithIds.put(R.id.rv_exercise, 12);
        sViewsWithIds.put(R.id.title_dietary_preferences, 13);
        sViewsWithIds.put(R.id.rv_dietary_preferences, 14);
        sViewsWithIds.put(R.id.title_sleeping_habits, 15);
        sViewsWithIds.put(R.id.rv_sleeping_habits, 16);
    }
    public final AppBarLayout ablToolbar;
    public final ImageView btnClose;
    public final TextView btnDone;
    public final NestedScrollView nsvContainer;
    public final TextView titleDrinks;
    public final RecyclerView rvDrinks;
    public final TextView titleSmokes;
    public final RecyclerView rvSmokes;
    public final TextView titleFavoritePets;
    public final RecyclerView rvFavoritePets;
    public final TextView titleExercise;
    public final RecyclerView rvExercise;
    public final TextView titleDietaryPreferences;
    public final RecyclerView rvDietaryPreferences;
    public final TextView titleSleepingHabits;
    public final RecyclerView rvSleepingHabits;

    public ProfileEditPreferencesBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size: 16 mapped slots plus the unused slot 0. If no view under root has
        // a given id, its slot stays null, so the matching field is null and nothing fails here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view type the layout uses for that id, or construction throws
     * ClassCastException. Adding a view means adding an id entry, a field and a cast, and raising
     * the array size, all together.
     */
    private ProfileEditPreferencesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ablToolbar = (AppBarLayout) bindings[1];
        this.btnClose = (ImageView) bindings[2];
        this.btnDone = (TextView) bindings[3];
        this.nsvContainer = (NestedScrollView) bindings[4];
        this.titleDrinks = (TextView) bindings[5];
        this.rvDrinks = (RecyclerView) bindings[6];
        this.titleSmokes = (TextView) bindings[7];
        this.rvSmokes = (RecyclerView) bindings[8];
        this.titleFavoritePets = (TextView) bindings[9];
        this.rvFavoritePets = (RecyclerView) bindings[10];
        this.titleExercise = (TextView) bindings[11];
        this.rvExercise = (RecyclerView) bindings[12];
        this.titleDietaryPreferences = (TextView) bindings[13];
        this.rvDietaryPreferences = (RecyclerView) bindings[14];
        this.titleSleepingHabits = (TextView) bindings[15];
        this.rvSleepingHabits = (RecyclerView) bindings[16];
    }

    public static ProfileEditPreferencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes a null binding component. When attachToParent is true and parent is non-null,
        // LayoutInflater returns parent itself, so the view search then starts from parent.
        return new ProfileEditPreferencesBinding(null, inflater.inflate(R.layout.profile_edit_preferences, parent, attachToParent));
    }
}
