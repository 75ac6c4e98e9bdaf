/*
 * Turns a tap on the editor bar into one of five actions run against the folder fragment.
 * selected() works out which slot was hit from the bar's touch position and scroll offset, runs
 * that action and redraws the bar. Slot 0 renames the selected folder to the edit box text, slot 1
 * deletes it, slot 2 leaves selection mode, and slots 3 and 4 do nothing.
 */
package com.dormetor.folder;

import android.view.View;

import com.dormetor.classGroup.Action;
import com.dormetor.fileoperation.FileDelete;

import java.io.File;

public class FolderEditorSelected {
Action[] actions;

public void selected(FolderEditorbar bar,FolderFragment fm){
	int w = bar.w;
	int len = bar.words.length;
	
	int totalWidth = w/5*len;
	
	// Slots are w/5 wide and centred, so the margin is removed before dividing: w=1000 with three
	// words gives slots of 200 and a margin of 200, so x=450 with X=0 yields (450-200)/200=1, the
	// delete action.
	bar.selectedIndex = (int) (bar.x-bar.X-(w-totalWidth)/2)/(bar.w/5);
	
	actions[bar.selectedIndex].click(fm);
	
	bar.invalidate();
	}
	FolderEditorSelected(){
		actions = new Action[5];
		
		actions[0] = new Action(){

				@Override
				public void click(FolderFragment fm)
				{
					if(fm.adapter.selectedFolder>-1){
						
						String reName = fm.editText.getText().toString();
						File old = new File(fm.path+fm.folderNameList[fm.adapter.selectedFolder]);
						File rename = new File(fm.path + reName);
						
						// A taken all-digit name is replaced by a number from autoFileNaming.
						// Otherwise autoFileNaming gets the full text, or, when this is the only
						// folder, the text before the first run of up to five digits ("note7"
						// gives "note").
						if(rename.exists()){
						
						if(reName.matches("[0-9]*")){
							
							reName = ""+fm.autoFileNaming.getInt(fm.file);
							
						}else{
							
							String s = reName.split("\\d{1,5}")[0];

							if(fm.folderNameListLength>1){
								reName = fm.autoFileNaming.getString(reName,fm.file);
							}else{
								reName = fm.autoFileNaming.getString(s,fm.file);
							}

						}
						
						rename = new File(fm.path+reName);
							fm.editText.setText(reName);
					}	old.renameTo(rename);
						
						fm.folderNameList[fm.adapter.selectedFolder] = reName;
						
						fm.adapter.notifyDataSetChanged();
					}
				}
			};
			actions[1] = new Action(){

				@Override
				public void click(FolderFragment fm)
				{
					if(fm.adapter.selectedFolder>-1){
						int len = fm.folderNameListLength;
						fm.ma.fileDelete.delete(fm.path+fm.folderNameList[fm.adapter.selectedFolder]);
						
						// Later entries shift left one place and the length drops, so the stale
						// last slot falls outside the shown range.
						for (int i = fm.adapter.selectedFolder; i < len-1; i++)
						{
							fm.folderNameList[i] = fm.folderNameList[i+1];
						}fm.folderNameListLength-=1;
						
						fm.adapter.notifyDataSetChanged();
						
						fm.adapter.selectedFolder = -1;
					}
				}
			};
			actions[2] = new Action(){

				@Override
				public void click(FolderFragment fm)
				{
					fm.menubars.setVisibility(View.GONE);
					fm.adapter.isLongClick = -1;
					fm.adapter.selectedFolder =-1;
					fm.adapter.notifyDataSetChanged();
				}
			};
			actions[3]= new Action(){

				@Override
				public void click(FolderFragment fm)
				{
					
				}
			};
			actions[4] = new Action(){

				@Override
				public void click(FolderFragment fm)
				{
					
					
				}
			};

	}
}
