/*
 * Gives the profile screen typed access to 25 views, from the avatar and name header through
 * coins, verification and feed switches down to the version labels. The public constructor walks
 * the root once with the id table, filling a 26-slot array, and the private constructor casts each
 * slot into its final field in table order. Unlike most siblings here, inflate goes through
 * DataBindingUtil instead of calling the constructor itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMeBinding extends ViewsBinding {
    /**
     * Each id maps to a slot from 1 to 25 and slot 0 is left unused, which is why the size passed
     * to mapBindings is 26. Adding a view means a new id entry, a field, a cast in the private
     * constructor and a larger size, all using the same slot number.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutProfileHeader, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.imgVerified, 4);
        sViewsWithIds.put(R.id.tvAge, 5);
        sViewsWithIds.put(R.id.tvLocation, 6);
        sViewsWithIds.put(R.id.btnEditProfile, 7);
        sViewsWithIds.put(R.id.tvMembershipStatus, 8);
        sViewsWithIds.put(R.id.tvSaleEvent, 9);
        sViewsWithIds.put(R.id.tvProfileCompletion, 10);
        sViewsWithIds.put(R.id.progressProfileCompletion, 11);
        sViewsWithIds.put(R.id.btnGetCoins, 12);
        sViewsWithIds.put(R.id.tvGetCoinsBadge, 13);
        sViewsWithIds.put(R.id.tvDiscountReward, 14);
        sViewsWithIds.put(R.id.btnPowerAccount, 15);
        sViewsWithIds.put(R.id.btnPeopleILiked, 16);
        sViewsWithIds.put(R.id.btnVerifyPhoto, 17);
        sViewsWithIds.put(R.id.tvVerifyPhotoStatus, 18);
        sViewsWithIds.put(R.id.layoutVerifiedOnly, 19);
        sViewsWithIds.put(R.id.switchVerifiedOnly, 20);
        sViewsWithIds.put(R.id.tvVerifiedOnlyDescription, 21);
        sViewsWithIds.put(R.id.switchShowInFeed, 22);
        sViewsWithIds.put(R.id.btnAccountSettings, 23);
        sViewsWithIds.put(R.id.tvVersionName, 24);
        sViewsWithIds.put(R.id.tvVersionCode, 25);
    }
    public final LinearLayout layoutProfileHeader;
    public final CircleImageView imgAvatar;
    public final TextView tvName;
    public final ImageView imgVerified;
    public final TextView tvAge;
    public final TextView tvLocation;
    public final Button btnEditProfile;
    public final TextView tvMembershipStatus;
    public final TextView tvSaleEvent;
    public final TextView tvProfileCompletion;
    public final ProgressBar progressProfileCompletion;
    public final Button btnGetCoins;
    public final TextView tvGetCoinsBadge;
    public final TextView tvDiscountReward;
    public final Button btnPowerAccount;
    public final Button btnPeopleILiked;
    /**
     * Though named like a button, this entry is typed LinearLayout, so the layout's view with this
     * id must be a LinearLayout or subclass or the cast throws.
     */
    public final LinearLayout btnVerifyPhoto;
    public final TextView tvVerifyPhotoStatus;
    public final LinearLayout layoutVerifiedOnly;
    public final SwitchCompat switchVerifiedOnly;
    public final TextView tvVerifiedOnlyDescription;
    public final SwitchCompat switchShowInFeed;
    public final Button btnAccountSettings;
    public final TextView tvVersionName;
    public final TextView tvVersionCode;

    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        // If an id in the table is absent from the inflated tree its slot stays null, so the
        // matching field is null rather than the constructor failing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    /**
     * Casts must match the view classes in the layout; a mismatch throws ClassCastException during
     * construction, before any field can be used.
     */
    private FragmentMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.layoutProfileHeader = (LinearLayout) bindings[1];
        this.imgAvatar = (CircleImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.imgVerified = (ImageView) bindings[4];
        this.tvAge = (TextView) bindings[5];
        this.tvLocation = (TextView) bindings[6];
        this.btnEditProfile = (Button) bindings[7];
        this.tvMembershipStatus = (TextView) bindings[8];
        this.tvSaleEvent = (TextView) bindings[9];
        this.tvProfileCompletion = (TextView) bindings[10];
        this.progressProfileCompletion = (ProgressBar) bindings[11];
        this.btnGetCoins = (Button) bindings[12];
        this.tvGetCoinsBadge = (TextView) bindings[13];
        this.tvDiscountReward = (TextView) bindings[14];
        this.btnPowerAccount = (Button) bindings[15];
        this.btnPeopleILiked = (Button) bindings[16];
        this.btnVerifyPhoto = (LinearLayout) bindings[17];
        this.tvVerifyPhotoStatus = (TextView) bindings[18];
        this.layoutVerifiedOnly = (LinearLayout) bindings[19];
        this.switchVerifiedOnly = (SwitchCompat) bindings[20];
        this.tvVerifiedOnlyDescription = (TextView) bindings[21];
        this.switchShowInFeed = (SwitchCompat) bindings[22];
        this.btnAccountSettings = (Button) bindings[23];
        this.tvVersionName = (TextView) bindings[24];
        this.tvVersionCode = (TextView) bindings[25];
    }

    /**
     * DataBindingUtil.inflate looks up the binding class for this layout in the app's data binding
     * mapper and returns it as a generic result, so this return depends on that mapper producing a
     * FragmentMeBinding.
     */
    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_me, parent, attachToParent);
    }
}
