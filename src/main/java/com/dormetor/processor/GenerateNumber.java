package com.dormetor.processor;

import java.io.File;

/**
 * Names for new folders that do not exist yet in a folder.
 */
public class GenerateNumber {
	public GenerateNumber(){

	}
	/**
	 * The name without its digits, followed by the smallest number from 1 that is not yet taken.
	 */
	public String getString(String name,File dir){
		// Every digit is dropped wherever it sits: "ab12" and "a1b2" both give "ab", then "ab1",
		// "ab2" and so on.
		String head = name.replaceAll("[0-9]","");
		int i = 1;
		while(new File(dir,head + i).exists()){
			i++;
		}
		return head + i;
	}
	public int getInt(File dir){
		// With no head the result is only the number, such as "3".
		return Integer.parseInt(getString("",dir));
	}
}
