/*
 * Checks the fines printout download. download signs in, funds the wallet, runs a plate inquiry,
 * opens the fines details screen and taps its download button. It returns the shadow of the
 * request queued with the download manager. Each test then plays the system's part itself: it sets
 * the request's status, writes the file for a successful run, and calls
 * ServiceDownloadFile.downloadReceiver.onReceive with a completion broadcast. A failure must give
 * a toast and no end sheet. A success must leave a PDF in Downloads, show the end sheet, and offer
 * a view intent through the file provider.
 */
package ir.evridex.app.views.vehicleViolations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.services.ServiceDownloadFile;
import ir.evridex.app.utility.BottomSheet.DownloadEndBottomSheet;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.vehicleViolations.models.rahvarInquiry.ResultInquiry;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

/** The fines printout: the details screen's download button hands the stand-in's file to the download manager. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class FinesFileTest {

    /** The fines screen after a plate inquiry, its download button tapped: the request handed to the download manager. */
    static ShadowDownloadManager.ShadowRequest download(VehicleViolationsDetailsActivity[] screen) throws Exception {
        Context context = Home.signIn();
        // As on a device, the public folders lie in the external storage (the file provider's root).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // 10000 pays for the inquiry from the wallet. FinesTest sees the balance at 0 after the
        // same inquiry. The inquiry's result supplies the service and transaction ids that the
        // details screen is started with.
        Home.topUp(context, 10000);
        ResultInquiry inquiry = RetroClass.getApiService(context).rahvarInquiry("12", "345", "2", "11", "149", "", "").execute().body().result;
        Intent intent = new Intent(context, VehicleViolationsDetailsActivity.class)
                .putExtra("ServiceId", inquiry.serviceId).putExtra("TransactionId", inquiry.transactionId);
        // The screen goes back to the caller through the one-element array, because the return
        // value is already the request shadow and the tests need both.
        screen[0] = Robolectric.buildActivity(VehicleViolationsDetailsActivity.class, intent).setup().get();
        View download = screen[0].findViewById(R.id.b);
        // The button gets its action once the details are in.
        Home.waitFor(() -> download.getVisibility() == View.VISIBLE && download.hasOnClickListeners());
        download.performClick();
        DownloadManager manager = (DownloadManager) screen[0].getSystemService(Context.DOWNLOAD_SERVICE);
        // The request is looked up by the static ServiceDownloadFile.downloadId as it stands after
        // the tap. Extracting its shadow exposes the status, source URI and destination that the
        // tests work with.
        DownloadManager.Request request = ((ShadowDownloadManager) shadowOf(manager)).getRequest(ServiceDownloadFile.downloadId);
        return (ShadowDownloadManager.ShadowRequest) org.robolectric.shadow.api.Shadow.extract(request);
    }

    @Test
    public void failedDownloadShowsTheErrorAndNoSheet() throws Exception {
        VehicleViolationsDetailsActivity[] screen = new VehicleViolationsDetailsActivity[1];
        // Marking the request failed before the broadcast is delivered sends the receiver down its
        // error path.
        download(screen).setStatus(DownloadManager.STATUS_FAILED);
        // The test delivers the completion broadcast itself, under the same id the request was
        // queued with.
        ServiceDownloadFile.downloadReceiver.onReceive(screen[0], new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, ServiceDownloadFile.downloadId));
        assertEquals("خطا در دانلود فایل", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Idling the main looper lets any pending fragment transaction commit, so a sheet shown by
        // the receiver would be seen by the loop below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : screen[0].getSupportFragmentManager().getFragments())
            assertTrue(!(f instanceof DownloadEndBottomSheet));
    }

    @Test
    public void printoutIsDownloadedToDownloadsAndOpened() throws Exception {
        VehicleViolationsDetailsActivity[] screens = new VehicleViolationsDetailsActivity[1];
        // The system's download manager fetches the file the request names and reports it complete.
        ShadowDownloadManager.ShadowRequest shadow = download(screens);
        VehicleViolationsDetailsActivity screen = screens[0];
        // The request's destination must lie in a Download folder and the file name must end in
        // .pdf.
        File file = new File(shadow.getDestination().getPath());
        assertTrue(file.getPath().endsWith("/Download/" + ServiceDownloadFile.fileName));
        assertTrue(ServiceDownloadFile.fileName.endsWith(".pdf"));
        // The test does the download manager's work: it creates the folder and copies the bytes
        // served at the request's URI into the destination.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(shadow.getUri().toString()).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        // The status is set before the broadcast so that the receiver's query finds the download
        // successful.
        shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, ServiceDownloadFile.downloadId);
        // Confirms a completion receiver is registered on the application, so calling onReceive
        // directly matches a real registration.
        assertTrue(shadowOf(screen.getApplication()).hasReceiverForIntent(done));
        // Android hands a receiver the context it was registered with: the screen.
        ServiceDownloadFile.downloadReceiver.onReceive(screen, done);
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file must start with the PDF header and contain the fines line with the total
        // 800000, the same total FinesTest reads on screen. The text is passed as the assert
        // message so that a failure shows it.
        assertTrue(text, text.startsWith("%PDF") && text.contains("12234511 800000"));

        View[] sheet = new View[1];
        // The end sheet is added on a later looper pass, so it is polled for.
        Home.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof DownloadEndBottomSheet && f.getView() != null) sheet[0] = f.getView();
            return sheet[0] != null;
        });
        // The sheet's title must say the fines file was downloaded.
        assertEquals("فایل خلافی دانلود شد", ((TextView) sheet[0].findViewById(R.id.Oh)).getText().toString());
        // The tap must start an ACTION_VIEW intent whose data points at the downloaded file
        // through the file provider's external root.
        sheet[0].findViewById(R.id.s2).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the paths are compared, so the authority of the two URIs does not enter the check.
        assertEquals(Uri.parse("content://ir.evridex.app.fileprovider/external/Download/" + ServiceDownloadFile.fileName).getPath(), view.getData().getPath());
    }
}
