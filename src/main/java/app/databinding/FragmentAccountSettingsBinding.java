/*
 * Binds the account settings screen from an already inflated root. It holds three SwitchCompat
 * toggles, for showing age, enter to send and verified-only, and ten TextView rows for push
 * settings, language, FAQ, terms, privacy, code of conduct, feedback, logout, account deletion and
 * blocked users. The id table maps these to slots 1 to 13, mapBindings returns a fourteen-slot
 * array, and the private constructor casts each slot into its field. There is no inflate method,
 * so the caller inflates the layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import com.mingle.SwedishCupid.R;

public class FragmentAccountSettingsBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The switches take slots 1 to 3 and the text rows take 4 to 13, matching the indexes the
        // private constructor reads.
        sViewsWithIds.put(R.id.switchShowAge, 1);
        sViewsWithIds.put(R.id.switchEnterToSend, 2);
        sViewsWithIds.put(R.id.switchVerifiedOnly, 3);
        sViewsWithIds.put(R.id.tvPushSettings, 4);
        sViewsWithIds.put(R.id.tvLanguage, 5);
        sViewsWithIds.put(R.id.tvFaq, 6);
        sViewsWithIds.put(R.id.tvTerms, 7);
        sViewsWithIds.put(R.id.tvPrivacy, 8);
        sViewsWithIds.put(R.id.tvCodeOfConduct, 9);
        sViewsWithIds.put(R.id.tvFeedback, 10);
        sViewsWithIds.put(R.id.tvLogout, 11);
        sViewsWithIds.put(R.id.tvDeleteAccount, 12);
        sViewsWithIds.put(R.id.tvBlockedUsers, 13);
    }
    public final SwitchCompat switchShowAge;
    public final SwitchCompat switchEnterToSend;
    public final SwitchCompat switchVerifiedOnly;
    public final TextView tvPushSettings;
    public final TextView tvLanguage;
    public final TextView tvFaq;
    public final TextView tvTerms;
    public final TextView tvPrivacy;
    public final TextView tvCodeOfConduct;
    public final TextView tvFeedback;
    public final TextView tvLogout;
    public final TextView tvDeleteAccount;
    public final TextView tvBlockedUsers;

    public FragmentAccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the highest slot, 13, plus one; slot 0 has no id and is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentAccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The three switches are AppCompat SwitchCompat; a platform Switch under these ids would
        // fail the cast, because neither class extends the other.
        this.switchShowAge = (SwitchCompat) bindings[1];
        this.switchEnterToSend = (SwitchCompat) bindings[2];
        this.switchVerifiedOnly = (SwitchCompat) bindings[3];
        this.tvPushSettings = (TextView) bindings[4];
        this.tvLanguage = (TextView) bindings[5];
        this.tvFaq = (TextView) bindings[6];
        this.tvTerms = (TextView) bindings[7];
        this.tvPrivacy = (TextView) bindings[8];
        this.tvCodeOfConduct = (TextView) bindings[9];
        this.tvFeedback = (TextView) bindings[10];
        this.tvLogout = (TextView) bindings[11];
        this.tvDeleteAccount = (TextView) bindings[12];
        this.tvBlockedUsers = (TextView) bindings[13];
    }
}
