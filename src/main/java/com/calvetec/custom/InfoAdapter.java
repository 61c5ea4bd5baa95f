/*
 * Feeds a ListView with one row per Info entry, and each row shows an icon, a title and a value.
 * getCount reports the list size. getView inflates item_info only when no recycled row is offered,
 * and it keeps the row's child views in a ViewHolder stored as the view's tag, so reused rows skip
 * the lookups.
 */
package com.calvetec.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvetec.ultils.Info;
import com.prilaren.repairbattery.R;

import java.util.ArrayList;

public class InfoAdapter extends BaseAdapter {
    
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference and not copied, so rows read whatever the caller's list holds when they
     * are bound.
     */
    private ArrayList<Info> arrInfo;
    
    public InfoAdapter(Context context, ArrayList<Info> list) {
        mContext = context;
        arrInfo = list;
    }
    
    @Override
    public int getCount() {
        return arrInfo.size();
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
        // Fetched again on every call, though it is only needed when a new row must be inflated.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;
        
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_info, parent, false);
            // The cast requires the root of item_info to be a LinearLayout, or it throws
            // ClassCastException.
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            // Every row inflated above gets its holder as a tag, so a recycled row's tag is always
            // a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemTitle.setText(arrInfo.get(position).getTitle());
        holder.itemValues.setText(arrInfo.get(position).getValue());
        // getIcon must return a drawable resource id.
        holder.itemImgInfo.setImageResource(arrInfo.get(position).getIcon());
        
        // rootView is the same view as convertView, whether newly inflated or recycled.
        return holder.rootView;
    }
    
    /**
     * Caches one row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    private static class ViewHolder {
        public final LinearLayout rootView;
        public final ImageView itemImgInfo;
        public final TextView itemTitle;
        public final TextView itemValues;
        
        private ViewHolder(LinearLayout rootView, ImageView img, TextView title, TextView values) {
            this.rootView = rootView;
            this.itemImgInfo = img;
            this.itemTitle = title;
            this.itemValues = values;
        }
        
        public static ViewHolder create(LinearLayout rootView) {
            ImageView img = (ImageView) rootView.findViewById(R.id.itemImgInfo);
            TextView title = (TextView) rootView.findViewById(R.id.itemTitle);
            TextView values = (TextView) rootView.findViewById(R.id.itemValues);
            
            return new ViewHolder(rootView, img, title, values);
        }
    }
}
