/*
 * Lets the user pick an internet package for a mobile number in a full-screen bottom sheet. The
 * caller's PassDataModelInternet supplies the SIM type, operator and mobile number. onCreateView
 * loads the matching package category from ClassData and removes student-only items for numbers
 * that are not student numbers. It then fills a horizontal group list and a one-column item list.
 * passData is given a reference to this sheet before the item adapter is built, and the group
 * adapter receives the sheet directly.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetCategoryAndItems;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.internetCharge.Classes.ClassData;
import ir.evridex.app.views.internetCharge.Classes.ImageOperator;
import ir.evridex.app.views.internetCharge.Classes.StudentSimMci;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;
import ir.evridex.app.views.internetCharge.Tabs.Internet.adapter.GroupInternetPackageAdapter;
import ir.evridex.app.views.internetCharge.Tabs.Internet.adapter.InternetPackageAdapter;

import java.util.Objects;

import java.util.ArrayList;

public class InternetPackageSelectionBottomSheet extends BaseBottomSheet {

    public static void showPackageSelectionSheet(AppCompatActivity activity, PassDataModelInternet passData) {
        InternetPackageSelectionBottomSheet alertBottomSheet = new InternetPackageSelectionBottomSheet();
        alertBottomSheet.passData = passData;
        alertBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    public ModelInternetCategoryAndItems categoryModel;
    public RecyclerView groupsRecyclerView;
    PassDataModelInternet passData;
    RecyclerView itemsRecyclerView;
    TextView closeButton;
    TextView titleText;
    ImageView operatorImage;
    LinearLayout contentLayout;
    View rootView;

    private void initViews() {
        itemsRecyclerView = rootView.findViewById(R.id.xf);
        titleText = rootView.findViewById(R.id.id);
        operatorImage = rootView.findViewById(R.id.N1);
        groupsRecyclerView = rootView.findViewById(R.id.Af);
        closeButton = rootView.findViewById(R.id.O6);
        contentLayout = rootView.findViewById(R.id.S4);
    }

    private void setListeners() {
        closeButton.setOnClickListener(view -> dismiss());
    }

    /**
     * Splits the list into consecutive sublists of at most chunkSize items; for 23 items and a
     * chunk size of 10 it returns sizes 10, 10 and 3. An empty list gives an empty result.
     * chunkSize must be positive, because with zero the index never advances.
     */
    public static ArrayList splitIntoChunks(ArrayList list, int chunkSize) {
        ArrayList chunks = new ArrayList<>();

        for (int i = 0; i < list.size(); i += chunkSize) {
            int end = Math.min(i + chunkSize, list.size());
            ArrayList chunk = new ArrayList(list.subList(i, end));
            chunks.add(chunk);
        }

        return chunks;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.c2, container, false);
        // configureDialog runs before the try block, so an exception thrown here is not caught by
        // the handler below.
        configureDialog(getDialog(), true, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            initViews();
            setListeners();
            // The category is chosen by SIM type and operator from the package data loaded through
            // ClassData.
            categoryModel = ClassData.getInternetCategory(passData.getSimType(), passData.getOperator(), ClassData.loadInternetPackages(getActivity()));
            // Student-only items are removed unless StudentSimMci recognises the mobile number as
            // a student number; the null check keeps the filter from running when no category
            // matched.
            if (categoryModel != null && !StudentSimMci.isStudentNumber(passData.getMobile()))
                categoryModel = StudentSimMci.excludeStudentItems(categoryModel);
            // A missing category, including one that becomes null after filtering, shows a "no
            // package found" toast and closes the sheet before any list is built.
            if (categoryModel == null) {
                Toast.makeText(getActivity(), "بسته ای یافت نشد.", Toast.LENGTH_SHORT).show();
                dismiss();
                return rootView;
            }
            setupItemList(categoryModel.getItems());
            // The groups are passed through ClassData.prependAllGroup before display, and -100 is
            // handed to the group adapter as its gid argument.
            setupGroupList(ClassData.prependAllGroup(categoryModel.getGroups()), -100);
            titleText.setText(Utils.formatCardNumber(passData.getMobile()));
            operatorImage.setImageResource(ImageOperator.getOperatorIconRes(passData.operator));
            // The content is sized to the full screen width and height so the sheet fills the
            // display.
            // The sizes are set on the parent's own params: a plain ViewGroup.LayoutParams fails the parent's measure.
            contentLayout.getLayoutParams().width = Utils.getScreenWidth(getActivity());
            contentLayout.getLayoutParams().height = Utils.getScreenHeight(getActivity());
        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }
        return rootView;
    }

    /**
     * The group list scrolls horizontally with nested scrolling turned off; the adapter is given
     * this sheet along with the list and gid.
     */
    public void setupGroupList(ArrayList list, int gid) {
        this.groupsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        this.groupsRecyclerView.setNestedScrollingEnabled(false);
        GroupInternetPackageAdapter groupsAdapter = new GroupInternetPackageAdapter(getActivity(), list, this, gid);
        this.groupsRecyclerView.setAdapter(groupsAdapter);
    }

    public void setupItemList(ArrayList list) {
        splitIntoChunks(list, 10);
        this.itemsRecyclerView.setNestedScrollingEnabled(false);
        this.itemsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // This must run before the adapter is created, because the adapter is built with the same
        // passData, which now holds a reference to this sheet.
        passData.setPackageSelectionBottomSheet(this);
        InternetPackageAdapter packageAdapter = new InternetPackageAdapter(getActivity(), list, passData);
        this.itemsRecyclerView.setAdapter(packageAdapter);
    }

}
