/*
 * Shows archived check reminders in five tabs, each a ReminderArchiveFragment for one status,
 * hosted by a CommonTabLayout. onCreate builds the fragments in a static list so that the static
 * applyFilterToFragments can re-sort all five from the speed-dial menu. onDataChanged re-sorts
 * them using the stored "filter" setting. An options menu item opens a dialog that explains the
 * screen.
 */
package ir.evridex.app.activity;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.internal.NavigationMenu;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import ir.evridex.app.R;
import ir.evridex.app.fragment.ReminderArchiveFragment;
import ir.evridex.app.fragment.TabEntity;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.CustomTypefaceSpan;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.ViewFindUtils;
import ir.evridex.app.utility.sad24Dialog;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;

public class ReminderArchiveActivity extends BaseReminderActivity {
    /**
     * Replaced in each onCreate. ownFragments remembers which list this instance created, so
     * onDestroy resets the static list only when it is still this instance's.
     */
    private static ArrayList fragments = new ArrayList<>();
    private ArrayList ownFragments;
    /**
     * tabTitles and statusValues are paired by index, so tab i shows the fragment for
     * statusValues[i]. Tab 0 uses STATUS_NOTSET.
     */
    protected static String[] tabTitles = {"همه", "پاس شد", "برگشت خورد", "خرج شد", "مسترد شد"};
    protected static int[] statusValues = {ReminderCheckModel.STATUS_NOTSET, ReminderCheckModel.STATUS_PASS, ReminderCheckModel.STATUS_BARGASHTI, ReminderCheckModel.STATUS_KHARJ, ReminderCheckModel.STATUS_MOSTARAD};
    /**
     * All five tabs use the same drawable for both the selected and unselected icon.
     */
    private int[] tabIconsSelected = {R.drawable.g1, R.drawable.g1, R.drawable.g1, R.drawable.g1, R.drawable.g1,};
    private int[] tabIcons = {R.drawable.g1, R.drawable.g1, R.drawable.g1, R.drawable.g1, R.drawable.g1,};
    private View decorView;
    private ArrayList tabEntities = new ArrayList();
    FabSpeedDial speedDial;
    private CommonTabLayout tabLayout;
    private String dialogText = null;

    /**
     * Loops a fixed five times, so fragments must already hold the five fragments from onCreate.
     * Called after onDestroy has reset the list, it throws IndexOutOfBoundsException.
     */
    public static void applyFilterToFragments(String sortOrder) {
        for (int i = 0; i < 5; i++) {
            ((ReminderArchiveFragment) fragments.get(i)).onFilterChanged(sortOrder);
        }
    }

    private void applyFontToMenuItem(MenuItem mi) {
        // Spans the whole title with a CustomTypefaceSpan in this font. onPrepareMenu applies it
        // to every speed-dial item.
        Typeface font = ResourcesCompat.getFont(getApplicationContext(), R.font.b);
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityAmination.animateBack(ReminderArchiveActivity.this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new list is assigned before the fragments are added, and is recorded in ownFragments
        // for onDestroy.
        fragments = new ArrayList();
        ownFragments = fragments;
        setContentView(R.layout.e);
        FirebaseAnalytic.sendEvent("ReminderArchiveActivity_Open", this);
        UtilsStatusBar.setStatusBarColor(false, this, getResources().getColor(R.color.z), false);
        UtilsStatusBar.setStatusBarColor(false, this, getResources().getColor(R.color.z), false);

        Utils.setupToolbar(this, "بایگانی چک", "Back");
        speedDial = findViewById(R.id.U8);
        for (int i = 0; i < 5; i++) {
            fragments.add(ReminderArchiveFragment.newInstance(statusValues[i], tabTitles[i], this));
        }

        // tabTitles has five entries, matching the five fragments, so tab and fragment indices
        // line up in setTabData.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabIcons[i], tabIconsSelected[i]));
        }
        decorView = getWindow().getDecorView();
        tabLayout = (CommonTabLayout) ViewFindUtils.findView(decorView, R.id.vj);
        tabLayout.setTabData(tabEntities, this, R.id.c9, fragments);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


        speedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu menu) {
                for (int i = 0; i < menu.size(); i++) {
                    final MenuItem mi = menu.getItem(i);
                    applyFontToMenuItem(mi);
                }
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // One speed-dial item sorts every tab ascending and the other sorts them
                // descending.
                if (menuItem.getItemId() == R.id.vd)
                    applyFilterToFragments("ASC");
                if (menuItem.getItemId() == R.id.wd)
                    applyFilterToFragments("DESC");

                return false;
            }

            @Override
            public void onMenuClosed() {
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this item opens the info dialog; every item still falls through to super.
        if ((item.getItemId() == R.id.C9)) {
            MaterialDialog dialog = sad24Dialog.createBuilder(ReminderArchiveActivity.this)
                    .customView(R
                            .layout.i3, false)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .build();
            // A transparent window background lets only the custom layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button btnclose = (Button) dialog.getCustomView().findViewById(R.id.O5);
            btnclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            btnclose.setBackground((getResources().getDrawable(R.drawable.O0)));
            TextView txttitle = (TextView) dialog.getCustomView().findViewById(R.id.Y7);
            TextView txtdetail = (TextView) dialog.getCustomView().findViewById(R.id.c8);

            // The title view gets a heading and a description joined by a newline, while the
            // detail view gets a fixed label.
            dialogText = "بایگانی تمامی چک\u200cها :";
            dialogText = dialogText + "\n";
            dialogText = dialogText + "در این بخش می توانید دسته بندی یادآوری های چک خود را به طور کامل مشاهده نمایید.";
            txttitle.setText(dialogText);

            txtdetail.setText("توضیحات");
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Resets the static list only if it is still the one this instance created, so fragments
        // from a newer instance are kept.
        if (fragments == ownFragments) {
            fragments = new ArrayList();
        }
        ownFragments = null;
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }

    @Override
    public void onDataChanged() {
        // Reads the "filter" setting again for each of the five fragments and passes it as the
        // sort order.
        for (int i = 0; i < 5; i++) {
            ((ReminderArchiveFragment) fragments.get(i)).onFilterChanged(SharedPreferencesUtil.readStringSetting(this, "filter"));
        }
    }
}
