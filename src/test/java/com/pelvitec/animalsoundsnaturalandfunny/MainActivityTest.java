package com.pelvitec.animalsoundsnaturalandfunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the screen the way the launcher does: through the package's launch intent. */
	private static MainActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull("no launcher activity in the manifest", intent);
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	@Test
	public void launcherOpensTheScreenWithTheIdleLabelAndTheAnimals() {
		MainActivity activity = launch();

		TextView label = activity.findViewById(R.id.textView1);
		assertFalse(label.getText().toString().isEmpty());
		assertEquals(label.getContentDescription().toString(), label.getText().toString());
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= 45; i++) {
			ImageView image = activity.findViewById(activity.getResources().getIdentifier("imageView" + i, "id", activity.getPackageName()));
			names.add(image.getContentDescription().toString());
		}
		assertEquals(Arrays.asList("Alligator", "Bat", "Bear", "Cat", "Cheetah", "Cow", "Crocodile", "Crow", "Dog",
				"Dolphin", "Donkey", "Duck", "Eagle", "Elephant", "Frog", "Goat", "Gorilla", "Rooster", "Hippopotamus",
				"Horse", "Housefly", "Jaguar", "Kangaroo", "King Cobra", "Kingfisher", "Lion", "Monkey", "Mosquito",
				"Owl", "Panda", "Parrot", "Peacock", "Penguin", "Pig", "Pigeon", "Rat", "Rattlesnake", "Seal",
				"Squirrel", "Tiger", "Whale", "Wolf", "Woodpecker", "Wildebeest", "Zebra"), names);
		assertTrue(ShadowLog.getLogsForTag("EasyTracker").get(0).msg.startsWith("activityStart"));
	}
}
