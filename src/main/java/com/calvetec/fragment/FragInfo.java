/*
 * Shows live battery facts in a list: level, temperature, voltage, health, plug type, status and
 * technology. onCreateView inflates the layout, finds the ListView and registers a receiver for
 * ACTION_BATTERY_CHANGED on the host activity, and onDestroyView unregisters it. Each broadcast
 * that reports a present battery rebuilds the whole Info list and sets a new InfoAdapter, and
 * three switch helpers turn BatteryManager codes into display words. Because that broadcast is
 * sticky, registering delivers the current state right away, so the list fills without waiting for
 * a change.
 */
package com.calvetec.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetec.custom.InfoAdapter;
import com.calvetec.ultils.Info;
import com.prilaren.repairbattery.R;

import java.util.ArrayList;

public class FragInfo extends Fragment {
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
// Declare variable & control id
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
    
    private TextView tvTitle;
    /**
     * Set by findViews, and the receiver writes to it, so findViews must run before the receiver
     * is registered.
     */
    private ListView lvInformation;
    private InfoAdapter infoAdapter;
    /**
     * Replaced rather than updated on every broadcast, and only the newest adapter keeps a
     * reference to it.
     */
    private ArrayList<Info> arrInfo;
    
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
// Find Views from layout
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
    
    private void findViews(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        lvInformation = (ListView) view.findViewById(R.id.lvInformation);
    }

// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
// Create battery receiver for updating information of battery
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
    
    private BroadcastReceiver battery_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            // If the extra is missing, this keeps -1, which getPlugTypeString shows as Unknown.
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            int rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // Stays 0 when the level or scale extra is missing or the scale is not positive.
            int level = 0;
            // When no battery is present nothing is rebuilt, so the list keeps what an earlier
            // broadcast showed, or stays empty.
            if (present) {
                if (rawlevel >= 0 && scale > 0) {
                    // Multiplying before dividing keeps integer precision: a rawlevel of 57 with a
                    // scale of 100 gives 57, and 150 with a scale of 200 gives 75.
                    level = (rawlevel * 100) / scale;
                }
                arrInfo = new ArrayList<>();
                arrInfo.add(new Info(R.drawable.ic_char, "Battery Level", level + "%"));
                // The extra is in tenths of a degree, and integer division drops the fraction, so
                // 287 shows as 28°C.
                arrInfo.add(new Info(R.drawable.ic_temp, "Temperature", temperature / 10 + "°C"));
                // The extra is in millivolts, e.g. 4012 gives 4.012 v.
                arrInfo.add(new Info(R.drawable.ic_vol, "Voltage", voltage / 1000f + " v"));
                arrInfo.add(new Info(R.drawable.ic_heath, "Health", getHealthString(health)));
                arrInfo.add(new Info(R.drawable.ic_plug, "Plugged", getPlugTypeString(plugged)));
                arrInfo.add(new Info(R.drawable.ic_state, "Status", getStatusString(status)));
                arrInfo.add(new Info(R.drawable.ic_tech, "Technology", technology + ""));
                // getActivity supplies the context that the adapter uses to get a LayoutInflater
                // for each row.
                infoAdapter = new InfoAdapter(getActivity(), arrInfo);
                lvInformation.setAdapter(infoAdapter);
            }
        }
    };

// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
// Function get health string
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
    
    private String getHealthString(int value) {
        // Codes not matched below, such as BATTERY_HEALTH_UNKNOWN or BATTERY_HEALTH_COLD, keep
        // this default.
        String healthString = "Unknown";
        switch (value) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthString = "Good";
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthString = "Dead";
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthString = "Over Heat";
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthString = "Over Voltage";
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthString = "Failure";
                break;
        }
        return healthString;
    }

// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
// Function get plug string
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
    
    private String getPlugTypeString(int value) {
        // Only AC and USB are matched, so 0, -1 or any other source code returns Unknown.
        String statusString = "Unknown";
        switch (value) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                statusString = "AC";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                statusString = "USB";
                break;
        }
        return statusString;
    }

// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
// Function get status string
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
    
    private String getStatusString(int value) {
        // BATTERY_STATUS_UNKNOWN and any other unmatched code keep this default.
        String statusString = "Unknown";
        switch (value) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                statusString = "Charging";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                statusString = "Discharging";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                statusString = "Not Charging";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                statusString = "Full";
                break;
        }
        return statusString;
    }
    
    /**
     * Takes no arguments, so the fragment carries no Bundle state to rebuild.
     */
    public static Fragment newInstance() {
        return new FragInfo();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves it to the fragment manager to add the returned
        // view to the container.
        View view = inflater.inflate(R.layout.frag_info, container, false);
        findViews(view);
        // Registered once per created view, matching the single unregister in onDestroyView, so
        // recreating the view does not stack receivers.
        registerBatteryLevelReceiver();
        return view;
    }
    
    @Override
    public void onDestroyView() {
        // This must be the same activity that registered the receiver, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(battery_receiver);
        super.onDestroyView();
    }
    
    private void registerBatteryLevelReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        getActivity().registerReceiver(battery_receiver, filter);
    }
}
