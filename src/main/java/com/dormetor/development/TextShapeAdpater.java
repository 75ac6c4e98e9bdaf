/*
 * Fills a RecyclerView with 83 preview tiles, one for each effect number 0 to 82 handled by
 * TextShapeSelected. Each bound tile's TextShapeView is given its position to preview. A click
 * applies that effect to the bitmap text view's paint through one shared TextShapeSelected, then
 * stores the position as the activity's selectedShape. The constructor reads the activity from the
 * fragment, so sf.activity must already be set.
 */
package com.dormetor.development;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dormetor.MainActivity;
import com.dormetor.R;

public class TextShapeAdpater extends RecyclerView.Adapter<TextShapeAdpater.VH> {

    ShapeFragment sf;
    MainActivity ma;
    TextShapeSelected wordShapeSelection;

    public static class VH extends RecyclerView.ViewHolder{
        public TextShapeView wsv;
        public VH(View itemView) {
            super(itemView);
            wsv = itemView.findViewById(R.id.wsv);
        }
    }

    public TextShapeAdpater(ShapeFragment sf){
        this.sf = sf;
        ma = sf.activity;
        wordShapeSelection = new TextShapeSelected();
    }

    @Override
    public void onBindViewHolder(TextShapeAdpater.VH vh, final int position) {
        vh.wsv.sel = position;
        vh.wsv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wordShapeSelection.selectFunction(position, ma);
                ma.selectedShape = position;

            }
        });
    }

    @Override
    public TextShapeAdpater.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word_shape, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        // Must stay 83 so that positions 0 to 82 match the cases of selectFunction one to one.
        return 83;
    }
}
