package com.dormetor.fileoperation;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The reverse of FileRead: creates or overwrites the file with the text in the platform default
 * charset; a failed write is printed and not passed on.
 */
public class FileWrite {
	public FileWrite(){

	}
	public static void write(String path,String text){
		write(new File(path),text);
	}
	public static void write(File file,String text){
		try{
			// Opened without append, so an existing file is cut to zero length before writing.
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			// getBytes() with no charset encodes in the platform default.
			fileOutputStream.write(text.getBytes());
			fileOutputStream.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
