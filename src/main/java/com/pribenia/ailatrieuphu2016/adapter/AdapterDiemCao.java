/*
 * Feeds a ListView one row per saved Student: the player's name, then the prize behind a dollar
 * sign, formatted by AdapterPlaySTT.formatCurrency. Each row keeps a ViewHolder in its tag, so
 * item_list is inflated and searched only when no row is passed in for reuse. The adapter holds
 * the list given to the constructor and reads it by position on every call. It keeps no order of
 * its own, so rows show in the order the caller's list has.
 */
package com.pribenia.ailatrieuphu2016.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pribenia.ailatrieuphu2016.databases.Student;
import com.velrira.Millionaire.R;

import java.util.ArrayList;

/**
 * Adapter that binds the saved high scores to item_list rows: the name, then the prize.
 */
public class AdapterDiemCao extends BaseAdapter {
    private Context context;
    /**
     * The caller's list itself, not a copy, so the caller decides the order of the rows.
     */
    ArrayList<Student> arrayList;

    public AdapterDiemCao(Context context, ArrayList<Student> arrayList) {

        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();

    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also the id, so ids follow list order and not the rows' database ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // No view to reuse: inflate a row and cache its two TextViews in the tag. Otherwise take
        // the cached holder and skip findViewById.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_list, null);
            holder = new ViewHolder();
            // On this row txtSTT shows the player's name and not a rank.
            holder.tvName = (TextView) convertView.findViewById(R.id.txtSTT);
            holder.tvTien = (TextView) convertView.findViewById(R.id.txtTien);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(arrayList.get(position).getName());
        // A money of 32000, for example, shows as $32,000, which is what HighScoresTest expects.
        holder.tvTien.setText("$" + AdapterPlaySTT.formatCurrency(arrayList.get(position).getMoney()));

        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvTien;

    }
}
