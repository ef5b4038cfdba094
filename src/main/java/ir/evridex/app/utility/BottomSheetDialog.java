/*
 * Shows one of several bottom-sheet layouts, chosen by the mode string given to the constructor,
 * and wires each layout's views to actions. Two modes present the same five sort options. Both
 * read the current choice from the shared "filter" preference and highlight it. On a click they
 * close the sheet, store the new key and pass it either to the archive screen's fragments or to
 * the reminder screen. Other modes list phone models or Android versions from the static lists in
 * JsonDefult, offer link actions for a page URL, or show certificate details. Each builder stores
 * its root in the view field, which onCreateView returns.
 */
package ir.evridex.app.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.evridex.app.R;
import ir.evridex.app.activity.ReminderActivity;
import ir.evridex.app.activity.ReminderArchiveActivity;
import ir.evridex.app.adapter.BottomSheetAdapter.ModelMobileAdapter;
import ir.evridex.app.adapter.BottomSheetAdapter.VersionAndroidAdapter;
import ir.evridex.app.model.Model_EducationError.Version_Android;
import ir.evridex.app.webViewExternalLink.HandlerToolbar.ToolBarViewer;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class BottomSheetDialog extends BottomSheetDialogFragment {
  /**
   * data holds a value that depends on the mode: in ModelAndroid mode it is matched against each
   * version's parent, and in MenuSadPlus mode it is the page URL.
   */
  String mode, data, extra;
  /**
   * The context passed in, used for preference reads and writes, layout managers and adapters.
   */
  Context context;
  /**
   * Root of the inflated sheet; it stays null when mode matches none of the branches, and
   * onCreateView then returns null.
   */
  View view;

  /**
   * The fields are set only here; mode must not be null, because onCreateView calls equals on it.
   */
  public BottomSheetDialog(String mode, Context context, String data, String extra) {
    this.mode = mode;
    this.context = context;
    this.data = data;
    this.extra = extra;
  }


  // The sheet content is chosen by the mode passed to the constructor
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Each branch fills view as a side effect, so a mode outside these six leaves view null.
    if (mode.equals("filter"))
      buildFilterSheet(inflater, container);
    else if (mode.equals("filter1"))
      buildReminderFilterSheet(inflater, container);
    else if (mode.equals("ModelMobile"))
      buildModelMobileSheet(inflater, container);
    else if (mode.equals("ModelAndroid"))
      buildVersionAndroidSheet(inflater, container);
    else if (mode.equals("MenuSadPlus"))
      buildMenuSheet(inflater, container);
    else if (mode.equals("sslSadPlus"))
      buildSslSheet(inflater, container);

    return view;
  }


  private void buildFilterSheet(LayoutInflater inflater, ViewGroup container) {
    view = inflater.inflate(R.layout.O1, container, false);
    // getDialog() is already available here because a DialogFragment creates its dialog before
    // onCreateView; the window background is replaced with drawable d.
    BottomSheetDialog.this.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.d);
    TextView asc = (TextView) view.findViewById(R.id.ai);
    TextView desc = (TextView) view.findViewById(R.id.bi);
    TextView priceAsc = (TextView) view.findViewById(R.id.Ke);
    TextView priceDesc = (TextView) view.findViewById(R.id.Le);
    TextView filterBank = (TextView) view.findViewById(R.id.I4);

    // Highlights the option saved last. The same key is shared with buildReminderFilterSheet, so a
    // choice made in one sheet shows as selected in the other.
    String currentFilter = SharedPreferencesUtil.getString(context, "filter");
    updateFilterSelection(asc, desc, priceAsc, priceDesc, filterBank, currentFilter);


    // Each option follows the same order: close the sheet, save the key, then ask
    // ReminderArchiveActivity to re-filter its fragments with that key. The saved string and the
    // passed string must stay equal.
    asc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        SharedPreferencesUtil.putString(BottomSheetDialog.this.context, "filter", "ASC");
        ReminderArchiveActivity.applyFilterToFragments("ASC");
      }
    });

    desc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        SharedPreferencesUtil.putString(BottomSheetDialog.this.context, "filter", "DESC");
        ReminderArchiveActivity.applyFilterToFragments("DESC");
      }
    });
    priceAsc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        SharedPreferencesUtil.putString(BottomSheetDialog.this.context, "filter", "PRICE_ASC");
        ReminderArchiveActivity.applyFilterToFragments("PRICE_ASC");
      }
    });

    priceDesc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        SharedPreferencesUtil.putString(BottomSheetDialog.this.context, "filter", "PRICE_DESC");
        ReminderArchiveActivity.applyFilterToFragments("PRICE_DESC");
      }
    });

    filterBank.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        SharedPreferencesUtil.putString(BottomSheetDialog.this.context, "filter", "BANK");
        ReminderArchiveActivity.applyFilterToFragments("BANK");
      }
    });
  }

  /**
   * Uses the same layout and options as buildFilterSheet, but a choice goes to
   * ReminderActivity.refreshChecks together with the context instead of to the archive fragments.
   */
  private void buildReminderFilterSheet(LayoutInflater inflater, ViewGroup container) {
    view = inflater.inflate(R.layout.O1, container, false);
    BottomSheetDialog.this.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.d);
    TextView asc = (TextView) view.findViewById(R.id.ai);
    TextView desc = (TextView) view.findViewById(R.id.bi);
    TextView priceAsc = (TextView) view.findViewById(R.id.Ke);
    TextView priceDesc = (TextView) view.findViewById(R.id.Le);
    TextView filterBank = (TextView) view.findViewById(R.id.I4);

    String currentFilter = SharedPreferencesUtil.getString(context, "filter");
    updateFilterSelection(asc, desc, priceAsc, priceDesc, filterBank, currentFilter);


    asc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        SharedPreferencesUtil.putString(BottomSheetDialog.this.context, "filter", "ASC");
        ReminderActivity.refreshChecks(BottomSheetDialog.this.context, "ASC");
      }
    });

    desc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        SharedPreferencesUtil.putString(BottomSheetDialog.this.context, "filter", "DESC");
        ReminderActivity.refreshChecks(BottomSheetDialog.this.context, "DESC");
      }
    });
    priceAsc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        SharedPreferencesUtil.putString(BottomSheetDialog.this.context, "filter", "PRICE_ASC");
        ReminderActivity.refreshChecks(BottomSheetDialog.this.context, "PRICE_ASC");
      }
    });

    priceDesc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        SharedPreferencesUtil.putString(BottomSheetDialog.this.context, "filter", "PRICE_DESC");
        ReminderActivity.refreshChecks(BottomSheetDialog.this.context, "PRICE_DESC");
      }
    });

    filterBank.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        SharedPreferencesUtil.putString(BottomSheetDialog.this.context, "filter", "BANK");
        ReminderActivity.refreshChecks(BottomSheetDialog.this.context, "BANK");
      }
    });
  }

  /**
   * Gives the option for selectedFilter the selected style and the other four the unselected one.
   * selectedFilter must be non-null because equals is called on it. A value other than the five
   * keys changes no view. Example: "PRICE_DESC" sets size 18 on priceDesc and 16 on the other
   * four.
   */
  private void updateFilterSelection(TextView asc, TextView desc, TextView priceAsc, TextView priceDesc, TextView filterBank, String selectedFilter) {
    if (selectedFilter.equals("ASC")) {
      setSelectedStyle(asc);
      setUnselectedStyle(desc);
      setUnselectedStyle(priceAsc);
      setUnselectedStyle(priceDesc);
      setUnselectedStyle(filterBank);
    } else if (selectedFilter.equals("DESC")) {
      setUnselectedStyle(asc);
      setSelectedStyle(desc);
      setUnselectedStyle(priceAsc);
      setUnselectedStyle(priceDesc);
      setUnselectedStyle(filterBank);
    } else if (selectedFilter.equals("PRICE_ASC")) {
      setUnselectedStyle(asc);
      setUnselectedStyle(desc);
      setSelectedStyle(priceAsc);
      setUnselectedStyle(priceDesc);
      setUnselectedStyle(filterBank);
    } else if (selectedFilter.equals("PRICE_DESC")) {
      setUnselectedStyle(asc);
      setUnselectedStyle(desc);
      setUnselectedStyle(priceAsc);
      setSelectedStyle(priceDesc);
      setUnselectedStyle(filterBank);
    } else if (selectedFilter.equals("BANK")) {
      setUnselectedStyle(asc);
      setUnselectedStyle(desc);
      setUnselectedStyle(priceAsc);
      setUnselectedStyle(priceDesc);
      setSelectedStyle(filterBank);
    }
  }

  /**
   * Keeps only the Android versions whose getParent() equals data, so a data value that matches no
   * parent yields an empty list; data must be non-null.
   */
  private void buildVersionAndroidSheet(LayoutInflater inflater, ViewGroup container) {
    view = inflater.inflate(R.layout.T0, container, false);
    BottomSheetDialog.this.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.d);
    ArrayList<Version_Android> list = new ArrayList<>();
    list.clear();
    for (int s = 0; s < JsonDefult.androidVersions.size(); s++) {

      if (data.equals(((Version_Android) JsonDefult.androidVersions.get(s)).getParent()))
        list.add((Version_Android) JsonDefult.androidVersions.get(s));
    }
    RecyclerView android_versionRecyclerview = (RecyclerView) view.findViewById(R.id.xf);
    android_versionRecyclerview.setLayoutManager(new LinearLayoutManager(context));
    VersionAndroidAdapter androidAdapter = new VersionAndroidAdapter(context, list, BottomSheetDialog.this.getDialog());
    android_versionRecyclerview.setAdapter(androidAdapter);
    androidAdapter.notifyDataSetChanged();
    BottomSheetDialog.this.getDialog().dismiss();
  }

  /**
   * Lists every entry of JsonDefult.modelMobiles with no filtering; data is not read in this mode.
   */
  private void buildModelMobileSheet(LayoutInflater inflater, ViewGroup container) {
    view = inflater.inflate(R.layout.U0, container, false);
    BottomSheetDialog.this.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.d);
    RecyclerView modelMobileRecyclerview = (RecyclerView) view.findViewById(R.id.xf);
    modelMobileRecyclerview.setLayoutManager(new LinearLayoutManager(context));
    ModelMobileAdapter modelMobileAdapter = new ModelMobileAdapter(context, JsonDefult.modelMobiles, BottomSheetDialog.this.getDialog());
    modelMobileRecyclerview.setAdapter(modelMobileAdapter);
    modelMobileAdapter.notifyDataSetChanged();
    BottomSheetDialog.this.getDialog().dismiss();
  }

  /**
   * Link menu for the page URL in data. The view held in open_link copies the URL to the clipboard
   * under a "this page's link" label. The one held in copy_link opens it through an ACTION_VIEW
   * intent. Each closes the sheet after acting.
   */
  private void buildMenuSheet(LayoutInflater inflater, ViewGroup container) {
    view = inflater.inflate(R.layout.p2, container, false);
    BottomSheetDialog.this.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.d);
    LinearLayout open_link = (LinearLayout) view.findViewById(R.id.Lk);
    LinearLayout copy_link = (LinearLayout) view.findViewById(R.id.be);
    LinearLayout payment_security = (LinearLayout) view.findViewById(R.id.zg);
    // The payment-security row is hidden at once, so its listener below runs only if the row is
    // made visible again; it opens the URL stored under the "paymentSecurity" preference.
    payment_security.setVisibility(View.GONE);
    open_link.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Utils.copyToClipboard(data, "لینک این صفحه", context);
        BottomSheetDialog.this.dismiss();
      }
    });
    copy_link.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // startActivity throws ActivityNotFoundException when no app handles the parsed URI.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        BottomSheetDialog.this.startActivity(browserIntent);
        BottomSheetDialog.this.dismiss();
      }
    });
    payment_security.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SharedPreferencesUtil.getString(context, "paymentSecurity")));
        BottomSheetDialog.this.startActivity(browserIntent);
        BottomSheetDialog.this.dismiss();
      }
    });
  }

  /**
   * Shows certificate status. The layout's own message stays unless
   * ToolBarViewer.certificateInvalid is set; in that case the text is replaced by
   * ToolBarViewer.certificateInfo, left-aligned and grey. Tapping the text or the close icon
   * dismisses the sheet.
   */
  private void buildSslSheet(LayoutInflater inflater, ViewGroup container) {
    view = inflater.inflate(R.layout.S2, container, false);


    BottomSheetDialog.this.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.d);
    TextView mip = (TextView) view.findViewById(R.id.Tg);
    ImageView dismiss_iv = (ImageView) view.findViewById(R.id.O6);
    if (ToolBarViewer.certificateInvalid) {
      mip.setText(ToolBarViewer.certificateInfo);
      mip.setGravity(Gravity.LEFT);
      // Adds 1 pixel of extra line spacing with a multiplier of 1.
      mip.setLineSpacing(1, 1);
      mip.setTextColor(Color.GRAY);
    }
    mip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    dismiss_iv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
  }


  public interface BottomSheetListener {
  }

  /**
   * Marks the chosen option with colour m, 18 sp (setTextSize takes scaled pixels) and background
   * colour A.
   */
  public void setSelectedStyle(TextView tv) {
    tv.setTextColor(getResources().getColor(R.color.m));
    tv.setTextSize(18);
    tv.setBackgroundResource(R.color.A);
  }

  /**
   * Sets colour E and 16 sp but does not touch the background.
   */
  public void setUnselectedStyle(TextView tv) {
    tv.setTextColor(getResources().getColor(R.color.E));
    tv.setTextSize(16);
  }
}
