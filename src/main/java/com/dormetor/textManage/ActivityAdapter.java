/*
 * Binds each entry of the fragment's textList to a row and handles two tap modes. A long click
 * enters selection mode: it highlights the row, records its position here and in MainActivity, and
 * shows the fragment's editorBar. In selection mode a tap moves the highlight to the tapped row.
 * Otherwise a tap stores the row's text in MainActivity, refreshes developmentFragment and
 * switches the pager to page 2.
 */
package com.dormetor.textManage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormetor.MainActivity;
import com.dormetor.R;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.VH>{

    /**
     * -1 means no row is selected yet.
     */
    int selectedWriting = -1;

    TextView.BufferType type;

    public ActivityAdapter(TextManageFragment textManageFragment){
        this.fragment = textManageFragment;
        mainActivity = fragment.ma;
    }

    boolean isLongClick = false;
    /**
     * TextView of the currently highlighted row, which is reset to the plain background when
     * another row is tapped.
     */
    TextView tv;
    TextManageFragment fragment;
    MainActivity mainActivity;

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.tv.setText(fragment.textList[position],type);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isLongClick){

                    // Selection mode only starts after a long click has set tv, so here tv is the
                    // previously highlighted row.
                    tv.setBackgroundResource(R.drawable.select_white);//取消上一次点击的改色
                    tv = holder.tv;//记录这次选中的文章
                    tv.setBackgroundResource(R.color.yellow);//突出显示
                    selectedWriting = position;
                    mainActivity.selectedWriting = position;

                }else {
                    mainActivity.text = fragment.textList[position];//保存选中文章为全局变量

                    mainActivity.developmentFragment.update();
                    mainActivity.customViewPager.setCurrentItem(2);
                }
            }
        });

        holder.tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isLongClick) {
                    tv = holder.tv;//记录这次选中的文章
                    tv.setBackgroundResource(R.color.yellow);//突出显示
                    selectedWriting = position;
                    mainActivity.selectedWriting = position;

                    fragment.editorBar.setVisibility(View.VISIBLE);
                    isLongClick = true;
                }
                // Returning true consumes the long press, so the same gesture does not also fire
                // the click listener.
                return true;
            }
        });

        // Recycled holders keep their old background, so each bind restores it from the selection
        // state. The selected row also points tv at its current holder, so the next tap clears the
        // right view.
        if(isLongClick){
            if(selectedWriting==position){
                holder.tv.setBackgroundResource(R.color.yellow);
                tv = holder.tv;
            }else {
                holder.tv.setBackgroundResource(R.drawable.select_white);
            }
        }else {
            holder.tv.setBackgroundResource(R.drawable.select_white);
        }
    }

    @Override
    public int getItemCount() {
        return fragment.textList.length;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_activity, parent,false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder{

        public TextView tv;

        public VH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
