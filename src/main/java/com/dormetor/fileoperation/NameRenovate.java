/*
 * Reorders directory listings. renovateTime() sorts the current folder's entries newest first by
 * last-modified time and copies the names into the folder fragment's list. The overload does the
 * same for a given directory and also reads each entry's content into parallel lists. smallToBig
 * and bigtosmall sort names by a numeric-aware key and pass the result to the name writer. Each
 * sort is a bubble sort that swaps only on strict inequality, so it is stable: later passes decide
 * the final order and earlier passes only break their ties. The methods share the instance
 * buffers, so each call overwrites what the previous one left in them.
 */
package com.dormetor.fileoperation;

import com.dormetor.MainActivity;

import java.io.File;
import java.util.List;

/**
 * Sorting helpers for folder and file names; the three long buffers are shared between calls and
 * sized for 1024 entries, with larger folders getting buffers of their own.
 */
public class NameRenovate
{
MainActivity ma;
/**
 * order holds the per-name key of the middle pass in the numeric sorts, and numbers holds the key
 * of the final pass.
 */
long[] order;
long[] numbers;
long[] mModified;

public NameRenovate(MainActivity ma){
	this.ma=ma;
	mModified=new long[1024];
	order=new long[1024];
	numbers=new long[1024];
}
 public void renovateTime(){
	 String[] folderName=ma.folderFragment.folderNameList;
	String[] name= ma.folderFragment.file.list();
	// name and file are two listings of the same folder paired by index, so modified[j] is taken
	// as the time of name[j].
	File[] file=ma.folderFragment.file.listFiles();
	long[] modified=mModified;
	// A null listing, as File.list() returns for a non-directory or an I/O error, counts as an
	// empty folder.
	int len= name!=null?name.length:0;
	if(len>1024)modified=new long[len];
	for (int j=0;j<len;j++){
		modified[j]=file[j].lastModified();
	}
		// A pair swaps when the earlier entry is older, so the newest entry ends first; file is
		// not swapped because it is read only before this loop.
		for (int i=0;i<len-1;i++){
			for (int j=0;j<len-1-i;j++){
				if (modified[j]<modified[j+1]){
					long t=modified[j];
					String s=name[j];
					modified[j]=modified[j+1];
					name[j]=name[j+1];
					modified[j+1]=t;
					name[j+1]=s;		
				}
			}
		}
		// The fragment's array is only ever grown, and folderNameListLength, not its length, tells
		// how many entries are valid.
		if(len>folderName.length){
			folderName=new String[len];
			ma.folderFragment.folderNameList=folderName;
			}			
		for (int i=0;i<len;i++){
			folderName[i]=name[i];}
		ma.folderFragment.folderNameListLength=len;		
	}
	public void renovateTime(List<String> contents,List<String> names,String path,FileRead read,File file){
		contents.clear();
		names.clear();
		File[] file1=file.listFiles();
		long[] modified=mModified;
		String[] name= file.list();
		// Here file.list() must not return null; more than 1024 entries get a buffer of their own.
		int len=name.length;
		if(len>1024)modified=new long[len];
		for (int j=0;j<len;j++){
			modified[j]=file1[j].lastModified();
		}
		for (int i=0;i<len-1;i++){
			for (int j=0;j<len-1-i;j++){
				if (modified[j]<modified[j+1]){
					long t=modified[j];
					modified[j]=modified[j+1];
					modified[j+1]=t;
					String s=name[j];
					name[j]=name[j+1];
					name[j+1]=s;		
				}
			}
		}
		for (int i=0;i<len;i++){
			// path is joined to each name directly, so it must end with a separator; contents[i]
			// and names[i] describe the same entry.
			contents.add(read.read(path+name[i]));
			names.add(name[i]);
		}
	}	
	public void smallToBig(List<String> contents,File file,NameReadWrite wrw,FileWrite write,File f){
		contents.clear();
		long[] order=this.order;
		long[] numbers=this.numbers;
		String[] name=file.list();
		int len=name.length;
		if(len>1024){order=new long[len];numbers=new long[len];}
		// A plain lexical pass first; its order remains as the tie-breaker for the two key passes
		// that follow.
		for (int i=0;i<len-1;i++){
			for (int j=0;j<len-1-i;j++){
				if (name[j].compareTo(name[j+1])>0){
					String s=name[j];
					name[j]=name[j+1];
					name[j+1]=s;
				}
			}
		}
		for (int i=0;i<len;i++){
			// A mixed name keeps order 87; an all-digit name takes its value below, so the next
			// pass puts the all-digit names in numeric order.
			order[i]=87;
			if (!name[i].matches("[0-9]*")){	
				char[] s=name[i].toCharArray();
				int start=0;
				for (int j=0;j<s.length;j++){
					// start is the index of the first digit; with no digit it stays 0, and since
					// s[0] is then not a digit, the run below is empty.
					if (s[j]>='0'&&s[j]<='9'){start=j;break;}}
				int begin=start;
				int end=start;
				for (int j=begin;j<s.length;j++){
					if(s[j]<'0'||s[j]>'9')break;
					end++;}
				String number="";
				for (int j=begin;j<end;j++){
					number+=s[j];}
				// numbers takes the first run of digits, so "ch12a3" gives 12; a name without any
				// digit gets 1.
				if (number!=""){
					numbers[i]=Long.parseLong(number);
				}else
					numbers[i]=1;
			}
			else{
				// An all-digit name gets key 0, so it sorts ahead of every mixed name; an empty
				// name also matches here and parseLong throws.
				order[i]=Long.parseLong(name[i]);
				numbers[i]=0;			
			}
		}
		// Ordering by order moves all-digit names below 87 ahead of the mixed names and those
		// above 87 behind them.
		for (int i=0;i<len-1;i++){
			for (int j=0;j<len-1-i;j++){
				if (order[j]>order[j+1]){	
					long ai=order[j];	
					order[j]=order[j+1];
					order[j+1]=ai;
					String s=name[j];
					name[j]=name[j+1];
					name[j+1]=s;
					ai=numbers[j];
					numbers[j]=numbers[j+1];
					numbers[j+1]=ai;}
			}
		}
		// This last pass decides the result and order only settles ties. Example:
		// "a2","10","b","3" sort lexically to 10,3,a2,b with keys 10/0,3/0,87/2,87/1, then by
		// order 3,10,a2,b, then by numbers 3,10,b,a2.
		for (int i=0;i<len-1;i++){
			for (int j=0;j<len-1-i;j++){
				if (numbers[j]>numbers[j+1]){				
					long ai=numbers[j];
					numbers[j]=numbers[j+1];
					numbers[j+1]=ai;
					String s=name[j];
					name[j]=name[j+1];
					name[j+1]=s;
				}
			}
		}
		for (int i=0;i<len;i++){
			contents.add(name[i]);
		}
		wrw.write(contents,write,f);		
		}
		/**
		 * Mirrors smallToBig with every comparison reversed, so the same four names end as
		 * a2,b,10,3.
		 */
		public void bigtosmall(List<String> contents,File file,NameReadWrite wrw,FileWrite write,File f){
			contents.clear();
			long[] order=this.order;
			long[] numbers=this.numbers;
			String[] name=file.list();
			int len=name.length;
			if(len>1024){order=new long[len];numbers=new long[len];}
			for (int i=0;i<len-1;i++){
				for (int j=0;j<len-1-i;j++){
					if (name[j].compareTo(name[j+1])<0){
						String s=name[j];
						name[j]=name[j+1];
						name[j+1]=s;
					}
				}
			}
			for (int i=0;i<len;i++){
				// As in smallToBig, a mixed name keeps order 87 and an all-digit name its value.
				order[i]=87;
				if (!name[i].matches("[0-9]*")){	
					char[] s=name[i].toCharArray();
					int start=0;
					for (int j=0;j<s.length;j++){
						if (s[j]>='0'&&s[j]<='9'){start=j;break;}}
					int begin=start;
					int end=start;
					for (int j=begin;j<s.length;j++){
						if(s[j]<'0'||s[j]>'9')break;
						end++;}
					String number="";
					for (int j=begin;j<end;j++){
						number+=s[j];}
					if (number!=""){
						numbers[i]=Long.parseLong(number);
					}else
						numbers[i]=1;
				}
				else{
					order[i]=Long.parseLong(name[i]);
					numbers[i]=0;			
				}
			}
			for (int i=0;i<len-1;i++){
				for (int j=0;j<len-1-i;j++){
					if (order[j]<order[j+1]){	
						long ai=order[j];	
						order[j]=order[j+1];
						order[j+1]=ai;
						String s=name[j];
						name[j]=name[j+1];
						name[j+1]=s;
						ai=numbers[j];
						numbers[j]=numbers[j+1];
						numbers[j+1]=ai;}
				}
			}
			// Descending by numbers, so names without digits (1) and all-digit names (0) end up
			// last.
			for (int i=0;i<len-1;i++){
				for (int j=0;j<len-1-i;j++){
					if (numbers[j]<numbers[j+1]){
					long ai=numbers[j];
					numbers[j]=numbers[j+1];
					numbers[j+1]=ai;
					String s=name[j];
					name[j]=name[j+1];
					name[j+1]=s;
				}
			}
		}
		for (int i=0;i<len;i++){
			contents.add(name[i]);
		}
		wrw.write(contents,write,f);
	}
}
