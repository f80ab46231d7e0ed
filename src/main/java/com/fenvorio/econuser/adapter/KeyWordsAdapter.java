/*
 * Shows keyword names from KeyWordsBean records in a grid item layout, one text view per keyword,
 * reusing rows through a ViewHolder kept in the view tag.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.KeyWordsBean;

import java.util.List;

/**
 * 关键字列表适配器
 * 
 */
public class KeyWordsAdapter extends BaseAdapter {

    private List<KeyWordsBean> keyWords;
    private Context context;

    public KeyWordsAdapter(Context context, List<KeyWordsBean> keyWords) {
        this.context = context;
        this.keyWords = keyWords;
    }

    @Override
    public int getCount() {
        return keyWords.size();
    }

    /**
     * Returns the KeyWordsBean itself, unlike the adapters here that return the position, so a
     * click handler can read the keyword from getItemAtPosition.
     */
    @Override
    public Object getItem(int index) {
        return keyWords.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // Only new rows are inflated. Recycled rows reuse the cached TextView, and only the text
        // is replaced.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.girdview_item, null);
            TextView keyWordsText = (TextView) convertView.findViewById(R.id.keyWords);
            holder.keyWordsText = keyWordsText;
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        String name = keyWords.get(index).getName();
        holder.keyWordsText.setText(name);
        return convertView;
    }

    /**
     * Holds the single keyword TextView. Its private field is still reachable from the adapter
     * because this is a nested class.
     */
    public class ViewHolder {
        private TextView keyWordsText;
    }

}
