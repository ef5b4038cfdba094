/*
 * Declares a row layout's three views as final fields that a subclass supplies through the
 * constructor: a ConstraintLayout container, a TextView label, and an ImageView passed as
 * imageView and kept in icon.
 */
package ir.evridex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectUserCheckBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  protected ItemSelectUserCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView label, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;

    this.label = label;

    this.icon = imageView;

  }
}
