/*
 * Lists directories whose entry names are numbers and orders the entries by numeric value, largest
 * first, before reading or decoding them. Each sorting method parses the names into a scratch
 * array, then bubble-sorts that array and the name array together so they stay paired. The longs
 * and ints fields are 1M-element scratch buffers shared across calls. The get and list methods
 * fill lists passed in by the caller, and getCharsArray also publishes its results on
 * ma.activityFragment.
 */
package com.dormetor.fileoperation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dormetor.MainActivity;

import java.io.File;
import java.util.List;

public class Fileslist {
	MainActivity ma;
	long []longs;
	int[] ints;
	String[] fileNames;
	public Fileslist(MainActivity ma) {
		this.ma = ma;
		// Preallocated scratch arrays let repeated listings avoid allocating on each call; only
		// indices below the entry count are used.
		ints = new int[1024*1024];
		longs = new long[1024*1024];
	}
	public String[] getArray(File file) {
		long[] longs = this.longs;
		String[] fileNames;
		int fileCount;
		long longSum;
		// Expects file to be an existing directory whose every name parses whole as a long, e.g.
		// "12" but not "12.txt"; a failed parse throws NumberFormatException out of the method.
		fileNames = file.list();
		fileCount = fileNames.length;
		// Above 100*1024 entries a fresh array of exact size is used for this call only.
		if(fileCount > 100*1024) {
			longs = new long[fileCount];
		}
		for (int i = 0; i < fileCount; i++) {
    		longs[i] = Long.parseLong(fileNames[i]);
    	}
    	// Descending bubble sort that keeps names paired with numbers: names "3", "10", "7" become
    	// "10", "7", "3".
    	for (int i = 0; i < fileCount - 1; i++) {
			for (int j = 0; j < fileCount - 1 - i; j++) {
				if (longs[j] < longs[j + 1]) {
					longSum = longs[j];
					longs[j] = longs[j + 1];
					longs[j + 1] = longSum;
					String fileNameTemp = fileNames[j];
					fileNames[j] = fileNames[j + 1];
					fileNames[j + 1] = fileNameTemp;
				}
			}
		}
		return fileNames;
	}
	public char[][] getCharsArray(){
		char[][] chars;
		String path;
		FileRead fileRead;
		String[] textList;
		long[] longs = this.longs;
		long longSum;
		String fileNameTemp;
		this.fileNames = ma.activityFragment.file.list();
		// A null listing is treated as zero entries, which gives empty results.
		int fileCount = (fileNames!=null?fileNames.length:0);
		textList = new String[fileCount];
		chars = new char[fileCount][];
    	path = ma.activityFragment.path;
    	fileRead = ma.fileRead;
    	// Here the larger array replaces the field and is kept for later calls.
    	if(fileCount > 1024*1024) {
			longs = this.longs = new long[fileCount];
		}
    	for (int i = 0; i < fileCount; i++) {
    		longs[i] = Long.parseLong(fileNames[i]);
    	}
    	for (int i = 0; i < fileCount - 1; i++) {
			for (int j = 0; j < fileCount - 1 - i; j++) {
				if (longs[j] < longs[j + 1]) {
					longSum = longs[j];
					longs[j] = longs[j + 1];
					longs[j + 1] = longSum;
					fileNameTemp = fileNames[j];
					fileNames[j] = fileNames[j + 1];
					fileNames[j + 1] = fileNameTemp;
				}
			}
		}
    	for(int i = 0;i < fileCount;i++){
    		// path is joined directly to the name, so it must end with a separator.
    		textList[i] = fileRead.read(path+fileNames[i]);
    		chars[i] = textList[i].toCharArray();
    	}
    	// The sorted names, their texts and the count are stored on the activity fragment for its
    	// own use.
    	ma.activityFragment.fileNameList = fileNames;
    	ma.activityFragment.textList = textList;
    	ma.activityFragment.textListLength = fileCount;
    	return chars;
	}
	public void sortArray(String[] fileNames) {
		long longSum;
		long[] longs = this.longs;
		int fileCount = fileNames.length;
		if(fileCount > 100*1024) {
			longs = new long[fileCount];
		}
    	for (int i = 0; i < fileCount; i++) {
    		// Only the part before the first dot is parsed, so "12.png" sorts as 12.
    		longs[i] = Long.parseLong((fileNames[i].split("\\."))[0]);
    	}
    	for (int i = 0; i < fileCount - 1; i++) {
			for (int j = 0; j < fileCount - 1 - i; j++) {
				if (longs[j] < longs[j + 1]) {
					longSum = longs[j];
					longs[j] = longs[j + 1];
					longs[j + 1] = longSum;
					String fileNameTemp = fileNames[j];
					fileNames[j] = fileNames[j + 1];
					fileNames[j + 1] = fileNameTemp;
				}
			}
		}
	}
	public void getBitmapList(List<Bitmap> bitmaps, String path, File file) {
		long[] longs = this.longs;
		String[] fileNames;
		int fileCount;
		bitmaps.clear();
		fileNames = file.list();
		fileCount = fileNames.length;
		if(fileCount > 100*1024) {
			longs = new long[fileCount];
		}
		Bitmap bitmap;
		for (int i = 0; i < fileCount; i++) {
    		longs[i] = Long.parseLong((fileNames[i].split("\\."))[0]);
    	}
    	for (int i = 0; i < fileCount - 1; i++) {
			for (int j = 0; j < fileCount - 1 - i; j++) {
				if (longs[j] < longs[j + 1]) {
					long longSum = longs[j];
					longs[j] = longs[j + 1];
					longs[j + 1] = longSum;
					String fileNameTemp = fileNames[j];
					fileNames[j] = fileNames[j + 1];
					fileNames[j + 1] = fileNameTemp;
				}
			}
		}

    	// Walking the sorted names from the end adds bitmaps in ascending numeric order, the
    	// reverse of the sorted names.
    	for(int i = fileCount - 1;i >= 0;i--){
    		// decodeFile gives null for a file it cannot decode, and that null is still added to
    		// the list.
    		bitmap = BitmapFactory.decodeFile(path+"/"+fileNames[i]);
    		bitmaps.add(bitmap);
    	}
	}
	public void getLongList(List<String> texts,List<String> fileNameList, String path, FileRead fileRead, File file) {
		long[] longs = this.longs;
		String[] fileNames;
		int fileCount;
		int i;
		fileNameList.clear();
		texts.clear();
		fileNames = file.list();
		fileCount = fileNames.length;
		if(fileCount > 100*1024) {
			longs = new long[fileCount];
		}
		for (i = 0; i < fileCount; i++) {
    		longs[i] = Long.parseLong(fileNames[i]);
    	}
    	for (i = 0; i < fileCount - 1; i++) {
			for (int j = 0; j < fileCount - 1 - i; j++) {
				if (longs[j] < longs[j + 1]) {
					long longSum = longs[j];
					longs[j] = longs[j + 1];
					longs[j + 1] = longSum;
					String fileNameTemp = fileNames[j];
					fileNames[j] = fileNames[j + 1];
					fileNames[j + 1] = fileNameTemp;
				}
			}
		}
    	for(i = 0;i < fileCount;i++){
    		texts.add(fileRead.read(path+fileNames[i]));
    		fileNameList.add(fileNames[i]);
    	}
	}
	public void getList(List<String> texts,List<String> fileNameList, String path, FileRead fileRead, File file) {
		int[] ints = this.ints;
		String[] fileNames;
		int fileCount;
		int i;
		fileNameList.clear();
		texts.clear();
		fileNames = file.list();
		fileCount = fileNames.length;
		if(fileCount > 100*1024) {
			ints = new int[fileCount];
		}
		for (i = 0; i < fileCount; i++) {
    		// Names are parsed as int here, so each must fit in an int.
    		ints[i] = Integer.parseInt(fileNames[i]);
    	}
    	for (i = 0; i < fileCount - 1; i++) {
			for (int j = 0; j < fileCount - 1 - i; j++) {
				if (ints[j] < ints[j + 1]) {
					int intSum = ints[j];
					ints[j] = ints[j + 1];
					ints[j + 1] = intSum;
					String fileNameTemp = fileNames[j];
					fileNames[j] = fileNames[j + 1];
					fileNames[j + 1] = fileNameTemp;
				}
			}
		}
    	for(i = 0;i < fileCount;i++){
			texts.add(fileRead.read(path+fileNames[i]));
			fileNameList.add(fileNames[i]);
    	}
	}
	public void listWriting(List<String> nameList,FileRead fileRead,File file,String path){
		nameList.clear();
		String[] fileNames;
		// When file is not a directory, the list stays empty and a single directory level is
		// created with mkdir.
		if(file.isDirectory()){
			fileNames = file.list();
			int fileCount = fileNames.length;
			for(int i = 0;i < fileCount;i++){
    			nameList.add(fileRead.read(path+fileNames[i]));
	        }
		}else{
			file.mkdir();
		}
	}
	public void nameListWriting(List<String> nameList,List<String> fileNameList,FileRead fileRead,String path){
		int fileCount = fileNameList.size();
		nameList.clear();
		for(int i = 0;i < fileCount;i++){
			// Reads each named file under path, in the order of fileNameList; path must end with a
			// separator.
			nameList.add(fileRead.read(path+fileNameList.get(i)));
        }
	}
	public void listNames(List<String> fileNameList,File file){
		String[] fileNames;
		fileNameList.clear();
		if(file.isDirectory()){
			fileNames = file.list();
			for(String fileName : fileNames){
    			fileNameList.add(fileName);
	        }
		}else{
			file.mkdir();
		}
	}	
}
