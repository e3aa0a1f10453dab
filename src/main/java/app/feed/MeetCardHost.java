/*
 * Report or block options dialog. newInstance stores the feed user in the arguments as a
 * parcelable. A click on Report, Block or Cancel first dismisses the dialog and then calls the
 * matching listener method. The listener is a plain field set by the host.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.FeedUser;

import app.dialog.BaseDialogFragment;

/**
 * The options sheet of a feed user (the "more" button of a card, a profile or a video): report or
 * block. The chosen action goes to the listener; the sheet closes either way.
 */
public class MeetCardHost extends BaseDialogFragment implements View.OnClickListener {

    public interface FeedActionListener {
        void onBlockSelected();

        void onReportSelected();
    }

    private FeedActionListener feedActionListener;

    public static MeetCardHost newInstance(FeedUser user) {
        MeetCardHost fragment = new MeetCardHost();
        Bundle args = new Bundle();
        // The user is only stored here; this class never reads it back.
        args.putParcelable("feed_user", user);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFeedActionListener(FeedActionListener feedActionListener) {
        this.feedActionListener = feedActionListener;
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_feed_actions, container, false);
        view.findViewById(R.id.btnReport).setOnClickListener(this);
        view.findViewById(R.id.btnBlock).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, with state loss allowed, so the dialog closes even with no listener or
        // after state is saved.
        dismissAllowingStateLoss();
        if (feedActionListener == null) {
            return;
        }
        if (v.getId() == R.id.btnReport) {
            feedActionListener.onReportSelected();
        } else if (v.getId() == R.id.btnBlock) {
            feedActionListener.onBlockSelected();
        }
    }
}
