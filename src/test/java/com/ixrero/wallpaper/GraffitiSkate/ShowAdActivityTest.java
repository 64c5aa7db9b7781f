/*
 * Checks the splash screen's cookie hint and CheckEUuser. The Robolectric SIM country and the
 * default locale decide EU membership, and PersistentUser records the user's answer. Tests first
 * let the splash's own one-second start fire and discard it, then call initUi directly, so any
 * later dialog or start comes from that call. An EU user who has not answered sees a dialog whose
 * two buttons both record the login and open ThumbActivity; everyone else gets the timed start.
 */
package com.ixrero.wallpaper.GraffitiSkate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.prisanex.utils.CheckEUuser;
import com.prisanex.utils.PersistentUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/** The splash screen's cookie hint, and the rule that decides who sees it. */
@RunWith(RobolectricTestRunner.class)
public class ShowAdActivityTest {

	/**
	 * The LikeRate and Thumb tests reuse this, so every privacy button is held to the same page.
	 */
	static final String PRIVACY = "http://wallpapers.example/Privacy-policy";

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Static so the other test classes can set the SIM country on the shared TelephonyManager
	 * shadow; CheckEUuser upper-cases the code, so lower case works.
	 */
	static void setSimCountry(String iso) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(iso);
	}

	/** A splash whose own timed start has already run, so later starts come from initUi. */
	private ShowAdActivity splashAfterTimedStart() {
		ShowAdActivity splash = Robolectric.buildActivity(ShowAdActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Draining the timed start here keeps it from being mistaken for a start caused by initUi.
		shadowOf(splash).getNextStartedActivity();
		return splash;
	}

	private Dialog hintOfEuUser(ShowAdActivity splash) {
		splash.initUi();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// A hint that is showing must not yet have recorded an answer.
		assertFalse(PersistentUser.isLogged(app));
		return dialog;
	}

	@Test
	public void hintOkRecordsLoginAndOpensThumbActivity() {
		setSimCountry("de");
		ShowAdActivity splash = splashAfterTimedStart();
		Dialog dialog = hintOfEuUser(splash);

		dialog.findViewById(R.id.ok_btn).performClick();
		assertTrue(PersistentUser.isLogged(app));
		assertEquals(ThumbActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void hintLearnMoreRecordsLoginAndOpensThumbActivityThenPrivacyPage() {
		setSimCountry("de");
		ShowAdActivity splash = splashAfterTimedStart();
		Dialog dialog = hintOfEuUser(splash);

		dialog.findViewById(R.id.leran_btn).performClick();
		assertTrue(PersistentUser.isLogged(app));
		// Started intents come back newest first: the page opens above ThumbActivity.
		ShadowActivity shadow = shadowOf(splash);
		Intent page = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(Uri.parse(PRIVACY), page.getData());
		assertEquals(ThumbActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	private void assertTimedStartWithoutHint() {
		ShowAdActivity splash = splashAfterTimedStart();
		splash.initUi();
		// Another second lets the timed start from initUi fire, since no dialog holds it back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(ThumbActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void userOutsideEuAndLoggedUserGetTimedStart() {
		setSimCountry("us");
		assertTimedStartWithoutHint();

		setSimCountry("de");
		// A German SIM alone would show the hint; the recorded login suppresses it.
		PersistentUser.setLogin(app);
		assertTimedStartWithoutHint();
	}

	@Test
	public void cookieHintIsForEuCountriesBySimElseByLocale() {
		// The default locale is process-wide, so it is restored in finally for the tests that
		// follow.
		Locale saved = Locale.getDefault();
		try {
			setSimCountry("de");
			assertTrue(CheckEUuser.showCookieHint(app));
			setSimCountry("us");
			assertFalse(CheckEUuser.showCookieHint(app));

			// An empty SIM country makes CheckEUuser fall back to the locale: FRANCE gives FR, an
			// EU member, and US gives US, which is not.
			setSimCountry("");
			Locale.setDefault(Locale.FRANCE);
			assertTrue(CheckEUuser.showCookieHint(app));
			Locale.setDefault(Locale.US);
			assertFalse(CheckEUuser.showCookieHint(app));
		} finally {
			Locale.setDefault(saved);
		}
	}
}
