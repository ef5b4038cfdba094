/*
 * Drives TranslateRepository.load against StubServer in four scenarios and judges each one by what
 * ends up in shared preferences or in the captured error. setUp signs in through Home.signIn and
 * clears the cached "Translate" entry, so a value found afterwards can only come from the call
 * under test. translate() installs an onError override that keeps the Throwable, then pumps the
 * main looper until a result or an error arrives or the poll limit runs out. Each test then reads
 * the preference, or casts the error to HttpException and checks its status code.
 */
package ir.evridex.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.api.NewVersion.Repositoryes.TranslateRepository;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;
import stubserver.StubServer;

/**
 * A repository call of each kind through RetroClass against the stand-in server: plain, with an
 * expired token that is refreshed, with the error envelope of a refused refresh (420), and with
 * an HTTP error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class RepositoryCallTest {

    /** The label of the one field every user's profile holds, as the user's translations give it. */
    private static final String MOBILE_LABEL = "\"Mobile\":\"شماره موبایل\"";
    /**
     * The context from Home.signIn, shared by translate() and the assertions so both read the same
     * preferences.
     */
    private Context context;
    /**
     * Set only by the onError override in translate(). JUnit builds a new instance for each test,
     * so it starts as null every time.
     */
    private Throwable error;

    @Before
    public void setUp() throws Exception {
        context = Home.signIn();
        // Clears the cached translations so the polling loop cannot stop early on a value left by
        // an earlier test.
        SharedPreferencesUtil.saveString(context, "Translate", null);
    }

    private TranslateRepository translate() {
        TranslateRepository repository = new TranslateRepository() {
            @Override
            protected void onError(Throwable e) {
                error = e;
            }
        };
        repository.load(context);
        // Polls at most 500 times, 10 ms apart, and stops as soon as onError fires or the
        // "Translate" entry is written. Idling the main looper lets work posted to the main thread
        // run, and the sleep gives other threads time. If neither happens in time, the loop just
        // ends and the test's assertion fails.
        for (int i = 0; i < 500 && error == null && SharedPreferencesUtil.readStringSetting(context, "Translate") == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        return repository;
    }

    @Test
    public void plainCallHandsTheAnswerToTheRepository() {
        translate();
        assertTrue(SharedPreferencesUtil.readStringSetting(context, "Translate").contains(MOBILE_LABEL));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        String oldToken = SharedPreferencesUtil.readStringSetting(context, "accessToken");
        // The next call meets an expired token, so success here needs the refresh and the retry.
        // The changed accessToken checked below shows that the refresh happened.
        StubServer.expireTokens();
        translate();
        assertTrue(SharedPreferencesUtil.readStringSetting(context, "Translate").contains(MOBILE_LABEL));
        assertNotEquals(oldToken, SharedPreferencesUtil.readStringSetting(context, "accessToken"));
    }

    @Test
    public void refreshWithAnUnknownRefreshTokenEndsInSessionExpired() {
        // A refresh token the server does not know, so the refresh after expiry is refused and
        // reaches onError as an HttpException with code 420.
        SharedPreferencesUtil.saveString(context, "refreshToken", "stale");
        StubServer.expireTokens();
        translate();
        assertEquals(420, ((HttpException) error).code());
    }

    @Test
    public void httpErrorReachesOnError() {
        // Points the base URL at a sub-path the call is expected to miss, so the request ends in a
        // 404 that onError receives.
        SharedPreferencesUtil.saveString(context, "BaseUrl", StubServer.baseUrl() + "missing/");
        translate();
        assertEquals(404, ((HttpException) error).code());
    }
}
