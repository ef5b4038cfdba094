/*
 * Base binding for the select-receiver item. It holds the item's ConstraintLayout container, label
 * TextView and icon ImageView as final fields that the constructor sets once. It has no inflate or
 * bind helpers of its own.
 */
package ir.evridex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectReceiverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  protected ItemSelectReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView label, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.icon = icon;
  }
}
