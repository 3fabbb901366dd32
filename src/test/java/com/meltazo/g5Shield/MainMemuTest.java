/*
 * Launches MainMemu as the launcher would, types a host number and language, then clicks User
 * names. It checks that the values reached the database, that UserName was started and that a
 * fresh MainMemu shows the values again.
 */
package com.meltazo.g5Shield;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.lamax.shield.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMemuTest {
	@Test
	public void launcherOpensMainMenuWhichStoresHostAndOpensUserNames() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the manifest's launcher activity is anything other than MainMemu.
		assertEquals(MainMemu.class.getName(), launch.getComponent().getClassName());
		MainMemu menu = Robolectric.buildActivity(MainMemu.class, launch).setup().get();
		menu.HostNumber.setText("+15551234567");
		menu.Language.setText("33");
		menu.findViewById(R.id.user_names).performClick();

		DBhelp bhelp = new DBhelp(app);
		// No file name was put in the preferences, so the values sit under the default key that
		// MainMemu passes to getString.
		assertEquals("+15551234567", bhelp.STATUE("host_number", ""));
		assertEquals("33", bhelp.STATUE("language", ""));
		assertEquals(UserName.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// A second activity has its own fields, so matching text here can only come from the
		// database.
		MainMemu again = Robolectric.buildActivity(MainMemu.class, launch).setup().get();
		assertEquals("+15551234567", again.HostNumber.getText().toString());
		assertEquals("33", again.Language.getText().toString());
	}
}
