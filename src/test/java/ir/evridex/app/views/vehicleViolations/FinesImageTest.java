/*
 * Checks a fine's paid camera image. The wallet gets 15000: 10000 for the plate inquiry and 5000
 * for the image. Both charges therefore leave a balance of 0. The flow goes from a row tap to the
 * fee sheet, to its confirmation, then to the image sheet, then a second tap that must not charge
 * again. sheet polls the details screen's fragments until one of the given type has a view.
 */
package ir.evridex.app.views.vehicleViolations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.vehicleViolations.bottomSheet.ImagePlateFactorBottomSheet;
import ir.evridex.app.views.vehicleViolations.bottomSheet.PlateImageBottomSheet;
import ir.evridex.app.views.vehicleViolations.models.rahvarInquiry.ResultInquiry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A fine's camera image: its fee paid from the wallet, then the image sheet loads the address the stand-in gives. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class FinesImageTest {

    /**
     * Returns the view of the last matching fragment in the manager's list that has a view. The
     * one-element array lets the lambda hand back what it found.
     */
    static View sheet(VehicleViolationsDetailsActivity screen, Class<?> type) throws InterruptedException {
        View[] view = new View[1];
        Home.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) view[0] = f.getView();
            return view[0] != null;
        });
        return view[0];
    }

    @Test
    public void fineImageIsPaidAndLoaded() throws Exception {
        Context context = Home.signIn();
        // The plate inquiry, then the image.
        Home.topUp(context, 10000 + 5000);
        ResultInquiry inquiry = RetroClass.getApiService(context).rahvarInquiry("12", "345", "2", "11", "149", "", "").execute().body().result;
        // ServiceId goes in as an int here, while FinesFileTest passes a string. details copies it
        // with String.valueOf, so both forms give the screen the same string extra.
        VehicleViolationsDetailsActivity screen = FinesTest.details(context, new Intent()
                .putExtra("ServiceId", Integer.parseInt(inquiry.serviceId)).putExtra("TransactionId", inquiry.transactionId));
        // details has already laid the list out, so position 0 has a bound view.
        View row = ((RecyclerView) screen.findViewById(R.id.z)).getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.Mg).performClick();

        View factor = sheet(screen, ImagePlateFactorBottomSheet.class);
        // The fee sheet must show the 5000 fee, written with a thousands separator.
        assertTrue(((TextView) factor.findViewById(R.id.R7)).getText().toString().contains("5,000"));
        factor.findViewById(R.id.ge).performClick();

        View image = sheet(screen, PlateImageBottomSheet.class);
        assertEquals("12", ((TextView) image.findViewById(R.id.wc)).getText().toString());
        // Glide keeps its pending request on the target view under glide_custom_view_target_tag.
        // That request's string form names its model, so the check ties the loaded image to the
        // stub server's files/image address for fine 1.
        Object load = image.findViewById(R.id.ta).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(load), String.valueOf(load).contains("[model=" + stubserver.StubServer.baseUrl() + "files/image?fine=1"));
        // 15000, less 10000 for the inquiry and 5000 for the image, leaves 0.
        assertEquals(0, Home.balance(context));
        // The second view of the same image is free: the address is kept.
        row.findViewById(R.id.Mg).performClick();
        // Two PlateImageBottomSheet fragments at once show that the second tap opened the image
        // again. The balance, still 0, shows that it charged nothing.
        Home.waitFor(() -> {
            int sheets = 0;
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof PlateImageBottomSheet) sheets++;
            return sheets == 2;
        });
        assertEquals(0, Home.balance(context));
    }
}
