/*
 * Binds an already-inflated view tree to its banner ad child: it looks the child up by id once and
 * fails fast, naming the resource, when the child is absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.appodeal.ads.BannerView;
import com.mingle.SwedishCupid.R;

import androidx.viewbinding.ViewBindings;

public final class AdBannerFragmentBinding {
  private final View rootView;

  public final BannerView adView;

  private AdBannerFragmentBinding(View rootView, BannerView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @NonNull
  public static AdBannerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit, so the error message below is
    // built only on the failure path.
    missingId: {
      BannerView adView = (BannerView) ViewBindings.findChildViewById(rootView, R.id.adViewInFragment);
      if (adView == null) {
        id = R.id.adViewInFragment;
        break missingId;
      }

      return new AdBannerFragmentBinding(rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
