/*
 * Builds a fresh list of four title and value pairs from android.os.Build every time its view is
 * created, and binds it to the list in frag_system through a SystemsAdapter. findViews has to run
 * straight after inflation, because onCreateView fills lvInformation next.
 */
package com.calvetec.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetec.custom.SystemsAdapter;
import com.calvetec.ultils.Systems;
import com.prilaren.repairbattery.R;

import java.util.ArrayList;

/**
 * Shows this device's system details as a list.
 */
public class FragSystems extends Fragment {
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
// Declare variable & control id
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
    
    private TextView tvTitle;
    private ListView lvInformation;
    
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
// Find Views from layout
// ---------------------------------------------------------------------------------------------------------------------------------------------------------------
    
    private void findViews(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        lvInformation = (ListView) view.findViewById(R.id.lvInformation);
    }
    
    /**
     * Takes no arguments, so the fragment carries no Bundle.
     */
    public static Fragment newInstance() {
        return new FragSystems();
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_system, container, false);
        findViews(view);
        ArrayList<Systems> arrSys = new ArrayList<>();
        arrSys.add(new Systems("Model", Build.MODEL));
        arrSys.add(new Systems("Manufacturer", Build.MANUFACTURER));
        arrSys.add(new Systems("Android Version", Build.VERSION.RELEASE));
        // Appending an empty string turns the int into text, for example 28 into "28".
        arrSys.add(new Systems("API Level", Build.VERSION.SDK_INT + ""));
        // getActivity is the context here; onCreateView runs while the fragment is attached, so it
        // is set.
        lvInformation.setAdapter(new SystemsAdapter(getActivity(), arrSys));
        return view;
    }
}
