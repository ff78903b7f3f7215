/*
 * Feeds a list view with rows built from ItemPlaySTT entries: each row shows the entry's label,
 * its amount as dollars with grouping separators, and a background picked by its color code. Rows
 * are inflated once and then reused through a ViewHolder kept in the view's tag. On reuse, getView
 * only rebinds the texts and the background. The list is held by reference, so every lookup reads
 * its current contents.
 */
package com.pribenia.ailatrieuphu2016.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pribenia.ailatrieuphu2016.model.ItemPlaySTT;
import com.pribenia.ailatrieuphu2016.until.BannerLinearLayout;
import com.velrira.Millionaire.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AdapterPlaySTT extends BaseAdapter {
    private Context context;
    ArrayList<ItemPlaySTT> arrayList;

    public AdapterPlaySTT(Context context, ArrayList<ItemPlaySTT> arrayList) {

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the background its previous item set, because only codes 3, 2 and 1
        // overwrite it below.
        final ViewHolder holder;

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // With a null root, the layout_* attributes on item_list's top element are not
            // applied. The views are looked up once here and cached, so later calls skip
            // findViewById.
            convertView = vi.inflate(R.layout.item_list, null);
            holder = new ViewHolder();
            holder.STT = (TextView) convertView.findViewById(R.id.txtSTT);
            holder.tvTien = (TextView) convertView.findViewById(R.id.txtTien);
            holder.layout = (BannerLinearLayout) convertView.findViewById(R.id.layBanner);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.STT.setText(arrayList.get(position).getSttCau());
        // A tien of 200000 renders as "$200,000" where the default locale groups with commas;
        // other locales use their own separator.
        holder.tvTien.setText("$" + AdapterPlaySTT.formatCurrency(arrayList.get(position).getTien()));
        // Background depends on the item's color code (3, 2 or 1); other codes keep the current one
        if (arrayList.get(position).getColor() == 3) {
            holder.layout.setBackgroundResource(R.drawable.ic_button_3);
        } else if (arrayList.get(position).getColor() == 2) {
            holder.layout.setBackgroundResource(R.drawable.ic_button_4);
        } else if (arrayList.get(position).getColor() == 1) {
            holder.layout.setBackgroundResource(R.drawable.ic_button_5);
        }


        return convertView;
    }

    static class ViewHolder {
        TextView STT;
        TextView tvTien;
        BannerLinearLayout layout;

    }

    /**
     * The pattern groups digits in threes, and a whole number has no fraction part, so 1500000
     * becomes "1,500,000" with no decimal point. A fresh formatter is built per call, which also
     * picks up the current default locale.
     */
    public static String formatCurrency(int money) {
        DecimalFormat formatter = new DecimalFormat("###,###.###");
        String moneyString = formatter.format(money);

        return (moneyString);
    }

    /**
     * This is the long overload, which lets amounts beyond int range go through the same pattern,
     * for example 3000000000 → "3,000,000,000".
     */
    public static String formatCurrency(long money) {
        DecimalFormat formatter = new DecimalFormat("###,###.###");
        String moneyString = formatter.format(money);

        return (moneyString);
    }


}
