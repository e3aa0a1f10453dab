/*
 * A one-button notice that shows a coin amount. newInstance stores the amount in the arguments,
 * and onCreateDialogView formats it into the bonus text and wires OK to dismiss.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mingle.SwedishCupid.R;

/**
 * Tells the user the coins of today's login bonus (the server has already credited them).
 */
public class DailyBonusDialog extends BaseDialogFragment {

    private static final String ARG_BONUS = "daily_bonus";

    public static DailyBonusDialog newInstance(int bonus) {
        DailyBonusDialog fragment = new DailyBonusDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_BONUS, bonus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_bonus, container, false);
        // Missing arguments show 0 coins rather than failing.
        int bonus = getArguments() != null ? getArguments().getInt(ARG_BONUS) : 0;
        ((TextView) view.findViewById(R.id.tvBonus)).setText(getString(R.string.dialog_login_bonus_coins, bonus));
        // OK only closes the dialog, so any follow-up has to come from the dismiss handling of
        // BaseDialogFragment.
        view.findViewById(R.id.btnOk).setOnClickListener(v -> dismiss());
        return view;
    }
}
