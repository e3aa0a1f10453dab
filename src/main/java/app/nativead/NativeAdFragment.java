package app.nativead;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.appodeal.ads.NativeAd;
import com.mingle.SwedishCupid.R;

/**
 * A full page of the video feed that holds a native ad. Without an ad (none loaded) the page is
 * empty. The ad object is not parcelable, so it lives in the fragment instance.
 */
public class NativeAdFragment extends Fragment {

    @Nullable
    private NativeAd nativeAd;

    public static NativeAdFragment getInstance(@Nullable NativeAd nativeAd) {
        NativeAdFragment fragment = new NativeAdFragment();
        fragment.nativeAd = nativeAd;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (nativeAd == null) {
            return new FrameLayout(inflater.getContext());
        }
        return inflater.inflate(R.layout.layout_native_ad_profile_full, container, false);
    }
}
