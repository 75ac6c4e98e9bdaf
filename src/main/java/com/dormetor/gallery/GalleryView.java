/*
 * Draws a scrolling grid of pictures four to a row, decoding each file under path only when its
 * row first comes near the view. Each decoded picture is kept in bitmaps at its file's index. The
 * fragment's touch handler writes scrollY, the selection fields and the file list; onDraw clamps
 * scrollY and reads the rest. A Scroller drives flings through computeScroll, and onSizeChanged
 * supplies the size all the layout math uses.
 */
package com.dormetor.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

public class GalleryView extends View {

    /**
     * Row height in pixels, set in onDraw and read by the fragment to turn a touch into a row; it
     * is 0 until the first draw.
     */
    int itemHeight;
    int rowCount;

    private Context context;
    Paint paint,menubarPaint,circleLinePaint,circlePaint,wordPaint;

    String word = "你好";

    float density;
    float moveY;
    float scrollY;
    float x;
    float y,downX,downY;

    int isDown;

    VelocityTracker  velocityTracker;

    int viewHeight,viewWidth;
    int heightPixels;
    Scroller scroller;

    Bitmap[] bitmaps;
    Bitmap bitmap;
    String[] fileNames;

    String path ;
    Matrix matrix;

    /**
     * Number of marked files, kept by the fragment alongside selects.
     */
    int selectSum;
    /**
     * Per-file mark indexed like fileNames: 1 is marked, while -1 or the initial 0 is not.
     */
    int[] selects;

    /**判断是否选择状态，选择状态下各个拒绝放大*/
    int isSelect = -1;

    int selectedIndex;

    String[] words;

    public GalleryView(Context context) {
        super(context);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        matrix = new Matrix();
        heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        paint = new Paint();
        menubarPaint = new Paint();
        menubarPaint.setColor(0xfffafafa);
        circleLinePaint = new Paint();
        circleLinePaint.setColor(Color.WHITE);
        circleLinePaint.setStyle(Paint.Style.STROKE);
        circleLinePaint.setStrokeWidth(density*1);
        circlePaint = new Paint();
        circlePaint.setColor(0xff0097fe);

        wordPaint= new Paint();
        wordPaint.setTextSize(density*20);
        wordPaint.setAntiAlias(true);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);

        // Both arrays are indexed by position in fileNames and hold up to 1024*1024 files.
        selects=new int[1024*1024];
        bitmaps =new Bitmap[1024*1024];

        words = new String[]{"发送","删除"};

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // rowCount rounds up: 10 files give 10/4 = 2, and since 8 < 10, a third row.
        rowCount = fileNames.length/4;
        if(rowCount*4<fileNames.length)
            rowCount=rowCount+1;
        int itemW = viewWidth/4;
        // itemW*16/9 is integer math before it becomes a float: viewWidth 1080 gives itemW 270 and
        // 480, and itemHeight is 480 plus 2 dp, 486 at density 3.
        float itemH = itemW*16/9;
        itemHeight = (int) (itemH+density*2);
        // scrollY runs from 0 down to the offset that brings the last row to the bottom, and 80 dp
        // further in selection mode so that row can clear the menu bar; when the rows fit, it
        // stays at 0.
        if(scrollY>0) {
            scrollY = 0;
        }
        if(viewHeight-itemHeight*rowCount<0) {
            if (isSelect == 1) {
                if (scrollY < viewHeight - itemHeight * rowCount-density*80) {
                    scrollY = viewHeight - itemHeight * rowCount-density*80;
                }

            }
            else if (scrollY < viewHeight - itemHeight * rowCount) {
                scrollY = viewHeight - itemHeight * rowCount;
            }}
        else{
            scrollY = 0;
        }

        canvas.translate(0,scrollY);
        // Draws from one row above the first visible row, for viewHeight/itemHeight + 3 rows; e.g.
        // scrollY -1000, itemHeight 486 and viewHeight 1800 draw rows 1 to 6.
        int startRow = (int) ((-scrollY)/itemHeight-1);
        int endRow = startRow + viewHeight/itemHeight+3;
        for(int i=startRow;i<endRow;i++){
            for(int j =0 ;j<4;j++){
                int number =i*4+j;
                if((number >= 0)&(number < fileNames.length)) {
                    if (bitmaps[number] == null) {
                        // Decoded at a power-of-two fraction of its size, still at least a cell
                        // wide, so a camera photo is not kept at full resolution.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path + "/" + fileNames[number], options);
                        options.inSampleSize = 1;
                        // itemW > 0 keeps this loop from running forever before the view has a
                        // size; a 4000 px wide photo with itemW 270 stops at inSampleSize 8, 500
                        // px wide, since 16 would give 250.
                        while (itemW > 0 && options.outWidth / (options.inSampleSize * 2) >= itemW)
                            options.inSampleSize *= 2;
                        options.inJustDecodeBounds = false;
                        bitmaps[number] = BitmapFactory.decodeFile(path + "/" + fileNames[number], options);
                    }
                    // decodeFile returns null for a file it cannot decode; that cell stays blank
                    // and is tried again on the next draw.
                    if(bitmaps[number] != null) {
                        matrix.reset();
                        // The horizontal scale divides by the width plus 2 dp, so the picture and
                        // its 2 dp gap span about a quarter of the view; a new scaled bitmap is
                        // made per cell on every draw.
                        matrix.postScale((viewWidth / 4f) / (bitmaps[number].getWidth() +density*2), (viewWidth / 4f) / bitmaps[number].getWidth());
                        Bitmap bitmap = Bitmap.createBitmap(bitmaps[number], 0, 0, bitmaps[number].getWidth(), bitmaps[number].getHeight(), matrix, true);
                        // Rows are itemHeight apart, the height the touch handler and the scroll
                        // limits use, whatever the picture's own shape.
                        canvas.drawBitmap(bitmap, j * (bitmap.getWidth() +density*2), i * itemHeight, paint);
                        boolean b1 = isSelect==1;
                        if(b1){
                            // Circles sit 15 dp in from the cell's lower-right corner with a 10 dp
                            // radius: a white ring in selection mode, filled blue when the cell is
                            // marked.
                            canvas.drawCircle((j+1) * (bitmap.getWidth() +density*2)-density*15,(i+1) * itemHeight-density*15,density*10,circleLinePaint);
                        }
                        boolean b2 = (selects[number]==1);
                        if(b1&b2){
                            canvas.drawCircle((j+1) * (bitmap.getWidth() +density*2)-15*density,(i+1) * itemHeight-15*density,density*10,circlePaint);
                        }
                    }

                }
            }
        }
        if(isSelect == 1){

            // Subtracting scrollY undoes the canvas translation, keeping the bar over the view's
            // bottom 80 dp, the band the fragment's tap test treats as the bar.
            canvas.drawRect(0,viewHeight-density*80-scrollY,viewWidth,viewHeight-scrollY,menubarPaint);

            for(int i=0;i<words.length;i++){

                // Word i is centered at (i + 1) quarters of the width plus 48 dp, 35 dp above the
                // bottom.
                canvas.drawText(words[i],(viewWidth/4)*i+viewWidth/4+density*48,viewHeight - scrollY-density*35,wordPaint);
            }
        }

    }


    @Override
    public void computeScroll() {
        // While a fling runs, each frame copies the scroller's y into scrollY and asks for another
        // draw, which calls this again until the fling ends.
        if(scroller.computeScrollOffset()){
            scrollY = scroller.getCurrY();
            super.postInvalidateDelayed(0);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewHeight =h;
        viewWidth =w;
    }

}
