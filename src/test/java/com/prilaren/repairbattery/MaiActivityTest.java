/*
 * Drives MaiActivity under Robolectric: each test clicks views and then advances the main looper
 * itself, so delayed steps such as the check and repair passes run only when a test idles it long
 * enough. The loading task is awaited by queueing an empty task behind it on AsyncTask's serial
 * executor. The random low and inactive lists are overwritten by reflection so colours and counts
 * are known. Saved state, the file under external storage and the SaveShare values, stays visible
 * to activities started later in the same test.
 */
package com.prilaren.repairbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvetec.ultils.SaveShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MaiActivityTest {
	/**
	 * BASE is the colour CreateView gives new cells; LOW and INACTIVE are what checked cells must
	 * show.
	 */
	private static final int BASE = Color.parseColor("#04cce4");
	private static final int LOW = Color.parseColor("#ffb534");
	private static final int INACTIVE = Color.parseColor("#e83333");

	private ActivityController<MaiActivity> controller;

	private MaiActivity start() {
		controller = Robolectric.buildActivity(MaiActivity.class).setup();
		return controller.get();
	}

	/** Starts the app and presses Start once, which builds and saves the map. */
	private MaiActivity startWithMap() throws Exception {
		MaiActivity activity = start();
		activity.findViewById(R.id.btnStart).performClick();
		// Waiting here ensures the map is built before callers count its cells.
		finishLoading();
		return activity;
	}

	private static void finishLoading() throws Exception {
		// SERIAL_EXECUTOR runs tasks one at a time in order, so once this empty task finishes, the
		// loading task queued earlier has done its background work; idling the main looper then
		// delivers its onPostExecute.
		FutureTask<Void> loaded = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(loaded);
		loaded.get();
		ShadowLooper.idleMainLooper();
	}

	/** Cells 0-6 are low and the last four inactive; then Start runs the whole check pass. */
	private MaiActivity checked() throws Exception {
		MaiActivity activity = startWithMap();
		// The map has at least 251 cells, so indices 0 to 6 and n-4 to n-1 never overlap and the
		// counts stay 7 and 4.
		int n = cellMap(activity).getChildCount();
		set(activity, "mCellLow", Arrays.asList(0, 1, 2, 3, 4, 5, 6));
		set(activity, "mCellInactive", Arrays.asList(n - 4, n - 3, n - 2, n - 1));
		Button start = activity.findViewById(R.id.btnStart);
		start.performClick();
		assertEquals("Checking", start.getText().toString());
		assertFalse(start.isEnabled());
		// Moves the clock 200 seconds, running every step of the check pass queued within that
		// time; the next line fails if the pass needs longer.
		ShadowLooper.idleMainLooper(200, TimeUnit.SECONDS);
		assertTrue(start.isEnabled());
		return activity;
	}

	private static void set(MaiActivity activity, String name, Object value) throws Exception {
		java.lang.reflect.Field field = MaiActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		// Stores a new ArrayList copy of the fixed-size Arrays.asList value; Field.set throws if
		// the field's type cannot hold an ArrayList.
		field.set(activity, new ArrayList<Object>((java.util.List<?>) value));
	}

	private static ViewGroup cellMap(MaiActivity activity) {
		return activity.findViewById(R.id.flCellMap);
	}

	private static int colour(ViewGroup map, int cell) {
		return ((ColorDrawable) map.getChildAt(cell).getBackground()).getColor();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void startsOnTheMainScreen() {
		MaiActivity activity = start();
		assertTrue(((RadioButton) activity.findViewById(R.id.rdo1)).isChecked());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rdo2).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rdo3).getVisibility());
		assertEquals("Start", ((Button) activity.findViewById(R.id.btnStart)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.llFirst).getVisibility());
		assertEquals(0, cellMap(activity).getChildCount());
	}

	@Test
	public void firstStartMakesAndSavesTheMap() throws Exception {
		MaiActivity activity = start();
		activity.findViewById(R.id.btnStart).performClick();
		View loading = activity.findViewById(R.id.llLoading);
		assertEquals(View.VISIBLE, loading.getVisibility());
		finishLoading();
		int n = cellMap(activity).getChildCount();
		assertTrue("" + n, n >= 251 && n <= 279);
		assertEquals(View.GONE, loading.getVisibility());
		File saved = new File(Environment.getExternalStorageDirectory(), "iosetting");
		// The file holds the cell count as decimal text, for example 263 for a 263-cell map.
		assertEquals("" + n, new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
	}

	@Test
	public void startAgainChecksTheCells() throws Exception {
		MaiActivity activity = checked();
		ViewGroup map = cellMap(activity);
		int n = map.getChildCount();
		for (int i = 0; i < n; i++) {
			assertEquals("cell " + i, i < 7 ? LOW : i >= n - 4 ? INACTIVE : BASE, colour(map, i));
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Low charge (7/" + n + ")", text(dialog, R.id.tvDetectLow));
		assertEquals("Inactive (4/" + n + ")", text(dialog, R.id.tvDetectInactive));
		assertEquals("Healthy (" + (n - 11) + "/" + n + ")", text(dialog, R.id.tvDetectHealth));
		// For n from 251 to 279, 7/n is 2.5 to 2.8 percent and 4/n about 1.4 to 1.6, so 2% and 1%
		// mean both are cut to whole percent. 97% is 100 minus those two, not (n-11)/n, which is
		// about 96.
		assertEquals("2%", text(dialog, R.id.ptLow));
		assertEquals("1%", text(dialog, R.id.ptInactive));
		assertEquals("97%", text(dialog, R.id.ptHealthy));
		dialog.findViewById(R.id.btnCancel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void fixResetsTheFlaggedCells() throws Exception {
		MaiActivity activity = checked();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnFix).performClick();
		assertTrue(SaveShare.getTimeCheck(activity) > 0);
		// Sixty seconds lets the repair pass started by btnFix run to its end, after which every
		// cell must be back to BASE.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		ViewGroup map = cellMap(activity);
		for (int i = 0; i < map.getChildCount(); i++) {
			assertEquals("cell " + i, BASE, colour(map, i));
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Congratulations! All problems were fixed", text(dialog, R.id.tvInInfo));
		assertTrue(SaveShare.getFix(activity));
		dialog.findViewById(R.id.btnOke).performClick();
		assertFalse(dialog.isShowing());

		activity.findViewById(R.id.btnStart).performClick();
		ShadowLooper.idleMainLooper(200, TimeUnit.SECONDS);
		assertEquals("No problems were found", text(ShadowDialog.getLatestDialog(), R.id.tvInInfo));
	}

	@Test
	public void leavingDuringFixStopsIt() throws Exception {
		MaiActivity activity = checked();
		Dialog counts = ShadowDialog.getLatestDialog();
		counts.findViewById(R.id.btnFix).performClick();
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		// Destroying the activity 300 ms into the repair pass must stop it: getFix stays false and
		// no dialog appears after the count dialog.
		controller.pause().stop().destroy();
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertFalse(SaveShare.getFix(activity));
		assertEquals(counts, ShadowDialog.getLatestDialog());
	}

	@Test
	public void relaunchRestoresTheSavedMap() throws Exception {
		int n = cellMap(startWithMap()).getChildCount();
		MaiActivity activity = start();
		// A second activity reads the saved count back and shows llFirst, unlike the first launch.
		assertEquals(n, cellMap(activity).getChildCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llFirst).getVisibility());
		activity.findViewById(R.id.btnStart).performClick();
		ShadowLooper.idleMainLooper(200, TimeUnit.SECONDS);
		assertEquals("No problems were found", text(ShadowDialog.getLatestDialog(), R.id.tvInInfo));
	}

	@Test
	public void backShowsTheRatePromptUntilRated() {
		MaiActivity activity = start();
		activity.onBackPressed();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("If you like this app, please rate it in the Play Store",
				shadowOf(prompt).getMessage().toString());
		// While unrated, Back shows the prompt instead of finishing; the negative button then
		// finishes the activity.
		assertFalse(activity.isFinishing());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		activity = start();
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The positive button saves the rated flag and opens the market link; once rated, Back
		// finishes at once.
		assertTrue(SaveShare.getRateApp(activity));
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.prilaren.repairbattery", market.getDataString());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateFallsBackToTheWebPage() {
		// With checkActivities on, starting an intent that no activity resolves throws, so the
		// market link fails and rateApp must fall back to the web link, the only intent given a
		// handler.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=com.prilaren.repairbattery"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(web, browser);
		MaiActivity activity = start();
		activity.rateApp();
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}
}
