/*
 * Declares a no-argument constructor and a click overload for each of three fragment types; every
 * click body is empty, so calling any of them does nothing.
 */
package com.dormetor.classGroup;

import com.dormetor.development.DevelopmentFragment;
import com.dormetor.folder.FolderFragment;
import com.dormetor.textManage.TextManageFragment;

public class Action {
	public Action () {	}
	
	public void click (TextManageFragment textManageFragment) {
	}
	
	public void click (DevelopmentFragment developmentFragment) {
	}
	
	public void click (FolderFragment folderFragment) {
	}
}
