/*
 * Holds the button, container and label of a bound row layout as final fields, which a subclass
 * fills once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {
  public final Button button;

  public final RelativeLayout container;

  public final TextView label;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its slots for observed
   * fields.
   */
  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RelativeLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.label = label;
  }
}
