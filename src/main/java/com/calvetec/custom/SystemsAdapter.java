/*
 * Binds a list of Systems entries to a ListView as rows from item_system, each with a title and a
 * values text. getView inflates a row only when the ListView offers none to recycle. It keeps the
 * row's two TextViews in a ViewHolder stored as the row's tag, so reused rows are rebound without
 * new lookups.
 */
package com.calvetec.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvetec.ultils.Systems;
import com.prilaren.repairbattery.R;

import java.util.ArrayList;

public class SystemsAdapter extends BaseAdapter {
    
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stored by reference from the constructor, and getCount and getView both read it directly, so
     * its size decides how many rows appear.
     */
    private ArrayList<Systems> arrSys;
    
    public SystemsAdapter(Context context, ArrayList<Systems> list) {
        mContext = context;
        arrSys = list;
    }
    
    @Override
    public int getCount() {
        return arrSys.size();
    }
    
    @Override
    public Object getItem(int i) {
        return null;
    }
    
    @Override
    public long getItemId(int i) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;
        
        if (convertView == null) {
            // Passing false for attachToRoot lets the ListView attach the row itself while parent
            // still supplies the layout params.
            convertView = mInflater.inflate(R.layout.item_system, parent, false);
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            // Every row inflated above gets its holder as a tag, so a recycled row's tag is always
            // a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemTitle.setText(arrSys.get(position).getTitle());
        holder.itemValues.setText(arrSys.get(position).getValues());
        
        return holder.rootView;
    }
    
    private static class ViewHolder {
        public final LinearLayout rootView;
        public final TextView itemTitle;
        public final TextView itemValues;
        
        private ViewHolder(LinearLayout rootView, TextView title, TextView values) {
            this.rootView = rootView;
            this.itemTitle = title;
            this.itemValues = values;
        }
        
        /**
         * Both TextViews are looked up once per inflated row, and an id missing from item_system
         * leaves that field null for every bind of the row.
         */
        public static ViewHolder create(LinearLayout rootView) {
            TextView title = (TextView) rootView.findViewById(R.id.itemTitle);
            TextView values = (TextView) rootView.findViewById(R.id.itemValues);
            
            return new ViewHolder(rootView, title, values);
        }
    }
}
