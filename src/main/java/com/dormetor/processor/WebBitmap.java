/*
 * Downloads images over HTTP on worker threads, passes them through main-thread handlers to a
 * BitmapTextView, a loading dialog and toasts, and saves bitmaps as PNG files. All state is
 * static: the URL, target view, results, progress and status text sit in shared fields, so a new
 * request overwrites the previous one's. The constructor or getWebBitmap(BitmapTextView, String)
 * must run first, since they create alertDialog and set context for later calls and handlers.
 * Runnables fetch, decode and set a status text, then signal a handler; readStream posts
 * percentages that processhandler writes into the dialog title.
 */
package com.dormetor.processor;

import android.app.AlertDialog;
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
    private static final String TAG = "PictureActivity";

    /**
     * Image meant for the view's textBitmap; runnables write it and bitmapHandler copies it onto
     * the view.
     */
    private static Bitmap wordBitmap;
    /**
     * Image meant for the view's insertBitmap; getBitmapRunnable replaces it and bitmapHandler
     * copies it onto the view.
     */
    private static Bitmap bitmap;
    /**
     * Read by each runnable when it starts, so it must be set before the thread is launched.
     */
    private static String imgUrl;
    /**
     * Download percent written by readStream or readStream2, 0 when the length is unknown.
     */
    static int process;
    /**
     * Content length of the current response; getContentLength gives -1 when the server sends
     * none.
     */
    static int fileLength;
    static AlertDialog.Builder builder;
    private static Context context;
    /**
     * Status text for the next toast; each runnable and getWebBitmapAndProcessDialog overwrite it
     * before signalling.
     */
    private static String m_saveMessage = "失败";
    /**
     * Shared loading dialog, shown by the loaders and dismissed by the handlers.
     */
    public static AlertDialog alertDialog;
    static BitmapTextView writingView;

    /**
     * Builds the non-cancelable loading dialog and stores the context used for toasts, file paths
     * and broadcasts.
     */
    public WebBitmap(Context context2) {
        context = context2;
        builder = new AlertDialog.Builder(context);
        builder.setTitle("加载");
        builder.setMessage("正在加载中，请稍等...");
        builder.setCancelable(false);
        alertDialog = builder.create();
    }

    /**
     * Loads the text image for a view: it keeps the view's current insertBitmap so bitmapHandler
     * writes it back unchanged, shows the dialog, then fetches on a new thread. The fields are set
     * before start() because the runnable reads imgUrl and the handler reads writingView.
     */
    public static void getWebWordBitmap(BitmapTextView writingView2, String fileUrl) {
        writingView = writingView2;
        bitmap = writingView.insertBitmap;
        imgUrl = fileUrl;
        alertDialog.show();
        new Thread(getWordBitmapRunnable).start();
    }

    /**
     * Starts getWordBitmapRunnable2 and returns wordBitmap as it stands at call time; the thread
     * assigns the field later and posts no message, so no dialog or view is touched.
     */
    public static Bitmap getWebWordBitmap(String fileUrl) {
        imgUrl = fileUrl;
        new Thread(getWordBitmapRunnable2).start();
        return wordBitmap;
    }

    /**
     * Returns null at once while a new thread calls getWebBitmap(String) with the same path.
     */
    public static Bitmap getWebBitmapRunnable(final String filePaths) {
        imgUrl = filePaths;
        new Thread(new Runnable() {
            public void run() {
                getWebBitmap(filePaths);
            }
        }).start();
        return null;
    }

    /**
     * Loads the insert image for a view: wordBitmap takes the view's current textBitmap so
     * bitmapHandler restores that field unchanged, a fresh dialog is built on the view's context,
     * and getBitmapRunnable runs on a new thread. The returned value is bitmap as it is before
     * that thread finishes.
     */
    public static Bitmap getWebBitmap(BitmapTextView writingView2, String fileUrl) {
        context = writingView2.context;
        writingView = writingView2;
        wordBitmap = writingView2.textBitmap;
        imgUrl = fileUrl;
        // 创建加载对话框
        builder = new AlertDialog.Builder(writingView2.context);
        builder.setTitle("加载");
        builder.setMessage("正在加载中，请稍等...");
        alertDialog = builder.create();
        alertDialog.show();
        new Thread(getBitmapRunnable).start();
        return bitmap;
    }

    /**
     * Blocking fetch on the caller's thread with no dialog or handler; returns null when decoding
     * fails or an exception is caught and printed. Only a 200 response supplies a stream.
     */
    public static Bitmap getWebBitmap(String filePath) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(filePath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The 3000 ms limit covers connecting only; reads are not limited by it.
            conn.setConnectTimeout(3000);
            conn.setDoInput(true);
            bitmap = BitmapFactory.decodeStream(conn.getResponseCode() == 200 ? conn.getInputStream() : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Runs for each progress message from readStream and shows process, e.g. 61%, as the dialog
     * title.
     */
    private static Handler processhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            alertDialog.setTitle(process + "%");
        }
    };

    /**
     * @param filePath 图片的网络地址
     * @return 返回图片，若格式错误或加载失败，则返回null
     * 1.连接网络地址获取网络输入流
     * 2.将网络输入流转为byte数组，同时在对话框标题上显示进度
     * 3.将byte数组转为Bitmap对象
     */
    public static Bitmap getWebBitmapAndProcessDialog(String filePath) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(filePath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(3000);
            conn.setDoInput(true);
            // The completion text is set after any response code that raises no exception; only
            // the catch sets the failure text.
            int code = conn.getResponseCode();
            if (code == 200) {
                InputStream inputStream = conn.getInputStream();
                //获取文件大小
                fileLength = conn.getContentLength();
                // The length must be stored before readStream, which divides by it for each
                // percentage.
                byte[] result = readStream(inputStream);
                bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
            } else if (code == 304) {
                // 缓存中存在Bitmap，则不下载图片
                bitmap = BitmapFactory.decodeStream(null);
            }
            m_saveMessage = "加载完成！";
        } catch (Exception e) {
            m_saveMessage = "加载失败！";
            e.printStackTrace();
        }
        // Signalled in both the success and failure paths; bitmapHandler2 dismisses the dialog and
        // toasts m_saveMessage, so alertDialog and context must already be set.
        bitmapHandler2.sendMessage(bitmapHandler2.obtainMessage());
        return bitmap;
    }

    /**
     * Copies both results onto the view, lets it redraw through recording(), then closes the
     * dialog and toasts the status; signalled by getWordBitmapRunnable and getBitmapRunnable.
     */
    private static Handler bitmapHandler = new Handler() {
        // 重写handleMessage()方法，此方法在UI线程运行
        @Override
        public void handleMessage(Message msg) {
            writingView.textBitmap = wordBitmap;
            writingView.insertBitmap = bitmap;
            writingView.recording();
            alertDialog.dismiss();
            Toast.makeText(context, m_saveMessage, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Finishes a load that leaves the view alone: it only dismisses the dialog and toasts the
     * status.
     */
    private static Handler bitmapHandler2 = new Handler() {
        // 重写handleMessage()方法，此方法在UI线程运行
        @Override
        public void handleMessage(Message msg) {
            alertDialog.dismiss();
            Toast.makeText(context, m_saveMessage, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Worker body for getWebWordBitmap(BitmapTextView, String). A 200 response decodes the
     * downloaded bytes; any code other than 200 or 304, or an IOException such as a malformed URL,
     * takes the failure path.
     */
    private static Runnable getWordBitmapRunnable = new Runnable() {
        public void run() {
            try {
                URL url = new URL(imgUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(3000);
                conn.setDoInput(true);
                int code = conn.getResponseCode();
                if (code == 200) {
                    InputStream inputStream = conn.getInputStream();
                    //获取文件大小
                    fileLength = conn.getContentLength();
                    byte[] result = readStream(inputStream);
                    wordBitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
                } else if (code == 304) {
                    // 缓存中存在Bitmap，则不下载图片
                    wordBitmap = BitmapFactory.decodeStream(null);
                } else {
                    // Any other response code fails the load like an I/O error.
                    throw new IOException("HTTP " + code);
                }
                // Reached only when no exception occurred, so the completion text marks success.
                m_saveMessage = "加载完成！";


            } catch (IOException e) {
                m_saveMessage = "加载失败！";
                // The handler then hands the view its own picture back.
                wordBitmap = writingView.textBitmap;
                e.printStackTrace();
            } catch (Exception e) {
                // Other exceptions leave m_saveMessage and wordBitmap as they were, yet the
                // handler below still runs.
                e.printStackTrace();
            }
            // Posted after both paths so the dialog shown by getWebWordBitmap gets dismissed.
            bitmapHandler.sendMessage(bitmapHandler.obtainMessage());

        }
    };

    /**
     * Worker body for getWebWordBitmap(String): the same fetch, but through readStream2, so no
     * progress messages, no restore on failure and no handler signal at the end.
     */
    private static Runnable getWordBitmapRunnable2 = new Runnable() {
        public void run() {
            try {
                URL url = new URL(imgUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(3000);
                conn.setDoInput(true);
                int code = conn.getResponseCode();
                if (code == 200) {
                    InputStream inputStream = conn.getInputStream();
                    //获取文件大小
                    fileLength = conn.getContentLength();
                    byte[] result = readStream2(inputStream);
                    wordBitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
                } else if (code == 304) {
                    // 缓存中存在Bitmap，则不下载图片
                    wordBitmap = BitmapFactory.decodeStream(null);
                }
                m_saveMessage = "加载完成！";


            } catch (IOException e) {
                m_saveMessage = "加载失败！";
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Worker body for getWebBitmap(BitmapTextView, String), mirroring getWordBitmapRunnable but
     * writing bitmap; on failure bitmap is reset to the view's insertBitmap so the handler leaves
     * the picture as it was.
     */
    private static Runnable getBitmapRunnable = new Runnable() {
        public void run() {
            try {
                URL url = new URL(imgUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(3000);
                conn.setDoInput(true);
                int code = conn.getResponseCode();
                if (code == 200) {
                    InputStream inputStream = conn.getInputStream();
                    //获取文件大小
                    fileLength = conn.getContentLength();
                    byte[] result = readStream(inputStream);
                    bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
                } else if (code == 304) {
                    // 缓存中存在Bitmap，则不下载图片
                    bitmap = BitmapFactory.decodeStream(null);
                } else {
                    // Turns other codes, e.g. 404, into the failure path.
                    throw new IOException("HTTP " + code);
                }
                m_saveMessage = "加载完成！";


            } catch (IOException e) {
                m_saveMessage = "加载失败！";
                bitmap = writingView.insertBitmap;
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            bitmapHandler.sendMessage(bitmapHandler.obtainMessage());

        }
    };

    /**
     * Same fetch into bitmap without progress messages, ending with bitmapHandler2, which
     * dismisses the dialog without updating the view.
     */
    private static Runnable getBitmapRunnable2 = new Runnable() {
        public void run() {
            try {
                URL url = new URL(imgUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(3000);
                conn.setDoInput(true);
                int code = conn.getResponseCode();
                if (code == 200) {
                    InputStream inputStream = conn.getInputStream();
                    //获取文件大小
                    fileLength = conn.getContentLength();
                    byte[] result = readStream2(inputStream);
                    bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
                } else if (code == 304) {
                    // 缓存中存在Bitmap，则不下载图片
                    bitmap = BitmapFactory.decodeStream(null);
                }
                m_saveMessage = "加载完成！";


            } catch (IOException e) {
                m_saveMessage = "加载失败！";
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            bitmapHandler2.sendMessage(bitmapHandler2.obtainMessage());

        }
    };

    /**
     * Copies only wordBitmap onto the view, redraws, closes the dialog and toasts the status.
     */
    private static Handler wordBitmapHandler = new Handler() {
        // 重写handleMessage()方法，此方法在UI线程运行
        @Override
        public void handleMessage(Message msg) {
            writingView.textBitmap = wordBitmap;
            writingView.recording();
            alertDialog.dismiss();
            Toast.makeText(context, m_saveMessage, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Only asks the view to redraw through recording().
     */
    private static Handler wordBitmapHandler2 = new Handler() {
        // 重写handleMessage()方法，此方法在UI线程运行
        @Override
        public void handleMessage(Message msg) {
            writingView.recording();
        }
    };

    /**
     * 将输入流转化为byte数组
     *
     * @param inputStream 下载文件的网络输入流
     * @return 下载文件的byte数组
     * @throws Exception
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        //定义一个字节数组输出流，
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Reads in 1024-byte chunks; a read may return fewer bytes, so only the first len bytes
        // are written each time.
        byte[] buffer = new byte[1024];
        //每次读取到字节数组中的真实长度
        int len = 0;
        //定义文件下载的总进度
        long total = 0;
        //将输入流中的数据不断加到输出流中，直到将输入流中所有数据读完为止
        while ((len = inputStream.read(buffer)) != -1) {
            // Example: with fileLength 5000, after three full reads total is 3072 and process is
            // 307200 / 5000 = 61. The long total keeps total * 100 from overflowing int on large
            // files, and a fileLength of -1 or 0 yields 0.
            total += len;
            //将百分比 显示到主界面
            process = fileLength > 0 ? (int) (total * 100 / fileLength) : 0;
            // One message per chunk, so the dialog title can update roughly every kilobyte.
            processhandler.sendMessage(processhandler.obtainMessage());
            //将读取到的数据加到outputStream中
            outputStream.write(buffer, 0, len);
        }
        //关闭各种流
        outputStream.close();
        // Also closes the caller's stream, so it cannot be read again after this returns.
        inputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * Same as readStream but only updates process without posting, so the dialog title does not
     * change.
     */
    public static byte[] readStream2(InputStream inputStream) throws Exception {
        //定义一个字节数组输出流，
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        //每次读取到字节数组中的真实长度
        int len = 0;
        //定义文件下载的总进度
        long total = 0;
        //将输入流中的数据不断加到输出流中，直到将输入流中所有数据读完为止
        while ((len = inputStream.read(buffer)) != -1) {
            total += len;
            //计算下载百分比
            process = fileLength > 0 ? (int) (total * 100 / fileLength) : 0;
            //将读取到的数据加到outputStream中
            outputStream.write(buffer, 0, len);
        }
        //关闭各种流
        outputStream.close();
        inputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * Writes bitmap as 2.png in the app's external files directory, replacing any earlier file,
     * then asks the media scanner to index it; context must already be set.
     */
    public static void saveWordBitmap(Bitmap bitmap) throws IOException {
        File file = new File(context.getExternalFilesDir(null).getPath());
        // Creates the directory only when missing; mkdir does not create missing parent
        // directories.
        if (!file.exists()) {
            file.mkdir();
        }
        File f = new File(context.getExternalFilesDir(null).getPath() + "/2.png");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bos.flush();
        bos.close();
        //发送广播，通知刷新图库的显示
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan request carries the saved file's file URI.
        Uri uri = Uri.fromFile(f);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * 将图片保存到本地
     */
    public static void saveFile(Bitmap bitmap) throws IOException {
        // Same steps as saveWordBitmap, but the target file is 1.png.
        File file = new File(context.getExternalFilesDir(null).getPath());
        if (!file.exists()) {
            file.mkdir();
        }
        File f = new File(context.getExternalFilesDir(null).getPath() + "/1.png");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bos.flush();
        bos.close();

        //发送广播，通知刷新图库的显示
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(f);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }
}
