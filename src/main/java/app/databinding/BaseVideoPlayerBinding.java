/*
 * Abstract holder of three typed views: a CustomExoPlayerView, a text view and an image view. A
 * subclass passes them to the protected constructor, which stores them once ViewDataBinding is set
 * up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mingle.twine.views.scalableview.CustomExoPlayerView;

public abstract class BaseVideoPlayerBinding extends ViewDataBinding {
    public final CustomExoPlayerView surfaceContainer;
    public final TextView tvDownloadingProgress;
    public final ImageView videoThumbnail;

    /**
     * All three parameter types differ, so an argument out of order is a compile error.
     */
    protected BaseVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomExoPlayerView surfaceContainer,
            TextView tvDownloadingProgress,
            ImageView videoThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surfaceContainer = surfaceContainer;
        this.tvDownloadingProgress = tvDownloadingProgress;
        this.videoThumbnail = videoThumbnail;
    }
}
