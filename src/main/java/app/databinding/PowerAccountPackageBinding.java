/*
 * Exposes the card, both icons, the content container and the text views of the power account
 * package layout as final fields. It also inflates that layout into a binding whose concrete class
 * the data binding library picks at runtime. Callers normally use the three-argument inflate,
 * which supplies the default component and forwards to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mingle.SwedishCupid.R;

public abstract class PowerAccountPackageBinding extends ViewDataBinding {
  public final CardView card;

  public final AppCompatImageView iconStart;

  public final AppCompatImageView iconEnd;

  public final LinearLayout contentContainer;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  public final AppCompatTextView subtitleText;

  public final TextView descriptionText;

  public final AppCompatTextView actionText;

  public final TextView detailText;

  public final AppCompatTextView footerText;

  /**
   * Each view arrives already resolved from the subclass. Nothing here checks for null, so a field
   * holds null whenever the subclass passes null.
   */
  protected PowerAccountPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView iconStart, AppCompatImageView iconEnd,
      LinearLayout contentContainer, AppCompatTextView titleText, AppCompatTextView valueText,
      AppCompatTextView subtitleText, TextView descriptionText, AppCompatTextView actionText,
      TextView detailText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @NonNull
  public static PowerAccountPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set on DataBindingUtil, and it can be
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PowerAccountPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. The cast throws
    // ClassCastException if the layout maps to a binding outside this hierarchy.
    return (PowerAccountPackageBinding) inflateInternal(inflater, R.layout.layout_power_account_package, root, attachToRoot, component);
  }
}
