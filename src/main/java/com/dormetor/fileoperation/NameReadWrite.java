/*
 * Saves a list of strings as one space-separated text and loads it back. Each item is followed by
 * a space, e.g. ["a","b"] becomes "a b ", and reading splits on spaces, so items must not contain
 * spaces. The String-path overloads first create the file when it is absent.
 */
package com.dormetor.fileoperation;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class NameReadWrite {
	public NameReadWrite(){
		
	}
	public void write(List<String> list,FileWrite fileWrite,File file){
		int i = 0;
		int s = list.size();
		String s0 = "";
		while (i < s){
			s0 = s0 + list.get(i) + " ";
			i++;
		}
		fileWrite.write(file,s0);
	}
	public void write(List<String> list,FileWrite fileWrite,String str){
		File file = new File(str);
		int i = 0;
		int s;
		String s0;
		// Writes only when the file did not exist yet, so an existing file keeps its content.
		if(!file.exists()){
			try {
				file.createNewFile();
				i = 0;
				s0 = "";
				s = list.size();
				while (i < s){
					s0 = s0 + list.get(i) + " ";
					i++;
				}
				fileWrite.write(file,s0);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void read(List<String> list,FileRead fileRead,File file){
		String[] s = fileRead.read(file).split(" ");
		list.clear();
		// split drops trailing empty strings, so "a b " gives two items; an empty file splits to a
		// single empty string and leaves the list empty.
		if(!s[0].isEmpty()){
			for(String s0 : s){
				list.add(s0);
			}
		}
	}
	public File read(List<String> list,FileRead fileRead,String str){
		File file = new File(str);
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String[] s = fileRead.read(file).split(" ");
		list.clear();
		if(!s[0].isEmpty()){
			for(String s0 : s){
				list.add(s0);
			}
		}
		return file;
	}
	public File create(List<String> list,String[] s0,FileWrite fileWrite,String str){
		File file = new File(str);
		// Adds the defaults to list without clearing it and writes them only when the file is new;
		// an existing file is returned untouched.
		if(!file.exists()){
			int s = s0.length;
			try {
				file.createNewFile();
				int i = 0;
				while (i < s){
					list.add(s0[i]);
					i++;
				}
				write(list,fileWrite,file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}
}
