/*
 * Hosts the app's one screen, a pager of fragments, and holds the file helpers, paths and text
 * that other code reaches through its public fields. onCreate styles the status bar, asks for
 * storage permission and calls init(). init() builds the helpers, creates a default folder under
 * the app's external files directory, and reads the saved page, folder name and text from the
 * "user" preferences. The pager is then wired up, and each page change is written back to
 * preferences. A first-launch dialog shows while "isOnce" is false. Back presses pop the fragment
 * back stack first, then need a second press within two seconds to exit.
 */
package com.dormetor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dormetor.development.DevelopmentFragment;
import com.dormetor.fileoperation.FileCreate;
import com.dormetor.fileoperation.FileDelete;
import com.dormetor.fileoperation.FileRead;
import com.dormetor.fileoperation.FileWrite;
import com.dormetor.fileoperation.Fileslist;
import com.dormetor.fileoperation.FolderCreate;
import com.dormetor.folder.FolderFragment;
import com.dormetor.fragment.FirstPageDialogFragment;
import com.dormetor.fragment.PagerAdapter;
import com.dormetor.gallery.GalleryFragment;
import com.dormetor.processor.GenerateNumber;
import com.dormetor.textManage.TextManageFragment;
import com.dormetor.unit.User;

import java.io.File;

/**
 * 程序主入口
 */

public class MainActivity extends FragmentActivity {

    /**
     * Starts at 1, so the first back press with an empty stack always shows the toast, because the
     * current time minus 1 is far above 2000 ms.
     */
    private long exitTime = 1;
    public CustomViewPager customViewPager;
    public DevelopmentFragment developmentFragment;
    public FolderFragment folderFragment;
    public GalleryFragment galleryFragment;
    public TextManageFragment activityFragment;
    String[] folderNames;

    PagerAdapter pagerAdapter;

    public User user;
    public GenerateNumber generateNumber;
    public String textPath;//文件路径
    public String path;
    public String fileName;
    public String folderName;
    public String text;//文本
    public String[] textSystemList;//字符编码系统
    public char[] charText;//文本字符数组

    public SharedPreferences sp;
    public SharedPreferences.Editor editor;
    public File file ;
    public FileCreate fileCreate;
    public FileWrite fileWrite;
    public FileRead fileRead;
    public FileDelete fileDelete;
    public Fileslist fileslist;
    public int selectedShape;
    public int selectedWriting;
    FolderCreate folderCreate;
    int selectedPage;
    /**
     * Must run before the pager is set up, since the page listener uses editor and setCurrentItem
     * reads selectedPage.
     */
    public void init(){
        user = new User(MainActivity.this);
        path =  getExternalFilesDir(null).getPath();
        // The trailing slash lets folder and file names be appended directly.
        textPath=path+"/text/";
        folderCreate=new FolderCreate();
        fileCreate=new FileCreate();
        fileWrite=new FileWrite();
        fileRead=new FileRead();
        fileDelete=new FileDelete();
        fileslist=new Fileslist(this);
        generateNumber =new GenerateNumber();
        folderNames=new String[]{"色彩文字"};
        String dirName=textPath+"色彩文字";
        // Runs on every launch, so the default folder exists before any file under it is used.
        FolderCreate.creates(dirName);
        sp = this.getSharedPreferences("user", Context.MODE_PRIVATE);
        editor =sp.edit();
        // Falls back to page 1 when no page has been saved yet.
        selectedPage = sp.getInt("selectedpage",1);
        folderName = sp.getString("foldername","色彩文字");
        text = sp.getString("text","你好");
        // Derived from the preference text, so the default "你好" gives a two-character array.
        charText= text.toCharArray();
        fileName = folderName+"/";
        // Points at the folder itself, for example textPath + "色彩文字/", not at a file inside it.
        file =new File(textPath+fileName);
    }

    /**
     * 保存数据
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only text goes into the bundle; page and folder rely on preferences instead.
        outState.putString("text", text);
        Log.i("text",text);
    }
    /**
     * 恢复数据
     */
    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        // Runs after onCreate, so it replaces the text that init() read from preferences; charText
        // still holds the characters from the preference value.
        text=inState.getString("text");
        Log.i("onRestoreInstanceState",text);
    }
    /**
     * app启动调用方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(0x11FFFF00);
        }
        // The light-status-bar flag makes the status bar icons dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_main);
        // The request is asynchronous, so init() runs without waiting for the user's answer.
        requestAllPower();  //请求权限
        init();
        customViewPager = (CustomViewPager) findViewById(R.id.customViewPager);
        if (pagerAdapter == null) {
            pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        }
        customViewPager.setAdapter(pagerAdapter);
        customViewPager.addOnPageChangeListener((new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedPage=position;
                // commit() writes synchronously, so the page is stored before this returns and
                // init() reads it back on the next launch.
                editor.putInt("selectedpage", position).commit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        }));
        // Reopens the page that was shown last, or page 1 by default.
        customViewPager.setCurrentItem(selectedPage);
        boolean isOnce=sp.getBoolean("isOnce", false);//首次打开app弹框
        // The flag counts as false both when it is absent and when it is stored as false.
        if (!isOnce){
            FirstPageDialogFragment dialog = new FirstPageDialogFragment();
            FragmentTransaction ft = super.getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            dialog.show(ft, "df");
        }
    }
    /**
     * 横竖屏切换调用方法
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 申请存储权限
     */
    public void requestAllPower() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request is made only when no rationale is to be shown, so in the rationale case
            // this method does nothing.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        }
    }
    /**
     * Returns pixels. Without the system dimension, it uses 24 dp from API 23 on and 25 dp below,
     * so a density of 3 on API 23 gives 72.
     */
    private float getStatusBarHeight(Activity activity) {
        //通过系统资源标识获取状态栏高度
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        } else {
            return getResources().getDisplayMetrics().density * (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 24 : 25);
        }
    }

    /**
     * 实现按两次返回键退出程序
     */
    public void onBackPressed() {
        FragmentManager fragmentManager=getSupportFragmentManager();
        // popBackStackImmediate pops the top overlay, one per press, and returns true when it did.
        if (fragmentManager.popBackStackImmediate()) {/*将fragment出栈并实现操作*/
        }else
            if(System.currentTimeMillis() - exitTime > 2000) {
             Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
             exitTime = System.currentTimeMillis();
            } else {//退出app
                finish();
                // Ends the whole process after finish(), not only this activity.
                System.exit(0);
            }
    }
}
