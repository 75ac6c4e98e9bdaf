/*
 * RecyclerView adapter for a fixed list of 129 gradient previews. Each bound row's AutoDrawView
 * gets a 1-based index plus the text view's blend mode and colour array. A click closes the
 * fragment, builds the text shader for that gradient, frees and clears the cached text bitmap, and
 * re-records the text view.
 */
package com.dormetor.development;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dormetor.R;

public class TextGradientAdapter extends RecyclerView.Adapter<TextGradientAdapter.VH> {

    TextGradientFragment wf;
    BitmapTextView writingView;

    public TextGradientAdapter (TextGradientFragment wf) {
        this.wf = wf;
        writingView = wf.writingView;
    }

    @Override
    public TextGradientAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_autodraw, parent, false);
        TextGradientAdapter.VH vh = new TextGradientAdapter.VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(TextGradientAdapter.VH holder, final int position) {
        // The preview index is position + 1, the same number passed to multiGradient.select on
        // click.
        holder.adv.sel = position + 1;
        holder.adv.pd = writingView.textPorterDuff;
        // This assigns the array reference, so colours changed in place on the text view show up
        // when rows rebind.
        holder.adv.colors = writingView.tColors;
        holder.adv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wf.getFragmentManager().popBackStack();
                writingView.selectText = position;
                writingView.textShader = writingView.multiGradient.select(position + 1,
                        writingView.tColors, writingView.width, writingView.h, writingView.textPorterDuff);
                if (writingView.textBitmap != null) {
                    // The old bitmap is recycled before the reference is dropped so its pixels are
                    // released.
                    writingView.textBitmap.recycle();
                }
                writingView.textBitmap = null;
                writingView.recording();
            }
        });
    }

    @Override
    public int getItemCount() {
        return 129;
    }

    public static class VH extends RecyclerView.ViewHolder {

        public AutoDrawView adv;
        public VH(View itemView) {
            super(itemView);
            adv = (AutoDrawView) itemView.findViewById(R.id.autoDrawView);
        }
    }
}
