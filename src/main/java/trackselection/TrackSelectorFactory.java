package trackselection;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * The players' track selector: ExoPlayer's default one with adaptive selection. Without a context
 * (audio only) it uses the parameters that need no display information.
 */
public class TrackSelectorFactory extends DefaultTrackSelector {

    public TrackSelectorFactory() {
        super(TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT, new AdaptiveTrackSelection.Factory());
    }

    public TrackSelectorFactory(Context context) {
        super(context);
    }
}
