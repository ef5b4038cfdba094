/*
 * Shows the details of one cheque reminder in a bottom sheet and passes the user's actions back to
 * the hosting reminder activity. openSheet creates the sheet and gives it three things: the cheque
 * model, the BaseReminderActivity that performs edit, delete, status change and dialing, and a
 * ReminderShowActivity (possibly null) that is only forwarded to those calls. onCreateView fills
 * each text view from the model, showing "  -  " for a null or empty value. It looks up the bank
 * name and logo in the bank list and wires the action buttons. Any exception during setup is
 * reported through ErrorReporter and dismisses the sheet, but the inflated view is still returned.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.activity.ReminderShowActivity;
import ir.evridex.app.model.BankModel;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.banks_name_logo;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.utility.myApp;

import java.util.Objects;

public class CheckReminderBottomSheet extends BaseBottomSheet {
    /**
     * Set only by openSheet and read in onCreateView; a sheet created without them hits a
     * NullPointerException there, which the outer catch reports before dismissing.
     */
    ReminderCheckModel reminderCheck;
    BaseReminderActivity reminderActivity;
    /**
     * Never used directly here; it is only passed on to the activity callbacks and to the status
     * sheet.
     */
    ReminderShowActivity reminderShowActivity = null;

    /**
     * The first parameter is the host activity whose fragment manager shows the sheet. The fields
     * are assigned after show(); this still works because show commits its fragment transaction
     * asynchronously, so onCreateView runs later and sees them.
     */
    public static void openSheet(AppCompatActivity supportFragmentManager, BaseReminderActivity activity, ReminderCheckModel alertCheck, ReminderShowActivity remindCheckActivity) {
        CheckReminderBottomSheet alertBottomSheet = new CheckReminderBottomSheet();
        alertBottomSheet.show(supportFragmentManager.getSupportFragmentManager(), "alert bottom sheet");
        alertBottomSheet.reminderCheck = alertCheck;
        alertBottomSheet.reminderActivity = activity;
        alertBottomSheet.reminderShowActivity = remindCheckActivity;
    }

    /**
     * Sets the amount label to Rial when isRialCurrency reports the Rial setting for the host
     * activity, and to Toman otherwise.
     */
    private void setAmountLabel(TextView tv_amountLabel) {
        boolean isRial = convertTomanToRial.isRialCurrency(getActivity());
        if (isRial) {
            tv_amountLabel.setText("مبلغ (ریال) :");
        } else {
            tv_amountLabel.setText("مبلغ (تومان) :");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.o1, container, false);

        try {
            // requireNonNull turns a missing dialog into an exception at once, so the outer catch
            // reports it and dismisses.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            TextView cl_delete = view.findViewById(R.id.J5);
            TextView cl_edit = view.findViewById(R.id.L5);
            TextView cl_call = view.findViewById(R.id.G5);
            TextView cl_status = view.findViewById(R.id.N5);
            TextView btn_setting = view.findViewById(R.id.O6);
            TextView tv_constType = view.findViewById(R.id.di);
            TextView tv_accName = view.findViewById(R.id.qd);
            TextView tv_type = view.findViewById(R.id.Rc);
            TextView tv_bankName = view.findViewById(R.id.Qj);
            TextView tv_date = view.findViewById(R.id.Ak);
            TextView tv_price = view.findViewById(R.id.ok);
            TextView tv_amountLabel = view.findViewById(R.id.qk);
            TextView tv_description = view.findViewById(R.id.Zj);
            TextView tv_remindingDate = view.findViewById(R.id.tk);
            TextView tv_phone = view.findViewById(R.id.xk);
            TextView tv_serial = view.findViewById(R.id.vk);
            ImageView img_bank = view.findViewById(R.id.ya);
            ConstraintLayout cl_comment = view.findViewById(R.id.jc);
            TextView tv_comment_desc = view.findViewById(R.id.Yj);
            banks_name_logo banks_name_logo = new banks_name_logo();
            setAmountLabel(tv_amountLabel);

            // The bank lookup has its own try, so a bad bank value only blanks the bank name
            // instead of aborting the sheet. For example, a non-numeric getBank() makes
            // Integer.valueOf throw, and the name shows "  -  ". With no matching id, the name and
            // logo keep their layout defaults. The loop does not stop at a match, so if ids
            // repeat, the last match wins.
            try {
                for (BankModel bankModel :
                        (java.util.List<BankModel>) banks_name_logo.getBanks()) {
                    if (bankModel.getBankId() == Integer.valueOf(reminderCheck.getBank())) {
                        tv_bankName.setText(bankModel.getName());
                        img_bank.setImageResource(bankModel.getBank_drawable());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                tv_bankName.setText("  -  ");
            }
            // Each optional field below follows one pattern: a null or zero-length string shows "
            // -  ", and anything else shows the formatted value.
            if (reminderCheck.getReachDate() != null) {
                if (reminderCheck.getReachDate().length() != 0) {
                    tv_date.setText(myApp.calendarTool.convertDate(reminderCheck.getReachDate(), true, false));
                } else {
                    tv_date.setText("  -  ");
                }
            } else {
                tv_date.setText("  -  ");
            }
            if (reminderCheck.getPrice() != null) {
                if (reminderCheck.getPrice().length() != 0) {
                    // The stored price is first converted for the chosen currency by convertPrice,
                    // then passed through NumberCama.addCommas for display.
                    tv_price.setText(NumberCama.addCommas(convertTomanToRial.convertPrice(getActivity(), reminderCheck.getPrice())));
                } else {
                    tv_price.setText("  -  ");
                }
            } else {
                tv_price.setText("  -  ");
            }
            // Mode 1 is shown as a paid cheque, with a "payable to" owner prefix. Every other mode
            // is shown as a received cheque, with a "from" prefix. Each case sets its own colour
            // on tv_type.
            if (reminderCheck.getMode() == 1) {
                // The owner name has no null check, so a null name is appended as the literal text
                // "null".
                tv_accName.setText("در وجه :" + reminderCheck.getOwnderName());
                tv_constType.setText("چک پرداختی");
                tv_type.setTextColor(getActivity().getResources().getColor(R.color.l));
            } else {
                tv_accName.setText("از طرف :" + reminderCheck.getOwnderName());
                tv_constType.setText("چک دریافتی");
                tv_type.setTextColor(getActivity().getResources().getColor(R.color.j));
            }


            if (reminderCheck.getDescription() != null) {
                if (reminderCheck.getDescription().length() != 0) {
                    tv_description.setText(reminderCheck.getDescription());
                } else {
                    tv_description.setText("  -  ");
                }
            } else {
                tv_description.setText("  -  ");
            }

            if (reminderCheck.getRemindingDate_persian() != null) {
                if (reminderCheck.getRemindingDate_persian().length() != 0) {
                    // The reminding date uses formatPersianDate on the Persian-calendar string,
                    // while the reach date above goes through convertDate.
                    tv_remindingDate.setText(myApp.calendarTool.formatPersianDate(reminderCheck.getRemindingDate_persian(), false));
                } else {
                    tv_remindingDate.setText("  -  ");
                }
            } else {
                tv_remindingDate.setText("  -  ");
            }
            if (reminderCheck.getTelphone() != null) {
                if (reminderCheck.getTelphone().length() != 0) {
                    tv_phone.setText(reminderCheck.getTelphone());
                } else {
                    tv_phone.setText("  -  ");
                }
            } else {
                tv_phone.setText("  -  ");
            }

            if (reminderCheck.getTelphone() != null) {
                if (reminderCheck.getTelphone().length() != 0) {
                    tv_phone.setText(reminderCheck.getTelphone());
                } else {
                    tv_phone.setText("  -  ");
                }
            } else {
                tv_phone.setText("  -  ");
            }

            if (reminderCheck.getSerial() != null) {
                if (reminderCheck.getSerial().length() != 0) {
                    tv_serial.setText(reminderCheck.getSerial());
                } else {
                    tv_serial.setText("  -  ");
                }
            } else {
                tv_serial.setText("  -  ");
            }
            // Unlike the other fields, a missing comment hides the whole comment block instead of
            // showing a dash.
            if (reminderCheck.getComment() != null) {
                if (reminderCheck.getComment().length() != 0) {
                    tv_comment_desc.setText(reminderCheck.getComment());
                } else {
                    cl_comment.setVisibility(View.GONE);
                }
            } else {
                cl_comment.setVisibility(View.GONE);
            }
            cl_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model and the optional ReminderShowActivity are handed to the activity
                    // before this sheet is dismissed.
                    reminderActivity.editReminder(reminderCheck, reminderShowActivity);
                    dismiss();
                }
            });
            cl_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status sheet receives this sheet's dialog so that choosing a status can
                    // close both. This sheet stays open until then.
                    CheckStatusReminderBottomSheet.openStatusSheet(reminderActivity, getDialog(), reminderCheck, reminderShowActivity);
                }
            });
            cl_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed first, and the activity then shows its delete
                    // confirmation for this cheque.
                    dismiss();
                    reminderActivity.showDeleteDialog(reminderCheck, false, reminderShowActivity);
                }
            });

            cl_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials only a non-empty number; otherwise a toast says no phone is available.
                    // The sheet is dismissed in both cases.
                    if (reminderCheck.getTelphone() != null) {
                        if (reminderCheck.getTelphone().length() != 0) {
                            reminderActivity.dialPhone(reminderCheck.getTelphone());
                        } else {
                            Toast.makeText(reminderActivity, "تلفن موجود نمی باشد", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(reminderActivity, "تلفن موجود نمی باشد", Toast.LENGTH_SHORT).show();
                    }
                    dismiss();
                }
            });
            // Analytics errors are caught here and logged at info level instead of going to the
            // outer handler, which would report them and dismiss the sheet.
            try {
                FirebaseAnalytic.sendEvent("Dialog_Details_Adapter", getActivity());
            } catch (Exception e) {
                Log.i("ErrorShowDialog", e.getMessage());
                Log.i("ErrorShowDialog", e.toString());
            }
            btn_setting.setOnClickListener(v -> dismiss());
        } catch (Exception e) {
            // Any setup failure is reported with this class's name, and the sheet is closed. The
            // view is still returned so the fragment can finish its lifecycle.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return view;
    }

}
