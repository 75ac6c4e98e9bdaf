/*
 * A class with only an empty constructor and no other members.
 */
package com.dormetor.fileoperation;

public class FileCreate {
	public FileCreate(){

	}
}
