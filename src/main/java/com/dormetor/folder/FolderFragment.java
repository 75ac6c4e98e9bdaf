/*
 * Runs the folder list screen. When its view is created it links itself to the MainActivity,
 * builds a FolderAdapter over a shared name array, and wires two custom toolbars and a create
 * button. Folder names sit at the front of folderNameList, newest first, with folderNameListLength
 * as the count. Creating a folder shifts the names right, puts the new one at index 0, makes the
 * directory under path and refreshes the list, falling back to a name from GenerateNumber when the
 * typed one already exists. A toolbar touch counts as a tap when it moves 10 pixels or less, and a
 * tap is passed with this fragment to FolderMenuSelected or FolderEditorSelected.
 */
package com.dormetor.folder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetor.MainActivity;
import com.dormetor.R;
import com.dormetor.fileoperation.NameRenovate;
import com.dormetor.processor.GenerateNumber;
import com.dormetor.textManage.CircleButton;

import java.io.File;
import java.util.Arrays;

public class FolderFragment extends Fragment {
    /**
     * Directory for path; init and update both rebuild it, and it is the base given to
     * GenerateNumber.
     */
    public File file;
    /**
     * Only slots below folderNameListLength are in use; init allocates 1024, and the create
     * handler grows the array by one slot when it is full.
     */
    public String[] folderNameList;
    public int folderNameListLength;
    Context context;
    View view;
    RecyclerView recyclerView;
    CircleButton cb;
    FolderAdapter adapter;
    EditText editText;
    LinearLayout ll;
    GenerateNumber autoFileNaming;
    /**
     * New folders are built as path + name with no separator added, so they land inside this
     * directory only when path ends with one.
     */
    String path;
    MainActivity ma;
    NameRenovate nameRenovate;

    FolderEditorbar menubars;
    FolderMenubar folderMenubar ;
    FolderEditorSelected folderEditorSelected;
    FolderMenuSelected folderMenuSelected;

    /**
     * Called from every onCreateView, so each new view gets a fresh array, adapter and helpers
     * that replace the earlier ones.
     */
    void init(MainActivity mainActivity){
        this.ma = mainActivity;
        this.context = mainActivity;
        // Back-reference set before NameRenovate is built from the activity, so the activity
        // already points at this fragment when renovateTime runs below.
        mainActivity.folderFragment = this;
        folderNameList = new String[1024];

        folderMenuSelected = new FolderMenuSelected();
        folderEditorSelected = new FolderEditorSelected();
        adapter = new FolderAdapter(this);
        autoFileNaming = mainActivity.generateNumber;
        path = mainActivity.textPath;
        file = new File(path);
        nameRenovate = new NameRenovate(this.ma);
        nameRenovate.renovateTime();
    }
    /**
     * Re-reads the activity's current textPath without reallocating the list, so a path change
     * made while the fragment was paused is picked up.
     */
    public void update(){

        path = this.ma.textPath;
        file = new File(path);
        nameRenovate.renovateTime();
    }
    @Override
    public void onResume() {
        // On first display init has just run, so renovateTime runs twice: once from init and once
        // here.
        update();
        super.onResume();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is cached and reused when the view is created again, but the lookups
        // and listeners below are redone each time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_folder, container, false);
        }

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        MainActivity mainActivity = (MainActivity)getContext();
        init(mainActivity);

        /** 初始化控件*/
        folderMenubar = view.findViewById(R.id.toolbar) ;
        editText = view.findViewById( R.id.editText);
        ll = view.findViewById(R.id.ll);
        cb = view.findViewById(R.id.view);
        cb.drawable = R.drawable.ic_add_box;
        recyclerView = view.findViewById(R.id.recyclerView);

        /** 设置监听器*/
        folderMenubar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // isDown = 1 makes onDraw draw the press highlight; stopping a running
                        // fling lets the drag start from the current offset.
                        folderMenubar.isDown = 1;
                        folderMenubar.touchX = x;
                        folderMenubar.downX = x;
                        folderMenubar.downY = y;
                        folderMenubar.scroller.abortAnimation();
                        folderMenubar.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // moveX is the step since the previous event and is summed into offsetX;
                        // setting isDown to -1 clears the highlight once the finger moves.
                        folderMenubar.moveX = x - folderMenubar.touchX;
                        folderMenubar.offsetX += folderMenubar.moveX;
                        folderMenubar.touchX = x;
                        folderMenubar.isDown = -1;
                        folderMenubar.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Flings with velocity moveX * 100 between minX = words.length * (-width /
                        // 4) and 0; with 4 words and width 1080 that is -4 * 270 = -1080.
                        folderMenubar.scroller.fling((int) folderMenubar.offsetX, 0, (int) (folderMenubar.moveX * 100), 0,
                                folderMenubar.words.length * (-folderMenubar.width / 4), 0, 0, 0);
                        // Cleared so a later release that follows no movement does not fling with
                        // a stale velocity.
                        folderMenubar.moveX = 0;

                        float dx = x - folderMenubar.downX, dy = y - folderMenubar.downY;
                        // Tap when both |dx| and |dy| are at most 10 pixels: dx = -8 and dy = 3
                        // selects, while dx = 12 is a drag. The selection then reads touchX, which
                        // holds the last x.
                        boolean selectFlag = (dx < 0 ? -dx : dx) <= 10 & (dy < 0 ? -dy:dy) <= 10;

                        if (selectFlag){
                            folderMenuSelected.selected(folderMenubar, FolderFragment.this);
                        }
                        folderMenubar.isDown = -1;
                        break;
                }
                return true;
            }
        });

        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String name = editText.getText().toString();
                File file_name = new File(path  + name);
                // A new name goes straight in. An existing name goes to the else branch, which
                // tries a generated one.
                if (!file_name.exists()){
                    String[] namelist = folderNameList;
                    int length = folderNameListLength;
                    // Shifting inside the array needs a free slot at index length, so a full array
                    // is first copied into one a slot longer.
                    if (length >= namelist.length){
                        namelist = Arrays.copyOf(namelist, length + 1);
                    }
                    // Moves entries from the back so none is overwritten: [a, b] with length 2
                    // becomes [a, a, b], then [name, a, b].
                    for (int i = length -1; i >= 0; i--){
                        namelist[i + 1] = namelist[i];
                    }
                    namelist[0] = name;
                    folderNameList = namelist;

                    folderNameListLength++;

                    file_name.mkdir();

                    // Every index has moved up by one, so the old selection is cleared rather than
                    // left pointing at the wrong row.
                    adapter.selectedFolder = -1;
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    // Prefills the field with a name generated from the one just created, so the
                    // button can be pressed again.
                    editText.setText(autoFileNaming.getString(namelist[0], file));
                    editText.selectAll();

                }else {
                    String realname;
                    // An all-digit name asks GenerateNumber for a number instead of reusing the
                    // typed digits.
                    if (name.matches("[0-9]*")){
                        realname = "" + autoFileNaming.getInt(file);
                    }else {
                        String h = name.split("\\d{1,5}")[0];     // h 是输入文件名中第一段数字之前的部分

                        // With more than one folder listed, the whole typed name is the base;
                        // otherwise the part before its first digits is, e.g. "note3" gives
                        // "note".
                        if (folderNameListLength > 1){
                            realname = autoFileNaming.getString(name, file);
                        }else {
                            realname = autoFileNaming.getString(h, file);
                        }
                    }

                    File file_real = new File(path  + realname);
                    // The generated name is inserted with the same back-to-front shift as above.
                    if (!file_real.exists()){

                        String[] folderFiles = folderNameList;
                        int length = folderNameListLength;
                        if (length >= folderFiles.length){
                            folderFiles = Arrays.copyOf(folderFiles, length + 1);
                        }

                        for (int i = length -1; i >= 0; i--){
                            folderFiles[i + 1] = folderFiles[i];
                        }

                        folderFiles[0] = realname;

                        folderNameList = folderFiles;

                        folderNameListLength++;


                        file_real.mkdirs();
                        adapter.notifyItemInserted(0);
                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                        // Tells the user the typed name was taken and names the folder actually
                        // created.
                        Toast.makeText(context , name + " 已存在，变色文字APP已帮新建 " + realname, Toast.LENGTH_LONG).show();

                    }else {
                        // Both the typed and the generated name exist, so nothing is created and
                        // the list is unchanged.
                        Toast.makeText(context, name + " 已存在，请重新文字夹名", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        menubars = view.findViewById(R.id.menubars);
        menubars.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        menubars.isDown = 1;
                        menubars.x = x;
                        menubars.downX = x;
                        menubars.downY = y;
                        menubars.scroller.abortAnimation();
                        menubars.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Same drag logic as the other toolbar, but this view keeps its fields in
                        // x, X and w.
                        menubars.moveX = x - menubars.x;
                        menubars.X += menubars.moveX;
                        menubars.x = x;
                        menubars.isDown = -1;
                        menubars.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Fling bounds for this bar, derived the same way from words.length and w.
                        menubars.scroller.fling((int) menubars.X, 0, (int) (menubars.moveX * 100), 0,
                                menubars.words.length * (-menubars.w / 4), 0, 0, 0);
                        menubars.moveX = 0;

                        float dx = x - menubars.downX, dy = y - menubars.downY;
                        boolean selectFlag = (dx < 0 ? -dx : dx) <= 10 & (dy < 0 ? -dy:dy) <= 10;

                        if (selectFlag){
                            // A tap here goes to FolderEditorSelected instead of
                            // FolderMenuSelected.
                            folderEditorSelected.selected(menubars, FolderFragment.this);
                        }
                        menubars.isDown = -1;
                        break;
                }
                return true;
            }
        });


        /**  初始化适配器*/
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // The adapter was recreated in init, so the whole list is redrawn against it.
        adapter.notifyDataSetChanged();
        return view;
    }
}
