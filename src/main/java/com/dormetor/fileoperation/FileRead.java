/*
 * Reads a file's bytes into a String or a char array in several ways, each decoding with the
 * platform default charset. Each method catches exceptions, prints them and returns a fallback
 * instead: the path it was given, the caller's default value, or the file's path. The sb field is
 * a scratch buffer shared by calls to bufferedread on the same instance.
 */
package com.dormetor.fileoperation;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;

public class FileRead {
	StringBuffer sb = new StringBuffer();
	public FileRead(){
		
	}
	public String read(String str){
		String s = str;
		File file;
		try {
			file = new File(str);
			FileInputStream fileInputStream = new FileInputStream(file);
			// The array is sized from available(), and a single read call is relied on to fill it.
			byte[] b1 = new byte[fileInputStream.available()];
			fileInputStream.read(b1);
			fileInputStream.close();
			s = new String(b1);
		}catch(Exception e){
			e.printStackTrace();
		}
		return s;		
	}
	public String read1(String str){
		String s = str;
		File file;
		byte[] b;
		try{
			file = new File(str);
			FileInputStream fileinputstream = new FileInputStream(file);
			b = new byte[1024];
			int read;
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            // Reads in 1 KB chunks until read returns -1, so the whole file is gathered whatever
            // its size.
            while((read = fileinputstream.read(b))!=-1){
                bytearrayoutputstream.write(b,0,read);
            }
            b = bytearrayoutputstream.toByteArray();
            bytearrayoutputstream.close();
            fileinputstream.close();
            s = new String(b); 
		}catch(Exception e){
			e.printStackTrace();
		}
		return s;		
	}
	public String bufferedread(String str){
		String s = str;
		File file;
		byte[] b;
		FileInputStream fileInputStream0;
		BufferedInputStream bufferedInputStream;
		int read;
		try {
			file = new File(str);
			fileInputStream0 = new FileInputStream(file);
			bufferedInputStream = new BufferedInputStream(fileInputStream0);
			b = new byte[1024];
			// Clearing the shared buffer keeps text from an earlier call out of this result.
			sb.delete(0,sb.length());
			while((read = bufferedInputStream.read(b)) != -1){
				sb.append(new String(b, 0, read));
			}
			bufferedInputStream.close();
			s = new String(sb);
		}catch(Exception e){
			e.printStackTrace();
		}
		return s;		
	}
	public String bufferedReader(String str){
		String s = str;
		StringBuffer stringBuffer = new StringBuffer();
		File file;
		String str0;
		try {
			file = new File(str);
			BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
			// readLine strips line endings, so lines are joined with nothing between them, e.g.
			// "a\nb" gives "ab".
			while((str0 = bufferedReader.readLine())!=null){
				stringBuffer.append(str0);
			}
			bufferedReader.close();
			s = new String(stringBuffer);
		}catch(Exception e){
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * Returns s unchanged when the file does not exist, the file's path when reading fails, and
	 * otherwise the file's content.
	 */
	public static String getString(String s,String fileName){
		File file=new File(fileName);
		if(file.exists()){
			try{
				FileInputStream fileInputStream=new FileInputStream(file);
				byte[] b=new byte[1024];
				int numberByte;
				ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
				while((numberByte=fileInputStream.read(b))!=-1){
					byteArrayOutputStream.write(b, 0, numberByte);
				}
				b=byteArrayOutputStream.toByteArray();
				byteArrayOutputStream.close();
				fileInputStream.close();
				s=new String(b);
			}catch(Exception e){
				e.printStackTrace();
				s=file.getPath();
			}
		}
		return s;
	}
	public char[] getChars(String path){
		char[] charWords;
		File file;
		byte[] b;
		byte[] b1;
		try{
			file=new File(path);
			FileInputStream fileinputstream=new FileInputStream(file);
			int read = 0;
			b = new byte[1024];			
            ByteArrayOutputStream bytearrayoutputstream=new ByteArrayOutputStream();
            while((read=fileinputstream.read(b))!=-1){
                bytearrayoutputstream.write(b,0,read);
            }
            b1=bytearrayoutputstream.toByteArray();
            bytearrayoutputstream.close();
            fileinputstream.close();
            charWords = new String(b1).toCharArray(); 
		}catch(Exception e){
			e.printStackTrace();
			// On failure the characters of the path itself are returned.
			charWords = path.toCharArray();
		}
		return charWords;		
	}
    public static int getInt(int i,String fileName){
    	int s = i;
		File file;
		byte[] b;
		byte[] b1;
		try{
			file=new File(fileName);
			FileInputStream fileinputstream=new FileInputStream(file);
			int read = 0;
			b = new byte[128];			
            ByteArrayOutputStream bytearrayoutputstream=new ByteArrayOutputStream();
            while((read=fileinputstream.read(b))!=-1){
                bytearrayoutputstream.write(b,0,read);
            }
            b1=bytearrayoutputstream.toByteArray();
            bytearrayoutputstream.close();
            fileinputstream.close();
            // The whole content must be a bare integer: "42" gives 42, while "42\n" makes parseInt
            // throw, and the default i is returned.
            s=Integer.parseInt(new String(b1));
		}catch(Exception e){
			e.printStackTrace();
		}
		return s;
	}
    public String read(File file){
    	// The file's path is the result whenever reading fails.
    	String s=file.getPath();
    	int l;
    	byte[] b;
    	byte[] b1;
    	try{
    		FileInputStream fileinputstream=new FileInputStream(file);
    		b=new byte[1024];			
            ByteArrayOutputStream bytearrayoutputstream=new ByteArrayOutputStream();
            while((l=fileinputstream.read(b))!=-1){
                bytearrayoutputstream.write(b,0,l);
            }
            b1=bytearrayoutputstream.toByteArray();
            bytearrayoutputstream.close();
            fileinputstream.close();
            s = new String(b1);    		
    	}catch(Exception e){
    		e.printStackTrace();
    	}
		return s;
    }
}
