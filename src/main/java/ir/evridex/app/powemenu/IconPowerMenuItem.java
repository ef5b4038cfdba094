/*
 * Pairs a drawable icon with a title; both are set once in the constructor and have getters but no
 * setters.
 */
package ir.evridex.app.powemenu;

import android.graphics.drawable.Drawable;

public class IconPowerMenuItem {

  private Drawable icon;
  private String title;

  public IconPowerMenuItem(Drawable icon, String title) {
    this.icon = icon;
    this.title = title;
  }

  public Drawable getIcon() {
    return icon;
  }

  public String getTitle() {
    return title;
  }
}
