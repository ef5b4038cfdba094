/*
 * Builds the circular buttons of a cheque reminder's boom menu and routes their clicks. Parallel
 * static tables hold the icon, label, colour and archive message for positions 0 to 5: passed,
 * bounced, spent, refunded, edit and delete. buildButton reads position i from these tables. A
 * click is mapped through the index fields to a status-change, edit or delete call on the activity
 * field, which must be set before any button is clicked.
 */
package ir.evridex.app.utility;

import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.TextInsideCircleButton;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.activity.ReminderShowActivity;
import ir.evridex.app.model.ReminderCheckModel;

public class CheckReminderMenuBuilder {

  public BaseReminderActivity activity;
  /**
   * Menu positions the click listener compares against; they follow the order of the tables below.
   */
  int passIndex = 0;
  int returnIndex = 1;
  int outIndex = 2;
  int refundIndex = 3;
  int editIndex = 4;
  int deleteIndex = 5;

  private static int[] icons = {
          R.drawable.m2,
          R.drawable.h2,
          R.drawable.k2,
          R.drawable.l2,
          R.drawable.j2,
          R.drawable.i2
  };

  private static String[] labels = {
          "پاس شد",
          "برگشت خورد",
          "خرج شد",
          "مسترد شد",
          "ویرایش",
          "حذف"
  };

  private static String[] messages = {
          "چک پاس شده است. چک بایگانی شود",
          "چک برگشت خورده است. چک بایگانی شود",
          "چک را به فرد دیگری داده ام.چک بایگانی شود",
          "چک به صاحب حساب مسترد کردم. چک بایگانی شود.",
          "تغییر بعضی از مشخصات چک",
          "چک برای همیشه حذف شود"
  };

  private static int[] colors = {
          R.color.y,
          R.color.t,
          R.color.w,
          R.color.x,
          R.color.v,
          R.color.u
  };


  /**
   * i must be within 0 to 5 or the table lookups throw. The action is chosen from the index the
   * menu reports, not from i, so a label and its action line up only when the button built for i
   * sits at position i. Example: index 3 leads to STATUS_MOSTARAD.
   */
  public BoomButtonBuilder buildButton(final ReminderCheckModel reminder, final int i, final ReminderShowActivity activity) {
    BoomButtonBuilder builder = new TextInsideCircleButton.Builder()
            .normalImageRes(icons[i])
            .normalText(labels[i])
            .textSize(11)
            .normalColorRes(colors[i])
            .listener(new OnBMClickListener() {
              @Override
              public void onBoomButtonClick(int index) {
                // The parameter named activity shadows the field. The field is therefore reached
                // as CheckReminderMenuBuilder.this.activity, and the ReminderShowActivity
                // parameter is passed through to it.
                if (index == passIndex)
                  CheckReminderMenuBuilder.this.activity.showStatusChangeDialog(reminder, ReminderCheckModel.STATUS_PASS, activity);
                if (index == returnIndex) {
                  CheckReminderMenuBuilder.this.activity.showStatusChangeDialog(reminder, ReminderCheckModel.STATUS_BARGASHTI, activity);
                }
                if (index == outIndex)
                  CheckReminderMenuBuilder.this.activity.showStatusChangeDialog(reminder, ReminderCheckModel.STATUS_KHARJ, activity);
                if (index == refundIndex)
                  CheckReminderMenuBuilder.this.activity.showStatusChangeDialog(reminder, ReminderCheckModel.STATUS_MOSTARAD, activity);

                if (index == deleteIndex)
                  CheckReminderMenuBuilder.this.activity.showDeleteDialog(reminder, false, activity);
                if (index == editIndex)
                  CheckReminderMenuBuilder.this.activity.editReminder(reminder, activity);
              }
            });

    return builder;
  }

}
