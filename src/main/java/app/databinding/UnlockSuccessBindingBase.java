/*
 * An abstract base that stores four views which the subclass has already resolved, instead of
 * looking them up itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UnlockSuccessBindingBase extends ViewDataBinding {
  public final Button btnYay;

  public final ImageView imgSuccess;

  public final TextView text;

  public final TextView tvUnlockMessage;

  protected UnlockSuccessBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnYay, ImageView imgSuccess, TextView text, TextView tvUnlockMessage) {
    // _localFieldCount goes to ViewDataBinding, which uses it for the number of observed fields.
    // The view arguments are stored as given, null or not.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYay = btnYay;
    this.imgSuccess = imgSuccess;
    this.text = text;
    this.tvUnlockMessage = tvUnlockMessage;
  }
}
