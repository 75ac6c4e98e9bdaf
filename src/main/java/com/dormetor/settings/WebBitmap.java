/*
 * Downloads pictures over HTTP on background threads and puts them into a BitmapTextView, and
 * saves bitmaps as PNG files in the app's external files directory. The entry methods store the
 * URL, view and context in static fields, sometimes show a progress dialog, and start a thread
 * running one of the runnables. That runnable reads the body through readStream or readStream2,
 * decodes it into wordBitmap or bitmap, sets mSaveMessage and posts to a Handler, which stores the
 * picture in the view, calls recording(), dismisses the dialog and shows a toast. All state is
 * static, so a load started before the previous one finishes overwrites the URL, view and dialog
 * that the earlier thread and handler will read.
 */
package com.dormetor.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dormetor.development.BitmapTextView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebBitmap {
	private static String imgUrl;
	private static Context context;	
	private static String mSaveMessage = "失败";	
	private static final String TAG = "PictureActivity";
	private static ProgressDialog mSaveDialog;
	private static Bitmap bitmap;
	private static Bitmap wordBitmap;	
	static BitmapTextView writingView;
	static boolean aBoolean;
	/**
	 * Set from getContentLength(), which is -1 when the server sends no length. It is the divisor
	 * of the progress percentage.
	 */
	static int fileLength;//文件下载的长度
	/**
	 * Percent downloaded, written by the download thread and read by processhandler on the
	 * handler's thread.
	 */
	static  int process;

	/**
	 * Downloads into wordBitmap while readStream posts progress to the dialog. It posts to
	 * wordBitmapHandler after either catch, so the dialog is dismissed even when the load fails.
	 */
	private static Runnable getWordBitmapRunnable = new Runnable() {

		public void run() {
			try {
				URL url = new URL(imgUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(3 * 1000);
				conn.setDoInput(true);//允许输入
				int code = conn.getResponseCode();
				
				if (code == 200) {
					InputStream is = conn.getInputStream();	
					fileLength = conn.getContentLength();//文件下载的长度
					byte[] data = readStream(is);
					wordBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				}else if (code == 304) {
					// BitmapFactory.decodeStream(null) returns null, so a 304 clears the text
					// picture. decodeByteArray above also gives null for bytes it cannot decode,
					// yet the completion message is still set.
					wordBitmap = BitmapFactory.decodeStream(null);
				}else {
					// Any other response code fails the load like an I/O error.
					throw new IOException("HTTP " + code);
				}
				
				mSaveMessage = "加载完成！";
	        } catch(IOException e) {
	        	mSaveMessage = "加载失败！";
				// The handler then hands the view its own picture back.
				wordBitmap = writingView.textBitmap;
				e.printStackTrace();
				
	        } catch (Exception e){
	        	
	        	e.printStackTrace();
	        }			
			
			wordBitmapHandler.sendMessage(wordBitmapHandler.obtainMessage());
		}
	};
	
	/**
	 * Same download as above without a dialog or progress messages. A status other than 200 or 304
	 * leaves wordBitmap unchanged and still reports completion.
	 */
	private static Runnable getWordBitmapRunnable2 = new Runnable() {
		
		public void run() {
			try {
				URL url = new URL(imgUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(3 * 1000);
				conn.setDoInput(true);// 允许输入
				int code = conn.getResponseCode();

				if (code == 200) {
					InputStream is = conn.getInputStream();
					fileLength = conn.getContentLength();//文件下载的长度
					byte[] data = readStream2(is);
					wordBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				} else if (code == 304) {
					wordBitmap = BitmapFactory.decodeStream(null);
				}

				mSaveMessage = "加载完成！";

			} catch (IOException e) {
				mSaveMessage = "加载失败！";
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();

			}

		}
	};
	/**
	 * Same flow as getWordBitmapRunnable, but it targets bitmap and the view's insertBitmap.
	 */
	private static Runnable getBitmapRunnable = new Runnable() {
		
		public void run() {
			try {
				URL url = new URL(imgUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(3 * 1000);
				conn.setDoInput(true);//允许输入
				int code = conn.getResponseCode();
				
				if (code == 200) {
					InputStream is = conn.getInputStream();	
					fileLength = conn.getContentLength();//文件下载的长度
					byte[] data = readStream(is);
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				}else if (code == 304) {
					bitmap = BitmapFactory.decodeStream(null);
				}else {
					throw new IOException("HTTP " + code);
				}
				
				mSaveMessage = "加载完成！";
	        } catch(IOException e) {
	        	mSaveMessage = "加载失败！";
				// On failure the view's current insertBitmap is kept, because bitmapHandler writes
				// this value back.
				bitmap = writingView.insertBitmap;
				e.printStackTrace();
				
	        } catch (Exception e){
	        	
	        	e.printStackTrace();
	        }			
			
			bitmapHandler.sendMessage(bitmapHandler.obtainMessage());
		}
	};
	
	/**
	 * Loads without a dialog. bitmapHandler2 only calls recording() and does not copy bitmap into
	 * the view.
	 */
	private static Runnable getBitmapRunnable2 = new Runnable() {
		
		public void run() {
			try {
				URL url = new URL(imgUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(3 * 1000);
				conn.setDoInput(true);// 允许输入
				int code = conn.getResponseCode();

				if (code == 200) {
					InputStream is = conn.getInputStream();
					fileLength = conn.getContentLength();//文件下载的长度
					byte[] data = readStream2(is);
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				} else if (code == 304) {
					bitmap = BitmapFactory.decodeStream(null);
				}

				mSaveMessage = "加载完成！";

			} catch (IOException e) {
				mSaveMessage = "加载失败！";
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();

			}

			bitmapHandler2.sendMessage(bitmapHandler2.obtainMessage());
		}
	};
	/**
	 * These no-argument Handlers bind to the Looper of the thread that loads this class, so that
	 * thread must be the main thread. The title shows process as it is when the message is
	 * handled, for example "25%", which can be ahead of the value at send time.
	 */
	private static Handler processhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			mSaveDialog.setTitle(process + "%");

		}
	};
	private static Handler wordBitmapHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Runs on the handler's thread, so the view and dialog are only touched there, never
			// from the download thread.
			writingView.textBitmap = wordBitmap;
			writingView.recording();
			mSaveDialog.dismiss();
			Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
			
		}
	};
	private static Handler wordBitmapHandler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			writingView.recording();

		}
	};
	private static Handler bitmapHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			writingView.insertBitmap = bitmap;
			writingView.recording();
			mSaveDialog.dismiss();
			Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();

		}
	};
	private static Handler bitmapHandler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			writingView.recording();

		}
	};
	/**
	 * 在线加载文字图片
	 * 
	 * @param bitmapTextView
	 * @param imgUrl
	 * @return 当前已加载的文字图片
	 */
	public static Bitmap getWebWordBitmap(BitmapTextView bitmapTextView,String imgUrl) {
		Context context = bitmapTextView.context;
		WebBitmap.context = context;
		// These static fields must be set before the thread starts, because the runnable and
		// handler read them. context is also what the save methods use.
		writingView = bitmapTextView;
		WebBitmap.imgUrl = imgUrl;
		mSaveDialog = ProgressDialog.show(context, "加载", "正在加载中，请稍等...", true);
		new Thread(getWordBitmapRunnable).start();

		// Returns immediately, before the new thread finishes, so this is the text picture from an
		// earlier load or null. The new picture arrives later through the view.
		return wordBitmap;
	}
	/**
	 * 在线加载文字图片
	 * 
	 * @param imgUrl
	 * @return 当前已加载的文字图片
	 */
	public static Bitmap getWebWordBitmap(String imgUrl) {
		
		WebBitmap.imgUrl = imgUrl;
		// writingView and context are not updated here, so any handler still uses the view from
		// the last call that took one.
		new Thread(getWordBitmapRunnable2).start();

		return wordBitmap;
	}
	
	/**
	 * 在后台线程中在线加载图片，结果不保留
	 */
	public static Bitmap getWebBitmapRunnable(final String filePaths) {
		imgUrl = filePaths;
		// The thread passes filePaths directly to getWebBitmap. The decoded picture is discarded,
		// and this method always returns null.
		new Thread(new Runnable(){  
	        @Override  
	        public void run() {  
	        	getWebBitmap(filePaths);
	        }
		}).start();
		return null;
	}
	/**
	 * 在线加载图片
	 * @param bitmapTextView
	 * @param imgUrl
	 * @return 当前已加载的图片
	 */
	public static Bitmap getWebBitmap(BitmapTextView bitmapTextView,String imgUrl) {
		
		Context context = bitmapTextView.context;
		WebBitmap.context = context;
		WebBitmap.writingView = bitmapTextView;
		WebBitmap.imgUrl = imgUrl;
		// The dialog stays up until bitmapHandler dismisses it after the download.
		mSaveDialog = ProgressDialog.show(context, "加载", "正在加载中，请稍等...", true);
		new Thread(getBitmapRunnable).start();
		
		return bitmap;
	}
	/**
	 * 在线加载图片
	 * @param bitmapTextView
	 * @param imgUrl
	 * @param aBoolean
	 * @return 当前已加载的图片
	 */
	public static Bitmap getWebBitmap(BitmapTextView bitmapTextView,String imgUrl,boolean aBoolean) {	
		
		Context context = bitmapTextView.context;
		WebBitmap.context = context;
		WebBitmap.writingView = bitmapTextView;
		WebBitmap.imgUrl = imgUrl;
		WebBitmap.aBoolean = aBoolean;
		new Thread(getBitmapRunnable2).start();
		
		// Like getWebWordBitmap, this returns the bitmap held before the new download finishes.
		return bitmap;
	}
	/**
	 * 在线加载图片
	 * @param url
	 * @return 加载到的图片
	 */
	public static Bitmap getWebBitmap(String url) {
		// Runs the network call on the calling thread, so it blocks. Android throws
		// NetworkOnMainThreadException if it runs on the main thread, which the catch below turns
		// into a null result.
		Bitmap bitmap = null;
		try {
			URL imgurl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) imgurl.openConnection();
			conn.setConnectTimeout(3 * 1000);
			conn.setDoInput(true);
			int code = conn.getResponseCode();
			if (code == 200) {
				InputStream is = conn.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
			}else{
				// Any status other than 200 yields null, since decodeStream(null) returns null.
				bitmap = BitmapFactory.decodeStream(null);
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}
	/**
	 * 读取输入流的全部数据，并更新加载进度
	 * @param is
	 * @return 读取到的数据
	 */
	public static byte[] readStream(InputStream is) throws Exception {
		// Reads the body in 1024-byte chunks and posts one progress message per chunk, so a 100 KB
		// body posts about 100 messages.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		long totalRead = 0;
		while((len = is.read(buffer))!= -1) {	
			totalRead+=len;
			// Percent of bytes read so far against the length reported by the server. For example,
			// 512 of 2048 bytes gives 51200 / 2048 = 25. The percentage is computed as a long before
			// the cast to int, and stays 0 when the server reports no length.
			process = fileLength > 0 ? (int) (totalRead * 100 / fileLength) : 0;
			processhandler.sendMessage(processhandler.obtainMessage());
			outStream.write(buffer, 0, len);
			
		}
		// Both streams are closed only after a full read. An exception inside the loop leaves the
		// input stream open.
		outStream.close();
		is.close();
		return outStream.toByteArray();
	}
	/**
	 * 读取输入流的全部数据
	 * @param is
	 * @return 读取到的数据
	 */
	public static byte[] readStream2(InputStream is) throws Exception {
		// Computes process like readStream but posts no messages, so nothing shows the progress.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		long totalRead = 0;
		while ((len = is.read(buffer)) != -1) {
			totalRead+=len;
			process = fileLength > 0 ? (int) (totalRead * 100 / fileLength) : 0;
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		is.close();
		return outStream.toByteArray();
	}
	
	/**
	 * 保存文字图片
	 * @throws IOException
	 */
	public static void saveWordBitmap(Bitmap wordBitmap) throws IOException {
		File timeFile;
		// Uses the static context, which only the overloads taking a BitmapTextView set, so one of
		// them must have run first.
		File file = new File(context.getExternalFilesDir(null).getPath());
		if(!file.exists()){
			file.mkdir();		
		}

		// The fixed name 2.png means each save overwrites the previous text picture.
		timeFile = new File(context.getExternalFilesDir(null).getPath() + "/2.png");
        
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream (timeFile));  
		// PNG is lossless, so the quality value 100 has no effect on the output.
		wordBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);                    
		bos.flush();  
		bos.close();	
		
		// 插入图库  
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);		  
          
        Uri uri = Uri.fromFile(timeFile);		  
        intent.setData(uri);  
        // The scan broadcast asks the media scanner to index the new file so that gallery apps can
        // list it.
        context.sendBroadcast(intent);  
	}
	/**
	 * 保存图片
	 * @throws IOException
	 */
	public static void saveFile(Bitmap mbitmap) throws IOException {
		File timeFile;
		File file = new File(context.getExternalFilesDir(null).getPath());
		if(!file.exists()){
			file.mkdir();		
		}

		// Writes to the fixed name 1.png, kept separate from saveWordBitmap's 2.png, and each call
		// overwrites the previous file.
		timeFile = new File(context.getExternalFilesDir(null).getPath() + "/1.png");
        
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream (timeFile));  
        mbitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);                    
		bos.flush();  
		bos.close();	
		
		// 插入图库  
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);		  
          
        Uri uri = Uri.fromFile(timeFile);		  
        intent.setData(uri);  
        context.sendBroadcast(intent);  
	}
}
