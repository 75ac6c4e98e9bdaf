/*
 * Fills a canvas with the strings of the main activity's textSystemList, drawn with the view's
 * tSPaint in one of fourteen layouts chosen by j. Cases 0 to 6 place strings on a fixed grid of
 * five columns by ten rows, each cell w/5 wide and h/10 tall. These cases differ in order and in
 * whether they walk rows or columns. Cases 7 to 13 flow strings left to right, moving x on by the
 * measured width of each string, and from case 8 on each string gets a random size. Any other j
 * draws nothing.
 */
package com.dormetor.development;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class MultiWritingSystem {
    // Draws the text system list across the canvas in the layout chosen by j
    void select(int j,BitmapTextView bitmapTextView,Canvas canvas){
        Paint typingPaint=bitmapTextView.tSPaint;
        int num=bitmapTextView.lineCount;
        String text[]=bitmapTextView.mainActivity.textSystemList;
        Random random=new Random();
        new Random().nextInt();
        // num2 is the cursor into text that every case uses. The cases that count down reset it to
        // text.length when it reaches zero, so they cycle from the last entry backwards.
        int num2 = 0;
        switch(j){
            case 0:
                // Row-major, counting down: with three strings the cells read text[2], text[1],
                // text[0], text[2], and so on across the rows.
                for(int i1=0;i1<10;i1++) {
                    for (int i0 = 0; i0 < 5; i0++) {
                        if(num2<=0){
                           num2=text.length;
                        }
                        num2=num2-1;
                        // Column i0 sits at x = w/5*i0 and row i1 has its baseline at y = h/10*i1,
                        // so the first row's baseline is the top edge.
                        canvas.drawText(text[num2],bitmapTextView.w/5*i0,bitmapTextView.h/10*i1,typingPaint);
                    }
                }
                break;
            case 1:
                for(int i1=0;i1<10;i1++) {
                    // i0 advances inside the inner loop
                    for (int i0 = 0; i0 < 5; ) {
                        // Each row restarts at text[0] and draws in order, one column per string,
                        // and the inner loop stops once i0 passes 5. With two strings a row gets
                        // text[0], text[1] three times over, at columns 0 to 5.
                        for(int dd=0;dd<text.length;dd++){
                            canvas.drawText(text[dd],bitmapTextView.w/5*i0,bitmapTextView.h/10*i1,typingPaint);
                            i0++;
                            if(i0>5){
                                break;
                            }
                        }
                        }
                    }
                break;
            case 2:
                for(int i1=0;i1<10;i1++) {
                    for (int i0 = 0; i0 < 5; i0++) {
                        // Row-major, counting up: the cursor wraps to 0 once it reaches
                        // text.length, so three strings read text[0], text[1], text[2], text[0],
                        // and so on.
                        if (num2 >= text.length) {
                            num2 = 0;
                        }
                        int aa=num2;
                        num2++;
                        canvas.drawText(text[aa],bitmapTextView.w/5*i0,bitmapTextView.h/10*i1,typingPaint);
                    }
                }
                break;
             case 3:
                 for(int i1=0;i1<10;i1++) {
             // i0 advances inside the inner loop
             for (int i0 = 0; i0 < 5; ) {
                 for(int dd=0;dd<text.length;dd++){
                     // Same walk as case 1, but each row takes the array from its last entry,
                     // text[length-1], down to text[0].
                     canvas.drawText(text[text.length-dd-1],bitmapTextView.w/5*i0,bitmapTextView.h/10*i1,typingPaint);
                     i0++;
                     if(i0>5){
                         break;
                     }
                 }
             }
         }
                 break;
             case 4:
                // Each row repeats one string across all five columns. The cursor drops by one per
                // row, so with three strings the rows show text[2], text[1], text[0], then text[2]
                // again.
                for(int i1=0;i1<10;i1++) {
                for (int i0 = 0; i0 < 5; i0++) {
                    if(num2<=0){
                        num2=text.length;
                    }
                    canvas.drawText(text[num2-1],bitmapTextView.w/5*i0,bitmapTextView.h/10*i1,typingPaint);
                }
                num2=num2-1;
            }
                break;
            case 5:
                // Column-major form of case 4: each of the five columns repeats one string down
                // all ten rows, moving one entry back per column.
                for(int i0=0;i0<5;i0++) {
                    if(num2<=0){
                        num2=text.length;
                    }
                    for (int i1=0;i1<10;i1++) {
                        canvas.drawText(text[num2-1],bitmapTextView.w/5*i0,bitmapTextView.h/10*i1,typingPaint);
                    }
                    num2=num2-1;
                }
                break;
            case 6:
                // Column-major, counting down per cell: with three strings, column 0 reads
                // text[2], text[1], text[0], text[2] from top to bottom.
                for(int i0=0;i0<5;i0++) {
                    for (int i1=0;i1<10;i1++) {
                        if(num2<=0){
                            num2=text.length;
                        }
                        num2=num2-1;
                        canvas.drawText(text[num2],bitmapTextView.w/5*i0,bitmapTextView.h/10*i1,typingPaint);
                    }
                }
                break;
            case 7:
                // Draws one line at half the height. The update step measures text[num2] after the
                // body has decremented it, so x moves on by the width of the string just drawn.
                // The line stops once x reaches bitmapTextView.width.
                for(float i0=0;i0<bitmapTextView.width;i0+=typingPaint.measureText(text[num2])){
                    if(num2<=0){
                        num2=text.length;
                    }
                    num2=num2-1;
                    canvas.drawText(text[num2],i0,bitmapTextView.h/2,typingPaint);
                }
                break;
            case 8:
                for(float i0=0;i0<bitmapTextView.width;i0+=typingPaint.measureText(text[num2])){
                    if(num2<=0){
                        num2=text.length;
                    }
                    // Each string gets a size from 25 to 124, since nextInt(100) yields 0 to 99.
                    // The size is set before both the draw and the width measurement, so spacing
                    // follows it, and it stays on the shared tSPaint after this call returns.
                    typingPaint.setTextSize(25+random.nextInt(100));
                    num2=num2-1;
                    canvas.drawText(text[num2],i0,bitmapTextView.h/2,typingPaint);
                }
                break;
            case 9: {
                // The row step is added before drawing, so rows sit at 125, 250 and so on. The
                // check uses the value before the step, so with h = 300 rows are drawn at 125, 250
                // and 375.
                float i1 = 0;
                while (i1 < bitmapTextView.h) {
                    i1 += 125;
                    for (float i0 = 0; i0 < bitmapTextView.width; i0 += typingPaint.measureText(text[num2])) {
                        if(num2<=0){
                            num2=text.length;
                        }
                        typingPaint.setTextSize(25+random.nextInt(100));
                        num2=num2-1;
                        canvas.drawText(text[num2],i0,i1,typingPaint);
                    }
                }
                break;
            }
            case 10:
                // The baseline is checked before drawing, so every row stays above h: with h = 300
                // only 125 and 250 are drawn.
                for(float i1=125;i1<bitmapTextView.h;i1+=125) {
                    for (float i0 = 0; i0 < bitmapTextView.width; i0 += typingPaint.measureText(text[num2])) {
                        if(num2<=0){
                            num2=text.length;
                        }
                        typingPaint.setTextSize(25+random.nextInt(100));
                        num2=num2-1;
                        canvas.drawText(text[num2],i0,i1,typingPaint);
                    }
                }
                break;
            case 11: {
                // Starting at -125 puts the first row's baseline at 0; with h = 300 rows land at
                // 0, 125, 250 and 375.
                float i1 = -125;
                while (i1 < bitmapTextView.h) {
                    i1 += 125;
                    for (float i0 = 0; i0 < bitmapTextView.width; i0 += typingPaint.measureText(text[num2])) {
                        if(num2<=0){
                            num2=text.length;
                        }
                        typingPaint.setTextSize(25+random.nextInt(100));
                        num2=num2-1;
                        canvas.drawText(text[num2],i0,i1,typingPaint);
                    }
                }
                break;
            }
            case 12: {
                // Rows start from lineHs[0] minus half of the lineHs entry at index lineCount.
                // They step by 125 before each draw and keep going while the baseline is under h
                // plus that same half.
                float i1 = -bitmapTextView.lineHs[num]/2f+bitmapTextView.lineHs[0];
                while (i1 < bitmapTextView.h+bitmapTextView.lineHs[num]/2f) {
                    i1 += 125;
                    for (float i0 = 0; i0 < bitmapTextView.width; i0 += typingPaint.measureText(text[num2])) {
                        if(num2<=0){
                            num2=text.length;
                        }
                        typingPaint.setTextSize(25+random.nextInt(100));
                        num2=num2-1;
                        canvas.drawText(text[num2],i0,i1,typingPaint);
                    }
                }
                break;
            }
            case 13:
                // Draws two bands with a gap in the middle. The first fills 125-step rows above
                // h/2 minus half of lineHs[lineCount]. The second starts 125 below h/2 plus that
                // half and runs to h. num2 carries over, so the second band continues the cycle.
                for(float i1=125;i1<bitmapTextView.h/2-bitmapTextView.lineHs[num]/2f;i1+=125) {
                    for (float i0 = 0; i0 < bitmapTextView.width; i0 += typingPaint.measureText(text[num2])) {
                        if(num2<=0){
                            num2=text.length;
                        }
                        typingPaint.setTextSize(25+random.nextInt(100));
                        num2=num2-1;
                        canvas.drawText(text[num2],i0,i1,typingPaint);
                    }
                }
                for(float i1=bitmapTextView.h/2+bitmapTextView.lineHs[num]/2f+125;i1<bitmapTextView.h;i1+=125) {
                    for (float i0 = 0; i0 < bitmapTextView.width; i0 += typingPaint.measureText(text[num2])) {
                        if(num2<=0){
                            num2=text.length;
                        }
                        typingPaint.setTextSize(25+random.nextInt(100));
                        num2=num2-1;
                        canvas.drawText(text[num2],i0,i1,typingPaint);
                    }
                }
            default:
                break;
        }

    }
}
