/*
 * Drives UserName under Robolectric against the database behind DBhelp. Each test stores a
 * language code and host number under the default file name through open, builds the screen and
 * acts on its fields and buttons. It then reads started intents through next, along with toasts
 * and dialogs. Work posted to the main looper runs only when idle is called, so timed tests sleep
 * real time first.
 */
package com.meltazo.g5Shield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lamax.shield.R;

import java.util.Arrays;
import java.util.HexFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserNameTest {
	/**
	 * The sender number inside PDU; storing it as the host number makes a received PDU count as
	 * the host's message.
	 */
	static final String HOST = "+15551234567";
	/** A GSM SMS-DELIVER from +15551234567 with body "Hello Shield 42". */
	static final String PDU = "00040B915155214365F70000521061214365000FC8329BFD064DD1E9329B0CA2C900";
	DBhelp bhelp;

	@Before
	public void setUp() {
		bhelp = new DBhelp(RuntimeEnvironment.getApplication());
	}

	/**
	 * Both values are written before the build, so the screen reads them as it starts; setup takes
	 * the activity through create, start and resume.
	 */
	UserName open(String language) {
		bhelp.UPDATE("language", language, "");
		bhelp.UPDATE("host_number", HOST, "");
		return Robolectric.buildActivity(UserName.class).setup().get();
	}

	/**
	 * Each call takes one started intent off the queue, so a null on the following call proves
	 * nothing else was started. An explicit intent yields its class name, and an SMS intent yields
	 * its data and sms_body joined by "|".
	 */
	static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName()
				: intent.getDataString() + "|" + intent.getStringExtra("sms_body");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheNamesStoredForTheCurrentFileName() {
		RuntimeEnvironment.getApplication().getSharedPreferences("filename", Activity.MODE_PRIVATE)
				.edit().putString("name", "Bob's alarm").commit();
		// Written with doubled quotes, as UserName.Strings gives them; DBhelp undoes the doubling
		// in both key and value, so the field shows O'Brien.
		bhelp.UPDATE(Constants.ITEM1, "O''Brien", "Bob''s alarm");
		bhelp.UPDATE(Constants.ITEM3, "Ann", "Bob''s alarm");
		// Stored under another file name, so rfid[1] must stay empty.
		bhelp.UPDATE(Constants.ITEM2, "Other host", "");
		UserName screen = Robolectric.buildActivity(UserName.class).setup().get();
		assertEquals("O'Brien", screen.rfid[0].getText().toString());
		assertEquals("", screen.rfid[1].getText().toString());
		assertEquals("Ann", screen.rfid[2].getText().toString());
		assertEquals(15f, screen.rfid[0].getTextSize(), 0.01);
	}

	@Test
	public void clearButtonShowsWithFocusAndEmptiesTheField() {
		UserName screen = open("33");
		screen.rfid[1].requestFocus();
		// Delete[1] shows only while rfid[1] has focus and goes GONE once the focus moves on.
		assertEquals(View.VISIBLE, screen.Delete[1].getVisibility());
		screen.rfid[1].setText("Carl");
		// A filled field reads back size 15 and an emptied one 13, so the size follows whether
		// there is text.
		assertEquals(15f, screen.rfid[1].getTextSize(), 0.01);
		screen.Delete[1].performClick();
		assertEquals("", screen.rfid[1].getText().toString());
		assertEquals(13f, screen.rfid[1].getTextSize(), 0.01);
		screen.rfid[2].requestFocus();
		assertEquals(View.GONE, screen.Delete[1].getVisibility());
	}

	@Test
	public void cancelAndBackReturnToTheMainMenuStoringNothing() {
		UserName screen = open("33");
		screen.rfid[0].setText("Dan");
		screen.cancel.performClick();
		assertEquals(MainMemu.class.getName(), next(screen));
		assertTrue(screen.isFinishing());
		screen = Robolectric.buildActivity(UserName.class).setup().get();
		screen.rfid[0].setText("Dan");
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainMemu.class.getName(), next(screen));
		// Neither cancel nor the back key writes anything, so name 1 is still unset.
		assertNull(bhelp.STATUE(Constants.ITEM1, ""));
	}

	@Test
	public void tooLongNameShowsTheLanguagesNoticeAndSendsNothing() {
		UserName screen = open("86");
		screen.rfid[0].setText("Abcdefghijk");
		screen.finish.performClick();
		assertEquals(Constants.UserOut_zh, ShadowToast.getTextOfLatestToast());
		screen = open("33");
		// 31 characters is one over the limit of 30 under code 33, and rfid[3] shows that the last
		// field is checked as well.
		screen.rfid[3].setText("Abcdefghijklmnopqrstuvwxyz01234");
		screen.finish.performClick();
		assertEquals(Constants.UserOut_fr, ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(next(screen));
	}

	@Test
	public void firstFourCodesSendOneSmsWithAllNamesAndStoreNothing() {
		UserName screen = open("1");
		screen.rfid[0].setText("Abcdefghijk");
		screen.rfid[1].setText("B");
		screen.rfid[3].setText("D");
		screen.finish.performClick();
		// Under code 1 an 11-character name passes, and the empty third name leaves "3." bare.
		assertEquals("smsto:" + HOST + "|" + MESSAGE.CChangeRFIDNoticeSMS_en + "Abcdefghijk \r\n2.B \r\n3. \r\n4.D", next(screen));
		assertNull(next(screen));
		assertNull(bhelp.STATUE(Constants.ITEM1, ""));
	}

	@Test
	public void otherCodesStoreNamesAndSendOneSmsPerChangedName() throws Exception {
		// These make the screen open with Bea and Dee; below, name 1 changes, Bea is cleared and
		// Dee is left untouched.
		bhelp.UPDATE(Constants.ITEM2, "Bea", "");
		bhelp.UPDATE(Constants.ITEM4, "Dee", "");
		UserName screen = open("33");
		screen.rfid[0].setText("O'Brien");
		screen.rfid[1].setText("");
		screen.finish.performClick();
		assertTrue(screen.myprogress.isShowing());
		// array holds one text per changed name, in field order: the prefix plus O'Brien, then the
		// bare prefix for the cleared name, and nothing for Dee.
		assertEquals(Arrays.asList(MESSAGE.Username_fr(1) + "O'Brien", MESSAGE.Username_fr(2)), screen.array);
		Thread.sleep(300);
		idle();
		assertEquals("smsto:" + HOST + "|" + MESSAGE.Username_fr(1) + "O'Brien", next(screen));
		// Stopped here so the remaining sends do not run on after the test.
		screen.timer.cancel();
		screen.myprogress.dismiss();

		// Stored: reopened, the names show and nothing has changed, so the screen goes back after 3 s.
		screen = Robolectric.buildActivity(UserName.class).setup().get();
		assertEquals("O'Brien", screen.rfid[0].getText().toString());
		assertEquals("", screen.rfid[1].getText().toString());
		assertEquals("Dee", screen.rfid[3].getText().toString());
		screen.finish.performClick();
		// length is 0 because every field equals what is stored.
		assertEquals(0, screen.length);
		// The return to MainMemu comes after about 3 s: nothing has started at 2.5 s, and by 4 s
		// it has.
		Thread.sleep(2500);
		assertNull(next(screen));
		Thread.sleep(1500);
		idle();
		assertEquals(MainMemu.class.getName(), next(screen));
	}

	@Test
	public void theHostsReplyShowsInADialogWhoseOkReturnsToTheMainMenu() throws Exception {
		UserName screen = open("33");
		Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
				.putExtra("pdus", new Object[]{HexFormat.of().parseHex(PDU)})
				.putExtra("format", "3gpp");
		// The host number is changed after the screen opened, so this shows the sender is compared
		// with the number stored when the message arrives.
		bhelp.UPDATE("host_number", "+15550000000", "");
		RuntimeEnvironment.getApplication().sendBroadcast(sms);
		idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		bhelp.UPDATE("host_number", HOST, "");
		RuntimeEnvironment.getApplication().sendBroadcast(sms);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello Shield 42", ((TextView) dialog.findViewById(R.id.diaview)).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// After OK, MainMemu is expected to have started within 1.8 s.
		Thread.sleep(1800);
		assertEquals(MainMemu.class.getName(), next(screen));
	}

	@Test
	public void codeInNoListMakesDoneDoNothing() {
		// 999 is in no list of codes, so Done starts nothing, shows nothing and stores nothing.
		UserName screen = open("999");
		screen.rfid[0].setText("Ann");
		screen.finish.performClick();
		idle();
		assertNull(next(screen));
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getLatestToast());
		assertNull(bhelp.STATUE(Constants.ITEM1, ""));
	}
}
