/*
 * Shows the folder fragment's names in a RecyclerView and switches between two modes kept in
 * isLongClick. A tap normally opens that folder in the activity fragment and moves the pager to
 * its second page. A long press starts selection mode, shows the fragment's menu bar and marks one
 * row yellow, after which taps only move the mark. tv and selectedFolder remember the marked row,
 * and onBindViewHolder redraws the mark because row views are reused.
 */
package com.dormetor.folder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormetor.MainActivity;
import com.dormetor.R;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.VH> {
	FolderFragment ff;
	TextView tv;
	int selectedFolder=-1;
	MainActivity ma;
	public void onBindViewHolder(final VH holder,final int position){
		holder.tv.setText(ff.folderNameList[position]);
		holder.tv.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
					// In selection mode the previously marked view is reset to white before tv
					// moves to this row.
					if(isLongClick==1){
						tv.setBackgroundResource(R.drawable.select_white);
						tv=holder.tv;
						tv.setBackgroundResource(R.color.yellow);
						selectedFolder=position;
					}else{
						ma.activityFragment.folderName=ff.folderNameList[position];
						ma.activityFragment.update();
						ma.customViewPager.setCurrentItem(1);}}
				
			});
		holder.tv.setOnLongClickListener(new View.OnLongClickListener(){

				@Override
				public boolean onLongClick(View view)
				{
					if(isLongClick==-1){
					tv=holder.tv;
					tv.setBackgroundResource(R.color.yellow);selectedFolder=position;
					ff.menubars.setVisibility(View.VISIBLE);
					isLongClick=1;
					}
					// Returning true consumes the long press, so no click follows it.
					return true;
				}
			});
		if (isLongClick==1){
			if(selectedFolder==position){
			holder.tv.setBackgroundResource(R.color.yellow);
			tv=holder.tv;}
			else
				holder.tv.setBackgroundResource(R.drawable.select_white);
		}else
			holder.tv.setBackgroundResource(R.drawable.select_white);
	}
	//判断长按事件的变量
	int isLongClick=-1;

	@Override
	public int getItemCount()
	{
		// Uses the stored length because folderNameList can be longer than its valid part.
		return ff.folderNameListLength;
	}
	@Override
	public FolderAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType)
	{LayoutInflater inflater= LayoutInflater.from(parent.getContext());
		View view= inflater.inflate(R.layout.item_folder,parent,false);
		VH holder=new VH(view);
		return holder;}
	public FolderAdapter(FolderFragment ff){
		this.ff=ff;
		ma=ff.ma;
	}
	public static class VH extends RecyclerView.ViewHolder{
		public TextView tv;
		public VH(View view){
			super(view);
			tv=(TextView) view.findViewById(R.id.tv_title);
		}
	}

}
