/*
 * Checks the Battery and Systems tabs by clicking their radio buttons and reading the list in the
 * fragment placed in frContain, flattening its rows into one "title=value;" string. Battery values
 * come only from ACTION_BATTERY_CHANGED broadcasts the test sends. Every click or broadcast is
 * followed by idling the main looper, so the fragment change or receiver runs before the asserts.
 */
package com.prilaren.repairbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
	private final MaiActivity activity = Robolectric.buildActivity(MaiActivity.class).setup().get();

	private ListView tab(int id) {
		activity.findViewById(id).performClick();
		// Fragment transactions commit asynchronously, so the new fragment's view exists only
		// after idling.
		ShadowLooper.idleMainLooper();
		return ((ViewGroup) activity.findViewById(R.id.frContain)).getChildAt(0)
				.findViewById(R.id.lvInformation);
	}

	private void battery(boolean present, int level, int health, int plugged, int status) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
		intent.putExtra(BatteryManager.EXTRA_PRESENT, present);
		intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
		// Scale 50 doubles the shown level: 45 of 50 is listed as 90%.
		intent.putExtra(BatteryManager.EXTRA_SCALE, 50);
		// Temperature is in tenths of a degree and voltage in millivolts: 315 shows as 31°C, the
		// tenths cut rather than rounded, and 4012 as 4.012 v.
		intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, 315);
		intent.putExtra(BatteryManager.EXTRA_VOLTAGE, 4012);
		intent.putExtra(BatteryManager.EXTRA_HEALTH, health);
		intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
		intent.putExtra(BatteryManager.EXTRA_STATUS, status);
		intent.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
		activity.sendBroadcast(intent);
		ShadowLooper.idleMainLooper();
	}

	/** Each row of the list as "title=value". */
	private static String rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a new row from its current data.
			View row = adapter.getView(i, null, list);
			rows.append(((TextView) row.findViewById(R.id.itemTitle)).getText()).append('=')
					.append(((TextView) row.findViewById(R.id.itemValues)).getText()).append(';');
		}
		return rows.toString();
	}

	@Test
	public void batteryTabListsTheBroadcast() {
		ListView list = tab(R.id.rdo2);
		battery(true, 45, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_PLUGGED_AC,
				BatteryManager.BATTERY_STATUS_CHARGING);
		assertEquals("Battery Level=90%;Temperature=31°C;Voltage=4.012 v;Health=Good;Plugged=AC;"
				+ "Status=Charging;Technology=Li-ion;", rows(list));
		ImageView icon = list.getAdapter().getView(1, null, list).findViewById(R.id.itemImgInfo);
		assertEquals(R.drawable.ic_temp, shadowOf(icon.getDrawable()).getCreatedFromResId());

		battery(true, 25, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_PLUGGED_AC,
				BatteryManager.BATTERY_STATUS_CHARGING);
		String updated = rows(list);
		// 25 of 50 shows as 50%: the open tab follows each new broadcast.
		assertEquals("Battery Level=50%;", updated.substring(0, updated.indexOf(';') + 1));
		// A reading with present false must leave every row unchanged.
		battery(false, 10, BatteryManager.BATTERY_HEALTH_DEAD, 0, 0);
		assertEquals(updated, rows(list));
	}

	@Test
	public void batteryNamesForOtherCodes() {
		ListView list = tab(R.id.rdo2);
		// Rows are health, plugged and status codes. Only AC and USB get plug names, so wireless,
		// 0 and -1 expect Unknown, as do COLD health and status 0.
		int[][] codes = {
				{BatteryManager.BATTERY_HEALTH_DEAD, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_DISCHARGING},
				{BatteryManager.BATTERY_HEALTH_OVERHEAT, 0, BatteryManager.BATTERY_STATUS_NOT_CHARGING},
				{BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE, BatteryManager.BATTERY_PLUGGED_WIRELESS, BatteryManager.BATTERY_STATUS_FULL},
				{BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, -1, BatteryManager.BATTERY_STATUS_UNKNOWN},
				{BatteryManager.BATTERY_HEALTH_COLD, 0, 0}};
		String[] names = {"Dead;Plugged=USB;Status=Discharging", "Over Heat;Plugged=Unknown;Status=Not Charging",
				"Over Voltage;Plugged=Unknown;Status=Full", "Failure;Plugged=Unknown;Status=Unknown",
				"Unknown;Plugged=Unknown;Status=Unknown"};
		for (int i = 0; i < codes.length; i++) {
			battery(true, 45, codes[i][0], codes[i][1], codes[i][2]);
			String rows = rows(list);
			// Skips the 7 characters of "Health=" and stops before ";Technology", so one string
			// covers the health, plugged and status rows.
			assertEquals(names[i], rows.substring(rows.indexOf("Health=") + 7, rows.indexOf(";Technology")));
		}
	}

	@Test
	public void systemsTabListsTheDevice() {
		assertEquals("Model=" + Build.MODEL + ";Manufacturer=" + Build.MANUFACTURER + ";Android Version="
				+ Build.VERSION.RELEASE + ";API Level=" + Build.VERSION.SDK_INT + ";", rows(tab(R.id.rdo3)));
	}

	@Test
	public void repairTabShowsTheMapAgain() {
		tab(R.id.rdo3);
		activity.findViewById(R.id.rdo1).performClick();
		ShadowLooper.idleMainLooper();
		// Back on the repair tab, frContain has no child at all and the cell map shows again.
		assertNull(((ViewGroup) activity.findViewById(R.id.frContain)).getChildAt(0));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.flCellMap).getVisibility());
	}
}
