/*
 * Feeds a grid one cell per GoiDien friend: the face drawable, with the name under it. Like the
 * high-score adapter, it keeps a ViewHolder in each cell's tag, so item_goidien is inflated only
 * when no cell comes in for reuse. Each call reads the item at the given position from the list
 * passed to the constructor.
 */
package com.pribenia.ailatrieuphu2016.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribenia.ailatrieuphu2016.model.GoiDien;
import com.velrira.Millionaire.R;

import java.util.ArrayList;

/**
 * Adapter that binds the friends to phone to item_goidien cells: the face, then the name.
 */
public class AdapterGoiDien extends BaseAdapter {
    private Context context;
    ArrayList<GoiDien> arrayList;

    public AdapterGoiDien(Context context, ArrayList<GoiDien> arrayList) {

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
        // The position is also the id. The friend list has no id of its own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A null convertView means a new cell: inflate it and store both views in the tag. A
        // recycled cell gives its holder back from the tag.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_goidien, null);
            holder = new ViewHolder();
            holder.imgFace = (ImageView) convertView.findViewById(R.id.imgFace);
            holder.tvName = (TextView) convertView.findViewById(R.id.txtName);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getImg has to be a drawable resource id. It goes straight to setImageResource.
        holder.imgFace.setImageResource(arrayList.get(position).getImg());
        holder.tvName.setText(arrayList.get(position).getName());

        return convertView;
    }

    /**
     * Holds the two views found once for each inflated cell, so later binds skip findViewById.
     */
    static class ViewHolder {
        ImageView imgFace;
        TextView tvName;

    }
}
