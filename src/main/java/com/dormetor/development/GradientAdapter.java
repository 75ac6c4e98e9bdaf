/*
 * Lists 144 gradient previews, each bound to a 1-based index, and applies the tapped one to the
 * text view held by the activity's DevelopmentFragment. The constructor reads that view, so
 * DevelopmentFragment.init must have run first.
 */
package com.dormetor.development;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dormetor.MainActivity;
import com.dormetor.R;

public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.VH> {
    GradientFragment df;
    MainActivity ma;
    BitmapTextView writingView;

    public static class VH extends RecyclerView.ViewHolder {
        public AutoDrawView adv;

        public VH(View view) {
            super(view);
            adv = view.findViewById(R.id.autoDrawView);
        }
    }

    public GradientAdapter(GradientFragment df) {
        this.df = df;
        ma = df.activity;
        writingView = ma.developmentFragment.bitmapTextView;
    }

    @Override
    public GradientAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GradientAdapter.VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_autodraw, parent, false));
    }

    @Override
    public void onBindViewHolder(final GradientAdapter.VH holder, final int position) {
        // Previews share the text view's live blend mode and colour array, so a later
        // notifyDataSetChanged shows their current values.
        holder.adv.sel = position + 1;
        holder.adv.pd = writingView.porterDuff;
        holder.adv.colors = writingView.bColors;
        holder.adv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click closes the list, stores the index and rebuilds the shader at the view's
                // width and height. It then drops any inserted bitmap so the gradient shows, and
                // calls recording().
                df.getFragmentManager().popBackStack();
                writingView.selectBitmap = position + 1;
                writingView.shader = writingView.multiGradient.select(position + 1, writingView.bColors, writingView.width, writingView.h, writingView.porterDuff);
                if (writingView.insertBitmap != null) {
                    writingView.insertBitmap.recycle();
                }
                writingView.insertBitmap = null;
                writingView.recording();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed count of 12 * 12 = 144 entries, indexed 1 to 144 by the binder.
        return 12 * 12;
    }
}
