/*
 * Creates a folder with any missing parent folders in one call.
 */
package com.dormetor.fileoperation;

import java.io.File;

public class FolderCreate {
	public FolderCreate(){

	}
	public static void creates(String path){
		new File(path).mkdirs();
	}
}
