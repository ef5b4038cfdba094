/*
 * Holds three index-aligned static tables for a three-button set: icons, the labels delete, add
 * and edit, and colours. A single instance is created eagerly behind a private constructor.
 */
package ir.evridex.app.utility;

import ir.evridex.app.R;

public class BuilderManager {

  private static int[] icons = {
          R.drawable.g1,
          R.drawable.g1,
          R.drawable.g1

  };

  private static String[] labels = {
          "حذف",
          "اضافه",
          "ویرایش"
  };

  private static String[] altLabels = {
          "حذف",
          "اضافه",
          "ویرایش"
  };

  private static int[] colors = {
          R.color.k,
          R.color.n,
          R.color.i
  };

  private static BuilderManager instance = new BuilderManager();

  private BuilderManager() {
  }



}
