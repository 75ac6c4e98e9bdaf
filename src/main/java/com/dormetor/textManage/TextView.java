/*
 * Lays out one text as centred, wrapped lines and draws it, with a thin scroll bar while the
 * scroller runs or a press is active. setAdjustWriting measures the characters, breaks them into
 * lines, strips the newlines from the array in place, and publishes the per-line lengths, x
 * positions and y coordinates that onDraw reads. It also sets contentHeight, which onMeasure
 * reports as the height. The original string is kept in writing so size and text-size changes can
 * redo the layout; setAdjustWriting must therefore run before the first size change.
 */
package com.dormetor.textManage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.MainActivity;
import com.dormetor.development.MultiGradient;

/**
 * 文本显示框
 */

public class TextView extends View {
    char [] text;
    public int[] sel;
    int contentWidth;//是内容的有效宽度，而不是View的有效宽度(可能被padding缩短)
    float textSize = 20;
    int charCount; //已经被换行的内容的总字数(长度)
    int lineCount;
    float density;//屏幕的像素密度
    Paint wPaint;
    Picture picture = new Picture();
    Paint drawPaint;
    Paint scrollBarPaint;//滑动指示条画笔
    float leftBorder = 15;//左边界
    float rightBorder = 15;//右边界
    String writing;


    int width;//View的传入宽度（包括padding）
    int contentHeight;//测量到的内容的高度，包括padding
    float[] wp;//文章各个部分的width，是char数组里面的第I个字符的x坐标
    float [] widths;//文章文字的字宽数组
    int[] lineLengths;//第i行的字符数
    float[] ws;//第I行的x坐标
    float [] cols;//每个字符所在行的行高
    float[] col;//是指行距坐标，多了一个数字（空字符）
    MainActivity mainActivity;
    int x;
    int y;
    int isDown;
    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        density = context.getResources().getDisplayMetrics().density;
        leftBorder = leftBorder * density;
        rightBorder = rightBorder * density;
        wPaint = new Paint();
        wPaint.setTextSize(textSize * density);
        wPaint.setAntiAlias(true);
        drawPaint = new Paint();
        scrollBarPaint = new Paint();
        scrollBarPaint.setColor(0x77777777);
        scrollBarPaint.setStrokeWidth(20);
        scrollBarPaint.setStrokeCap(Paint.Cap.ROUND);
        scroller = new Scroller(context);
        multiGradient = new MultiGradient();
        mainActivity=(MainActivity) context;
    }

    Scroller scroller;//滑动控制器
    MultiGradient multiGradient;
    @Override
    protected void onDraw(Canvas canvas) {
        // Clamps the scroll: no lower than the content end allows, never above 0, and 0 whenever
        // the content is shorter than contentHeight. The clamped value is written back to y.
        float of = y;
        float[] col = this.col; //各第i段的行距坐标；第一个数字是空字符；
        int len = lineCount;
        if (of < contentHeight - col[len]) {
            of = contentHeight - col[len];
        }
        if (of > 0) {
            of = 0;
        }
        if (col[len] < contentHeight) {
            of = 0;
        }
        y = (int) of;
        canvas.translate(0, of);//画布整体偏移
        for (int i = 0, a = 0; i < len; i++)//len应该是换行符数量换算的段落数
        {
            char[] str = text;
            canvas.drawText(str, a, lineLengths[i],
                    ws[i], contentHeight / 2 - col[lineCount] / 2 + col[i+1] + textSize * density * 0.4f, wPaint);
            a += lineLengths[i];
        }
        if (scroller.computeScrollOffset()||isDown == 1){
            int width=this.width;
            int contentHeight=this.contentHeight;
            // A thumb proportional to visible over total height. Subtracting of cancels the canvas
            // translation. Example: contentHeight 1000, col[len] 4000 and of = -2000 put it at
            // screen y 500, 250 px long.
            canvas.drawLine(width,-contentHeight*of/col[len]-of,width,-contentHeight*of/col[len]-of+contentHeight/col[len]*contentHeight,scrollBarPaint);
        }
        //绘制滑动滑条
    }
    @Override
    public void computeScroll()//控制view回滚
    {
        if (scroller.computeScrollOffset()) {
            y = scroller.getCurrY();
            super.postInvalidateDelayed(0);
        }
    }

    @Override
    protected void onMeasure(int w, int h)//测量view的高
    {
        // The measured height is the content height from the last layout.
        super.setMeasuredDimension(w,contentHeight);
    }

    public void setAdjustWriting(char[] t)
    {
        // ==================换行处理================================//
        // The text as given is kept, since t loses its newlines below, for laying it out again.
        writing = new String(t);
        int sr = t.length;
        sel = new int[sr];
        lineLengths = new int[sr + 1];
        float[] h = new float[sr + 1];
        float[] w = new float[sr + 1];//返回文字字宽
        float[] wp = new float[sr + 1];//返回文字x坐标char[]
        ws = new float[sr + 1];//行x坐标
        float[] cs = new float[sr + 1];//是指高度坐标
        // The width array has one spare slot, so reading w[0] for empty text stays in range.
        wPaint.getTextWidths(t, 0, sr, w);
        float cw;//一段落中连续的字的总宽度
        cw = w[0];
        contentWidth = (int) (width - leftBorder - rightBorder);
        float hhh = 0, for_ith=1.171875f;
        hhh = textSize * for_ith * density;
        int k = 0, m = 0, len = 0, c;
        for (c = 0; c < sr; c++)//sr为字符串s的实际长度
        {
            if (t[c] == '\n')//如果碰到'\n'
            {
                k = 0;
                len++;
                if (c + 1 < sr) {
                    cw = w[c + 1];
                }
            }
            if (t[c] != '\n') {
                // Greedy wrap: cw is the width of the current line through c. Once it exceeds
                // contentWidth, c starts a new line, except at c == 0.
                if (cw > contentWidth)//文字总宽度大于显示的实际宽度时
                {
                    cw = w[c];
                    if (c != 0) {
                        len++;
                    }
                    k = 0;
                }
                if (c + 1 < sr) {
                    cw += w[c + 1];
                }
                h[m] = hhh;//行高
                w[m] = w[c];//字宽(char[])
                ws[len] += w[c];//行的总宽度
                t[m] = t[c];//
                k++;
                m++;
            }
            lineLengths[len] = k;//行的字符个数
            // cs[i] is the top of line i: each line adds hhh, so cs[len] is the total text height.
            cs[len + 1] = cs[len] + hhh;//行的高度坐标
        }
        if (t.length == 0){
            // With empty text len drops to -1, so no line is centred, lineCount becomes 0 and
            // contentHeight is just the 15 dp margin.
            len--;
        }
        c = 0;
        for (int h2 = 0; h2 <= len; h2++)//每行的中心对称
        {
            // Centres each line; then each character's x is the previous character's x plus its
            // width.
            ws[h2] = (width - ws[h2]) / 2f + leftBorder / 2f - rightBorder / 2f;
            //每行每个字符的坐标
            wp[c] = ws[h2];
            c++;
            for (int o = 1; o < lineLengths[h2]; o++) {
                wp[c] = wp[c - 1] + w[c - 1];
                c++;
            }
        }
        len = len + 1;//len表示横向线/换行符之间内容的换行数 = 每个句子的行的数量
        // Leaves a 15 dp margin below the last line.
        contentHeight = (int)(cs[len] + 15 * density);
        //距底部多留一些距离
        lineCount = len;
        charCount = c;
        this.wp = wp;
        this.widths = w;
        this.cols = h;
        this.col = cs;
        this.text = t;
    }
    void setTextSize(float f) {
        if (f > 360) {
            f = 360;
        }
        if (f < 20) {
            f = 20;
        }
        textSize = f;
        wPaint.setTextSize(textSize * density);
        // The line breaks depend on glyph widths, so the layout is redone at the new size, and
        // the view is measured again for the new content height.
        setAdjustWriting(writing.toCharArray());
        super.requestLayout();
        super.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int ol, int oh) {
        width = w;
        // contentHeight takes the new height here but is replaced by the layout's own height in
        // the call below.
        contentWidth = w;
        contentHeight = h;
        // writing must already hold text from an earlier setAdjustWriting.
        setAdjustWriting(writing.toCharArray());
    }
}
