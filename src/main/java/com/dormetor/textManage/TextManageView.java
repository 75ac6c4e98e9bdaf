/*
 * Lays out a list of paragraphs as centred, wrapped rows and draws them as a vertically scrolling
 * list of separated blocks, with a round scroll indicator, highlighted selected paragraphs and a
 * bottom menu bar. adjustWriting fills the shared layout arrays (row counts, row start offsets,
 * row x positions, paragraph tops) that onDraw reads, so chars must be set and laid out before
 * drawing. onSizeChanged redoes the layout and re-records the menu picture on every size change.
 * The scroll position lives in offsetY, which computeScroll moves from the Scroller and onDraw
 * clamps; a long press runs downRunnable to mark the paragraph under the finger and open the menu.
 */
package com.dormetor.textManage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.classGroup.RectF;

/**
 * 文本显示框
 */

public class TextManageView extends View {
    float lastOffsetY;
    int widthLimit;
    String writing;
    public char [][] chars;//文章的原始字符数组
    int [] selects;//文章的各部分的选择情况
    float [] wps;//文章各行的x坐标
    float [] widths;//文章文字的字宽数组
    int [] lines;//文章中某段有多少行
    int[] linePos;//第i段的第一行的位置
    int[] rows;//i行的字数
    int[] rowPos;//i行的第一个字的位置（符号）
    int [] textLengths;//文章中1到x段的总高度
    float density;//屏幕的像素密度
    float textSize = 20;
    Paint textPaint;//写字的画笔
    Paint textRectPaint;//文本框的画笔
    Paint selectTextPaint;//被选中段落的画笔
    Paint scrollBarPaint;//滑动指示条画笔
    int scrollbarRadius = 25;//滑动条的半径
    /**
     * Total content height set by adjustWriting: all rows times lineHeight plus a 30 dp gap for
     * each paragraph.
     */
    float offsetYLimit;//偏移值最大值
    float border = 15;//窗口的边界
    float leftBorder = border;//左边界
    float rightBorder = border;//右边界
    boolean isInScrollbar = false;//是否在滑动条拖动模式
    boolean isShowScrollbar = false;//是否显示滑动条
    int linesCount;//文章中的总行数
    /**
     * Zero or negative while in range: the content is drawn shifted up by -offsetY pixels. onDraw
     * clamps only its local copy and never writes the clamped value back here.
     */
    float offsetY;//文章绘制的偏移值
    float rate;//滑动指示器偏移值与滑动指示框移动距离的比例
    int isLongClick;//是否长按了文本，即在文本框中
    int isSelect = -1;//是否选择了文本段落
    int select;//长按时选中的文本序号
    int isDown;//是否按下
    int selectSum;//已选择的段落总数
    int width;//View的传入宽度（包括padding）
    int height;//View的传入高度（包括padding）
    int number;
    float lineHeight;//行高
    float x;//长按时的X坐标
    float y;//长按时的Y坐标
    float moveY;//选择的菜单栏提出的高度
    float downY;//按下时的Y值
    float downX;//按下时的X值
    /**
     * One past the index of the first paragraph drawn; onDraw stores it after locating the
     * paragraph at the top edge, and the next frame's search starts from it.
     */
    int pervious;//View显示段落的第一个位置
    /**
     * Holds the menu divider and labels recorded by recording(), replayed in onDraw while a
     * paragraph is selected.
     */
    Picture picture = new Picture();
    Paint wPaint;
    Paint menubarPaint;
    Scroller scroller;//滑动控制器
    RectF textsRect;//文章框
    RectF belowRect;//底下菜单框
    String[] words;//底下菜单功能的文字
    VelocityTracker velocityTracker;
    Handler handler = new Handler();
    //长按时选中手指所在的段落，并留出底部菜单的位置
    Runnable downRunnable = new Runnable() {
        @Override
        public void run() {
            isLongClick = 1;
            // First guess at the paragraph under the finger, treating every paragraph as one line
            // plus its 30 dp gap. Real paragraphs are at least that tall, so the guess lands at or
            // past the true index and the loop below only needs to walk backwards.
            select = (int) ((-offsetY + y) / (lineHeight + density * 30));
            if (select >= chars.length) {
                select = chars.length - 1;
            }
            if (select < 0) {
                select = 0;
            }
            // This walks back until the paragraph's top (textLengths) is at or above the finger,
            // down to index 0 as the release handler does.
            while (textLengths[select] > -offsetY + y & select >= 1) {
                select--;
            }
            // Marks the paragraph only when the finger is above the bottom of the last paragraph,
            // so a press on blank space below the text marks nothing, though the menu still opens.
            if (textLengths[chars.length] > -offsetY + y) {
                selects[select] = 1;
            }
            isSelect = 1;
            // Shortens the text box by the 80 dp menu bar, which raises the lowest offset onDraw
            // allows so the content's end can sit above the menu.
            textsRect.b = height - density * 80;
            invalidate();
        }
    };
    //抬起后隐藏滑动条
    Runnable upRunnable = new Runnable() {
        @Override
        public void run() {
            isShowScrollbar = false;
            invalidate();
        }
    };


    public TextManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        leftBorder = leftBorder * density;
        rightBorder = rightBorder * density;
        textsRect = new RectF();
        belowRect = new RectF();
        textPaint = new Paint();
        textPaint.setTextSize(textSize * density);
        textPaint.setAntiAlias(true);
        textRectPaint = new Paint();
        textRectPaint.setColor(Color.WHITE);
        selectTextPaint = new Paint();
        selectTextPaint.setColor(0xFFFFFF77);
        scrollBarPaint = new Paint();
        scrollBarPaint.setColor(0x77777777);
        scrollBarPaint.setStrokeWidth(11);
        scrollBarPaint.setStrokeCap(Paint.Cap.ROUND);
        wPaint = new Paint();
        wPaint.setTextSize(20 * density);
        wPaint.setAntiAlias(true);
        wPaint.setTextAlign(Paint.Align.CENTER);
        menubarPaint= new Paint();
        menubarPaint.setColor(Color.WHITE);
        scroller = new Scroller(context);
        // Fixed capacity of 1111 entries: the paragraph count, the total row count and the
        // characters of any one paragraph laid out by adjustWriting must all fit within it.
        textLengths = new int [1111];
        lines=new int [1111];
        linePos= new int [1111];
        rows=new int [1111];
        rowPos=new int [1111];
        widths=new float [1111];
        wps=new float [1111];
        selects = new int [1111];
        words = new String[]{"编辑","重写","复制","删除","取消"};
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float of = offsetY;//保存offsetY，防止多次读取时offsetY发生改变
        int pi = pervious;//保存pervious的值
        int [] tls = textLengths;//------------||文章各行的位置高度，可被更多的使用
        float de = density;//-------------
        int len = chars.length;
        int[] l = lines;//获取文章中各段落的行数
        float lh = height - (scrollbarRadius + scrollbarRadius);//滑动槽实际长度
        // Example: height 1000 and radius 25 give a 950 px track; with 2900 px of content the page
        // scrolls 1900 px, so rate is 0.5 and the knob moves 1 px for every 2 px of scrolling.
        rate = lh / (offsetYLimit - height);//滑动区域与屏幕的移动比例，屏幕上滑多少，滑动指示条向下滑多少
        if (of > 0) {//负责归位
            of = 0;
        }
        // The lowest offset puts the end of the content at the bottom of the text box: a box
        // bottom of 1500 and 4000 px of content give -2500.
        if (of < textsRect.b - offsetYLimit) {
            of = textsRect.b - offsetYLimit;
        }
        // When all content fits in the box, the offset is forced to 1, overriding both clamps
        // above.
        if (offsetYLimit < textsRect.b) {
            of = 1;//回弹至初始状态
        }
        // Locates the paragraph containing the top edge: with tops 0, 200, 400 and -of = 250, the
        // forward walk stops at 2 and the backward walk at 1. Drawing then starts at pi - 1, here
        // paragraph 0.
        while (true) {
            if (tls[pi] < -of & pi < len) {
                pi++;
            } else break;
        }
        while (true) {
            if (tls[pi] > -of & pi >= 1) {
                pi--;
            } else break;
        }//以上负责回归位置
        if (pi > len) {//负责强制规定
            pi = len;
        }
        if (pi < 1) {
            pi = 1;
        }//以上负责强制规定
        pervious = pi;//将归位位置 赋给 pervious
        // Estimates the last paragraph as if each were one line, then walks back while a
        // paragraph's top lies below the bottom edge. The i++ makes len an exclusive end.
        int i = (int) (pervious + height / lineHeight);
        while (true)//i往上走，知道出现超出显示范围的段落
        {
            if (tls[i] > -of + height && i > 1) {
                i--;
            } else break;
        }
        i++;
        // Keeps len at the paragraph count when the estimate runs past it.
        if (i <= len) {
            len = i;
        }//负责强制位置
        canvas.drawARGB(255, 255, 255, 255);//绘制整体白背景
        for (i = pi - 1; i < len; i++)//循环第i个段落
        {
            if (isSelect == 1 & selects[i] > 0)//当 该段落是被选中的段落 时执行
            {
                canvas.drawRect(0, of + tls[i], width, of + tls[i + 1], selectTextPaint);
                //绘制被选中段落的背景
            }
            for (int a = 0; a < l[i]; a++)//循环已知段落的行数
            {
                int R = linePos[i] + a;
                // Baseline of row a: 15 dp below the paragraph top, at the bottom of the row,
                // lifted by a fifth of lineHeight. rowPos and rows give the row's start and length
                // inside chars[i].
                canvas.drawText(chars[i], rowPos[R], rows[R], wps[R], tls[i] + of + 15 * de + lineHeight * (a + 1) - lineHeight / 5, textPaint);
                //绘制文本
            }
            float b =15 * de;
            // Divider at the paragraph's bottom edge (the next paragraph's top), inset 15 dp on
            // each side.
            canvas.drawLine(b, of + tls[i + 1], width - b, of + tls[i + 1], textPaint);
            //绘制分界线
        }
        if (isShowScrollbar || isDown == 1)//判断是否显示滑动条
        {
            // The knob centre starts one radius from the top and moves rate pixels per scrolled
            // pixel: at of = -1000 and rate 0.5, it sits at y = 525.
            canvas.drawCircle(width - scrollbarRadius, scrollbarRadius + -of * rate,
                    scrollbarRadius, scrollBarPaint);
            //绘制滑动滑条
        }
        if (isSelect == 1) {
            float d = height - 80 * density;
            // moveY lifts the whole menu bar; the recorded labels in picture are drawn at fixed
            // positions.
            canvas.drawRect(0, d - moveY, width, height - moveY, menubarPaint);//绘制底部菜单栏
            picture.draw(canvas);
        }
    }


    @Override
    public void computeScroll()//控制view回滚
    {
        if (scroller.computeScrollOffset()) {
            // Only copies the scroller position; the bounds are applied when onDraw clamps.
            offsetY = scroller.getCurrY();
            super.postInvalidateDelayed(0);
        }
    }

    void onRecording() {
        // Records an empty picture, so the menu shows no labels until recording() runs again.
        Canvas drawCanvas = picture.beginRecording(1, 1);
        picture.endRecording();
    }

    /**
     * Single-text variant: wraps srw to the width between the borders and compacts srw and widths
     * in place, dropping newlines. rows gets each row's character count, wps each row's centred x,
     * and linesCount the number of rows.
     */
    public void adjustWriting(char[] srw)//换行
    {
        int n = (int) (width - leftBorder - rightBorder);
        int sr = srw.length;
        int[] line = rows;
        float[] ws = widths;//返回文字字宽
        float[] wp = wps;//每行的x坐标
        textPaint.getTextWidths(srw, 0, sr, ws);
        float cw;//一段落中文字的总宽度
        cw = ws[0];
        int k = 0, m = 0, len = 0, c, i;
        for (i = 0; i < sr; i++)//行的数据
        {
            wp[i] = 0;
            line[i] = 0;
        }
        for (c = 0; c < sr; c++)//sr为字符串srw的实际长度
        {
            if (srw[c] == '\n')//如果碰到'\n'
            {
                k = 0;
                len++;
                if (c + 1 < sr) {
                    cw = ws[c + 1];
                }
            }
            if (srw[c] != '\n') {
                // cw is the width of the current row through character c. Once it exceeds n, c
                // begins a new row; at c == 0 no row is added, so a first character wider than n
                // stays on row 0.
                if (cw > n)//文字总宽度大于显示的实际宽度时
                {
                    cw = ws[c];
                    if (c != 0) {
                        len++;
                    }
                    k = 0;
                }
                if (c + 1 < sr) {
                    cw += ws[c + 1];
                }
                ws[m] = ws[c];
                wp[len] += ws[c];
                srw[m] = srw[c];
                k++;
                m++;
            }
            line[len] = k;
        }
        if (srw.length == 0)
            len = 0;
        for (int h = 0; h <= len; h++)//每行的中心对称
        {
            // Centres each row: width 1080, equal borders and a 600 px row give x = 240.
            wp[h] = (width - wp[h]) / 2f + leftBorder / 2f - rightBorder / 2f;
        }
        len = len + 1;//每个句子的行的数组
        linesCount = len;
    }

    public void adjustWriting(char[][] srw)//换行
    {
        // The line height is 1.171875 times the scaled text size.
        lineHeight = textSize * 1.171875f * density;
        int len = srw.length;
        int sr = 0, p = 0, i;
        // All paragraphs are joined, so one getTextWidths call measures every character; x then
        // walks through the result paragraph by paragraph.
        for (i = 0; i < len; i++)//得到srw的总长度
        {
            sr += srw[i].length;
        }
        char[] text = new char[sr];
        sr = 0;
        for (int j = 0; j < len; j++)//将srw的数据重新赋给text
        {
            for (int q = 0; q < srw[j].length; q++)//srw[j]的数据赋给text
            {
                text[sr + q] = srw[j][q];
            }
            sr += srw[j].length;//素组距离基点已经移动的距离
        }
        int n;
        float[] ws = new float[sr];
        textPaint.getTextWidths(text, 0, sr, ws);
        linePos[0] = 0;
        int x = 0;//前面各段落在ws中已占用的长度
        for (int s = 0; s < len; s++)//srw的行数循环
        {
            n = (int) (width - leftBorder - rightBorder);
            int[] line = rows;//line的初始化
            int[] linePosition = linePos;//---
            float[] w = widths;//返回文字字宽//text的宽度
            float[] wp = wps;//text的x坐标
            for (i = 0; i < srw[s].length; i++)
                w[i] = ws[x + i];
            x += i;
            float cw = w[0];
            int k = 0, c;
            wp[linePosition[s]] = 0;
            rowPos[linePosition[s]] = 0;
            for (c = 0; c < srw[s].length; c++)//srw[s].length为字符串srw[s]的实际长度
            {
                if (srw[s][c] == '\n')//如果碰到'\n'
                {
                    k = 0;
                    p++;
                    if (c + 1 < srw[s].length) {
                        cw = w[c + 1];
                    }
                    wp[linePosition[s] + p] = 0;
                    // The row after a newline starts past it, so the newline is not drawn.
                    rowPos[linePosition[s] + p] = c + 1;
                }
                if (srw[s][c] != '\n') {
                    // Same greedy rule as the single-text variant. Example: n = 300 and widths of
                    // 100 give rows of 3 characters, since the fourth makes cw 400.
                    if (cw > n)//文字总宽度大于显示的实际宽度时
                    {
                        cw = w[c];
                        if (c != 0) {
                            p++;
                            wp[linePosition[s] + p] = 0;
                        }
                        k = 0;
                    }
                    if (c + 1 < srw[s].length) {
                        cw += w[c + 1];
                    }
                    wp[linePosition[s]+p] += w[c];
                    k++;
                }
                line[linePosition[s] + p] = k;
                // Chains row starts: the next row begins k characters after this one, unless a
                // newline resets it to just past the newline.
                rowPos[linePosition[s] + p + 1] = rowPos[linePosition[s] + p] + k;
            }
            // An empty paragraph still takes one empty row.
            if(srw[s].length == 0)
                line[linePosition[s]+p] = 0;
            for (int h = linePos[s]; h <= linePosition[s] + p; h++)//每行的中心对称
            {
                wp[h] = (width - wp[h]) / 2f + leftBorder / 2f - rightBorder / 2f;
            }
            lines[s] = p + 1;
            // Paragraph tops accumulate rows times lineHeight plus a 30 dp gap, truncated to int.
            // Example: 2 rows of 60 px at density 2 add 180.
            textLengths[s + 1] = textLengths[s] + (int) (lineHeight* lines[s] + 30 * density);
            linePos[s + 1] = linePosition[s] + p + 1;
            p = 0;
        }
        // Content height from linePos[count], the total row count.
        offsetYLimit =linePos[srw.length] * lineHeight + 30 * density * srw.length;
    }


    /**
     * Records the menu once per size: a divider at the bar's top edge and each label centred in
     * its fifth of the width, 35 dp above the bottom.
     */
    void recording() {
        Canvas drawCanvas = picture.beginRecording(1, 1);
        drawCanvas.drawLine(0, height - 80 * density, widthLimit, height - 80 * density, textPaint);
        for (int i = 0; i < words.length; i++) {
            // Width 1000 puts the five label centres at 100, 300, 500, 700 and 900.
            drawCanvas.drawText(words[i], width / 5 * i + width / 10, height - 35 * density, wPaint);
        }
        picture.endRecording();
    }


    /**
     * Clamps to 20–360 before scaling by density.
     */
    void setTextSize(float f) {
        if (f > 360) {
            f = 360;
        }
        if (f < 20) {
            f = 20;
        }
        textSize = f;
        textPaint.setTextSize(textSize * density);
        // Only repaints; lineHeight and the row breaks change only when adjustWriting runs again.
        super.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int ol, int oh) {
        width = w;
        widthLimit = w;
        height = h;
        textsRect.set(0, 0, w, h);
        if (isSelect == 1) {
            // In selection mode the text box stays 81 dp short of the bottom, leaving room for the
            // menu bar.
            textsRect.setB(h - 81 * density);
        }
        // belowRect covers the 80 dp menu bar strip.
        belowRect.set(0, h - 80 * density, w, h);
        // chars must already be set, since the layout is redone from it here.
        adjustWriting(chars);
        recording();
    }
}
