/*
 * Deletes a file or a whole directory tree: delete first empties a directory through delAllFile
 * and then removes the path itself, printing any exception instead of throwing it.
 */
package com.dormetor.fileoperation;

import java.io.File;

public class FileDelete {
	public FileDelete(){}
	public static void delete(String filename) {
		try {
			delAllFile(filename);
			File file = new File(filename);
			file.delete();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	//  删除指定文件夹下所有文件
    public static boolean delAllFile(String path)
	{
		boolean flag = false;
		File file = new File(path);
		// Returns false when the path is missing or is not a directory; otherwise it returns true
		// only if at least one subdirectory was found, since plain files are deleted without
		// setting the flag.
		if(!file.exists())
		{
			return flag;
		}
		if(!file.isDirectory())
		{
			return flag;
		}
		String[] tempList = file.list();
		File temp = null;
		for(int i = 0; i < tempList.length; i++)
		{
			if(path.endsWith(File.separator))
			{
				temp = new File(path+tempList[i]);
			}
			else
			{
				temp = new File(path+File.separator+tempList[i]);
			}
			if(temp.isFile())
			{
				temp.delete();
			}
			if(temp.isDirectory())
			{
				delAllFile(path+"/"+tempList[i]);//先删除文件夹里面的文件
				delete(path+"/"+tempList[i]);//再删除空文件夹
				flag = true;
			}
		}
		return flag;
	}
}
