/*
 * Drives MainActivity under Robolectric, launched through the package's launch intent, and checks
 * it by tapping its views and reading the shadows of its players, toasts, dialogs, telephony and
 * log. Before each test every player is given the same one-second media info, so advancing the
 * main looper's clock with idleFor can make a sound finish. The current player is read straight
 * from the activity's mp field, and a released player shows up as the shadow state END. Calls to
 * System.exit are caught by exitStatusOf, and screen starts and stops are read back from log lines
 * under the EasyTracker tag.
 */
package com.pelvitec.animalsoundsnaturalandfunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Every placeholder sound lasts one second here. */
	private static final long SOUND_MS = 1000;

	@Before
	public void soundsLastOneSecond() {
		// MediaInfo takes a duration and a preparation delay, so every data source reports 1000 ms
		// and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) SOUND_MS, 0));
	}

	/** Starts the screen the way the launcher does: through the package's launch intent. */
	private static MainActivity launch() {
		return start().get();
	}

	private static ActivityController<MainActivity> start() {
		Context context = RuntimeEnvironment.getApplication();
		// These two assertions check that the manifest's launcher entry resolves to MainActivity
		// itself, so the tests start the same screen a user would.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull("no launcher activity in the manifest", intent);
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// setup() runs the activity through create, start, resume and making it visible, so
		// listeners are in place before any tap.
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	private static void tap(MainActivity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
	}

	private static void assertIdle(MainActivity activity) {
		TextView label = activity.findViewById(R.id.textView1);
		// The label counts as idle when its text equals its own content description, so the tests
		// never need the idle wording.
		assertEquals(label.getContentDescription().toString(), label.getText().toString());
	}

	private static void assertReleased(MediaPlayer player) {
		// END is the shadow state after release(), which tells a released player apart from one
		// that was only stopped or paused.
		assertEquals(State.END, shadowOf(player).getState());
	}

	/** The sound is released, nothing is loaded and the label is idle. */
	private static void assertStopped(MainActivity activity, MediaPlayer player) {
		assertReleased(player);
		assertNull(activity.mp);
		assertIdle(activity);
	}

	/** What the analytics stand-in last logged. */
	private static String lastTracked() {
		List<ShadowLog.LogItem> tracked = ShadowLog.getLogsForTag("EasyTracker");
		// Returns the newest line; it throws IndexOutOfBoundsException if nothing has been logged
		// under the tag yet.
		return tracked.get(tracked.size() - 1).msg;
	}

	private static void idleFor(long ms) {
		// Advances the main looper's clock, so delayed callbacks, including a player's completion,
		// run as if that much time had passed.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static class ExitTrapped extends SecurityException {
		final int status;

		ExitTrapped(int status) {
			this.status = status;
		}
	}

	/**
	 * Runs the action with System.exit trapped and returns the status that the process asked to end with, or -1 if
	 * it did not ask.
	 */
	private static int exitStatusOf(Runnable action) {
		// Allowing every permission keeps the rest of the run unaffected. checkExit throws
		// instead, so System.exit unwinds back here carrying its status. Installing a manager
		// needs a JDK that still allows setSecurityManager at runtime.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitTrapped(status);
			}
		});
		try {
			action.run();
		} catch (ExitTrapped e) {
			return e.status;
		} finally {
			// Removed even when the action throws something else, so a failing test cannot trap
			// exits in later tests.
			System.setSecurityManager(null);
		}
		return -1;
	}

	@Test
	public void launcherOpensTheScreenWithTheIdleLabelAndTheAnimals() {
		ActivityController<MainActivity> controller = start();
		MainActivity activity = controller.get();

		TextView label = activity.findViewById(R.id.textView1);
		assertFalse(label.getText().toString().isEmpty());
		assertIdle(activity);
		List<String> names = new ArrayList<String>();
		// Each view is looked up by the resource name imageView1 to imageView45; a missing name
		// gives id 0, no view and a NullPointerException.
		for (int i = 1; i <= 45; i++) {
			ImageView image = activity.findViewById(activity.getResources().getIdentifier("imageView" + i, "id", activity.getPackageName()));
			names.add(image.getContentDescription().toString());
		}
		// The list follows view number, so imageView1 is Alligator, 27 Monkey and 45 Zebra, the
		// numbers the other tests tap.
		assertEquals(Arrays.asList("Alligator", "Bat", "Bear", "Cat", "Cheetah", "Cow", "Crocodile", "Crow", "Dog",
				"Dolphin", "Donkey", "Duck", "Eagle", "Elephant", "Frog", "Goat", "Gorilla", "Rooster", "Hippopotamus",
				"Horse", "Housefly", "Jaguar", "Kangaroo", "King Cobra", "Kingfisher", "Lion", "Monkey", "Mosquito",
				"Owl", "Panda", "Parrot", "Peacock", "Penguin", "Pig", "Pigeon", "Rat", "Rattlesnake", "Seal",
				"Squirrel", "Tiger", "Whale", "Wolf", "Woodpecker", "Wildebeest", "Zebra"), names);
		assertTrue(lastTracked().startsWith("activityStart"));

		// Home stops the screen and its sound, and reports the stop, but the app stays and comes back.
		tap(activity, R.id.imageView1);
		MediaPlayer alligator = activity.mp;
		// -1 shows that pausing and stopping never called System.exit, while the loaded sound is
		// still released.
		assertEquals(-1, exitStatusOf(() -> controller.pause().stop()));
		assertStopped(activity, alligator);
		assertTrue(lastTracked().startsWith("activityStop"));
		// restart() runs onRestart and onStart, so the tracker logs a start again and taps work as
		// before.
		controller.restart().resume();
		assertTrue(lastTracked().startsWith("activityStart"));
		tap(activity, R.id.imageView1);
		assertTrue(activity.mp.isPlaying());

		// Turning the device makes a new screen in the same app.
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The instance from controller.get() after the change must start idle, and -1 shows that
		// tearing down the old one did not exit.
		assertEquals(-1, exitStatusOf(() -> controller.configurationChange(landscape)));
		assertIdle(controller.get());
	}

	@Test
	public void tapPlaysThatAnimalAndATapOnAnotherReleasesTheFirst() {
		MainActivity activity = launch();
		TextView label = activity.findViewById(R.id.textView1);

		tap(activity, R.id.imageView1);
		MediaPlayer alligator = activity.mp;
		assertEquals(R.raw.alligator, shadowOf(alligator).getSourceResId());
		assertTrue(alligator.isPlaying());
		assertEquals("Alligator", label.getText().toString());

		tap(activity, R.id.imageView27);
		assertReleased(alligator);
		assertEquals(R.raw.monckey, shadowOf(activity.mp).getSourceResId());
		assertTrue(activity.mp.isPlaying());
		assertEquals("Monkey", label.getText().toString());
	}

	@Test
	public void soundThatPlaysThroughIsReleasedAndTheLabelGoesIdle() {
		MainActivity activity = launch();
		tap(activity, R.id.imageView45);
		MediaPlayer zebra = activity.mp;

		// The extra 100 ms past the 1000 ms length makes sure the completion has fired before the
		// checks.
		idleFor(SOUND_MS + 100);

		assertStopped(activity, zebra);
	}

	@Test
	public void repeatLoopsTheNextSoundAndSwitchedOffLetsItEnd() {
		MainActivity activity = launch();

		tap(activity, R.id.toggleButton1);
		assertEquals("Repeat: ON", ShadowToast.getTextOfLatestToast());
		assertNull(activity.mp);

		tap(activity, R.id.imageView9);
		MediaPlayer dog = activity.mp;
		// Three whole lengths pass, yet the same player object is still playing, so looping
		// restarted it rather than loading a new one.
		idleFor(3 * SOUND_MS);
		assertSame(dog, activity.mp);
		assertTrue(dog.isPlaying());
		assertEquals("Dog", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());

		tap(activity, R.id.toggleButton1);
		assertEquals("Repeat: OFF", ShadowToast.getTextOfLatestToast());
		// Once repeat is off, the current pass runs to its end and the player is then released as
		// in a normal play-through.
		idleFor(SOUND_MS + 100);
		assertStopped(activity, dog);
	}

	@Test
	public void stopReleasesThePlayingSoundAndDoesNothingWithNoneLoaded() {
		MainActivity activity = launch();
		tap(activity, R.id.imageView3);
		MediaPlayer bear = activity.mp;

		tap(activity, R.id.button1);
		assertEquals("Audio Stopped.", ShadowToast.getTextOfLatestToast());
		assertStopped(activity, bear);

		tap(activity, R.id.button1);
		// The count stays at 1: a second Stop with nothing loaded shows no toast.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void aboutShowsTheAppNameAndVersion() {
		MainActivity activity = launch();
		Menu menu = shadowOf(activity).getOptionsMenu();
		MenuItem about = menu.findItem(R.id.menu_settings);
		assertEquals("About", about.getTitle().toString());

		// The handler is called directly, so this checks the dialog, not how the menu item is
		// clicked.
		activity.onOptionsItemSelected(about);

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("About", shadowOf(dialog).getTitle().toString());
		assertEquals("Animal Sounds v1.8", shadowOf(dialog).getMessage().toString());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	private static AlertDialog pressBack(MainActivity activity) {
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do you like to rate this app?", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void backAsksToRateThenExitsOrOpensTheStorePage() {
		MainActivity leaving = launch();
		tap(leaving, R.id.imageView16);
		MediaPlayer goat = leaving.mp;
		AlertDialog dialog = pressBack(leaving);
		assertEquals("Exit", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

		assertEquals(0, exitStatusOf(() -> {
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			// Work the click posts to the main looper, such as the release and the stop, has to
			// run inside the trap, because it ends in the exit with status 0.
			idleMainLooper();
		}));
		assertReleased(goat);
		assertTrue(lastTracked().startsWith("activityStop"));

		MainActivity rating = launch();
		AlertDialog rate = pressBack(rating);
		assertEquals("RATE NOW", rate.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		assertEquals(0, exitStatusOf(() -> {
			rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idleMainLooper();
		}));
		// The rate path also exits with 0, but only after starting a view intent for the store
		// page, which is read back here.
		Intent store = shadowOf(rating).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=com.pelvitec.animalsoundsnaturalandfunny"), store.getData());
	}

	@Test
	public void ringingOrAnsweredCallStopsTheSoundAndIdleLeavesItAlone() {
		MainActivity activity = launch();
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

		// Each state gets a fresh tap, and the change reaches the activity's listener before the
		// next line, so the stop can be checked at once.
		for (int state : new int[] { TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK }) {
			tap(activity, R.id.imageView26);
			MediaPlayer lion = activity.mp;
			shadowOf(telephony).setCallState(state);
			assertStopped(activity, lion);
		}

		tap(activity, R.id.imageView26);
		// Going idle must leave the loaded sound playing and the label showing its name.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(activity.mp.isPlaying());
		assertEquals("Lion", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
	}
}
