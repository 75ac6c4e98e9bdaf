/*
 * Moves or renames the file at str to toStr, ignoring whether renameTo succeeded.
 */
package com.dormetor.fileoperation;

import java.io.File;

public class FileRename {
	public void renameFile(String str,String toStr){
		File f=new File(str);
		f.renameTo(new File(toStr));
	};
}
