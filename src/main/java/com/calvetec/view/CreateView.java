/*
 * initCellMap rebuilds the FlowLayout from nothing and returns the new cells in child order, so
 * index i of the list is child i of the layout and callers can recolour a cell by position. The
 * constructor's context creates the cells and gives the screen density.
 */
package com.calvetec.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Builds the cells of the cell map.
 */
public class CreateView {
    
    private Context mContext;
    
    public CreateView(Context context) {
        mContext = context;
    }
    
    // ----------------------------------------------------------------------------------------------------------------------------
    // Empty the layout, add count cells in the base colour and return them in order
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public ArrayList<TextView> initCellMap(FlowLayout flowLayout, int count) {
        flowLayout.removeAllViews();
        // 14dp in pixels, truncated by the cast: density 2.75 gives 38.5, stored as 38.
        int size = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        ArrayList<TextView> arrCell = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            TextView cell = new TextView(mContext);
            cell.setBackgroundColor(Color.parseColor("#04cce4"));
            flowLayout.addView(cell, new ViewGroup.LayoutParams(size, size));
            arrCell.add(cell);
        }
        return arrCell;
    }
}
