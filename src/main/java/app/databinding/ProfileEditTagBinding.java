/*
 * Holds the views of the tag editing screen as final fields: back and save controls, a title, a
 * search field with its icon and clear control, and the tag list. It inflates
 * fragment_profile_edit_tag into a binding of the matching concrete class. Both inflate overloads
 * share one path, and the short one fills in the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public abstract class ProfileEditTagBinding extends ViewDataBinding {
  public final AppCompatImageView backButton;

  public final AppCompatTextView titleText;

  public final AppCompatButton saveButton;

  public final AppCompatImageView searchIcon;

  public final AppCompatEditText searchEditText;

  public final AppCompatImageView clearSearchButton;

  public final RecyclerView tagsRecyclerView;

  /**
   * Each view is assigned once here into a final field, so no view can be replaced after the
   * binding is built.
   */
  protected ProfileEditTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatTextView titleText, AppCompatButton saveButton,
      AppCompatImageView searchIcon, AppCompatEditText searchEditText,
      AppCompatImageView clearSearchButton, RecyclerView tagsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.searchIcon = searchIcon;
    this.searchEditText = searchEditText;
    this.clearSearchButton = clearSearchButton;
    this.tagsRecyclerView = tagsRecyclerView;
  }

  @NonNull
  public static ProfileEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil.getDefaultComponent() makes this call equivalent to the
    // four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding's root is the inflated tree. When attachToRoot is true, that tree is also added
    // to root, and a wrong layout-to-class mapping makes the cast throw ClassCastException.
    return (ProfileEditTagBinding) inflateInternal(inflater, R.layout.fragment_profile_edit_tag, root, attachToRoot, component);
  }
}
