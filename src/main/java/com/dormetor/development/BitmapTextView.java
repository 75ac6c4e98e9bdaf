/*
 * Lays out a char array as centred, wrapped lines and draws it over a gradient or picture
 * background, with a vertical scroll offset. adjustWriting measures the text and fills the
 * per-line arrays. recording reads those arrays to draw the background, an optional writing-system
 * pass and the text into a Picture. onDraw replays that Picture shifted by mY and adds a scroll
 * bar. Any change to the text, the size or the view size therefore needs adjustWriting before
 * recording, as setTextSize and onSizeChanged do. The background and text pictures load on a
 * worker thread at construction and are applied by a recording posted to the main thread.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.MainActivity;
import com.dormetor.classGroup.RectF;
import com.dormetor.fileoperation.FileRead;

import java.util.Random;

public class BitmapTextView extends View {

    public int screenHeight;
    public float textSize;
    float lineSpace;
    float wordSpace;
    public float padding;
    public float leftBorder,rightBorder;
    float topBorder,bottomBorder;
    public float density;
    public int width,h;
    public boolean clear;
    public char[] texts = new char[1];
    /**
     * rows holds each line's character count. wps holds each line's width, later its starting x.
     * lineHs holds the running bottom of each line, so lineHs[lineCount] is the height of all the
     * text.
     */
    public int[]rows;
    /**
     * Each character's advance plus wordSpace, filled by adjustWriting.
     */
    public float[]widths;
    public float[]wps;
    float[]lineHs;
    /**
     * Number of laid-out lines, 0 for empty text.
     */
    public int lineCount;
    public Paint wPaint;
    Picture picture;
    int selectText = 1,selectBitmap = 1,isShowLogo = 1;
    MultiGradient multiGradient = new MultiGradient();
    Shader shader,textShader;
    PorterDuff.Mode porterDuff = PorterDuff.Mode.LIGHTEN,textPorterDuff = PorterDuff.Mode.LIGHTEN;
    Scroller scroller;
    MultiWritingSystem multiWritingSystem = new MultiWritingSystem();
    MainActivity mainActivity;
    public Bitmap insertBitmap,baseBitmap;
    public Bitmap bgBitmap,textBitmap;
    public Paint insertPaint,textPaint;
    public int bitmapAlpha = 255, textAlpha = 255;
    public int bitmapColor,textColor;
    String path;
    public float textRectHeight;
    RectF textRectF,menubarRectF;
    int type = 1;
    public int w;

    public BitmapTextView(Context context){
        super(context);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        wPaint = new Paint();
        // textSize is still 0 here, so the text has no size until setTextSize sets one.
        wPaint.setTextSize(textSize*density);
        wPaint.setAntiAlias(true);
        // Layer type 1 is the software layer, with wPaint as its paint.
        super.setLayerType(1,wPaint);
        tSPaint = new Paint();
        tSPaint.setTextSize(20*density);

        tSPaint.setAntiAlias(true);
        bPaint = new Paint();
        scrollBarPaint = new Paint();
        scrollBarPaint.setColor(0x77777777);
        scrollBarPaint.setStrokeWidth(15);
        scrollBarPaint.setStrokeCap(Paint.Cap.ROUND);
        scroller = new Scroller(context);

        textPaint = new Paint();
        textPaint.setTextSize(20*density);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(0);

        // The configuration's dp size is converted to pixels; onSizeChanged later replaces it with
        // the real view size.
        width = (int)(context.getResources().getConfiguration().screenWidthDp*density);
        h = (int)(context.getResources().getConfiguration().screenHeightDp*density);
        screenHeight = h;
        textRectHeight = h/2;
        textRectF = new RectF(0,72*density,w,screenHeight-80*density);
        menubarRectF = new RectF(0,screenHeight-72*density,w,screenHeight);
        // Starting capacities of 1024 lines and 16384 characters of widths; longer text grows them.
        rows = new int[1024];
        widths = new float[16384];
        wps = new float[1024];
        lineHs = new float[1024];
        mainActivity = (MainActivity)context;
        picture = new Picture();
        getColors();
        // Background and text shaders are built by multiGradient from the colour tables just
        // filled.
        shader = multiGradient.select(selectBitmap,bColors,width,h,porterDuff);
        textShader = multiGradient.select(selectText,tColors,width,h,textPorterDuff);
        path = context.getExternalFilesDir(null).getPath();
        new Thread(initBitmapsRunnable).start();


    }

    public Runnable initBitmapsRunnable = new Runnable() {
        @Override
        public void run() {
            String s1 = "1";
            String s2=FileRead.getString(s1,path+"/selectedimg");
            // Picture numbers come from shared preferences, with fixed defaults for the background
            // and the text pictures.
            s2 = mainActivity.sp.getString("selectedimg","39");
            insertBitmap = picture(s2);

            String s3=FileRead.getString(s1,path+"/selectedimg2");
            s3 = mainActivity.sp.getString("selectedimg2","1");
            textBitmap = picture(s3);

            // Re-records on the main thread once both bitmaps are ready, so it never records
            // while the main thread does.
            post(new Runnable() {
                @Override
                public void run() {
                    recording();
                }
            });
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        int lineCount = this.lineCount;
        // mY is clamped so the text's bottom, plus bottomBorder and padding, can't rise above the
        // view's bottom, mY can't exceed bottomBorder, and text that fits gets 0. With h 2000,
        // text height 3000 and no borders, mY stays within -1000 to 0.
        if(mY<h-lineHs[lineCount]-bottomBorder-padding)
            mY = h-lineHs[lineCount]-bottomBorder-padding;
        if(mY>bottomBorder)
            mY = bottomBorder;
        if(lineHs[lineCount]<h)
            mY = 0;
        canvas.translate(0,mY);
        picture.draw(canvas);
        // The bar shows only while a fling runs or the finger is down. Its top is -mY * h / text
        // height and its length h * h / text height, so at mY -1000 in the example these are 666.7
        // and 1333.3 px. Subtracting mY undoes the translate, which keeps the bar on screen.
        if(scroller.computeScrollOffset()||isDown==1){
            float startY = -h*mY/lineHs[lineCount];
            canvas.drawLine(width,startY-mY,width,startY-mY+h/lineHs[lineCount]*h,scrollBarPaint);
        }
    }

    /**
     * Called by the framework while drawing; while a fling runs, it copies the scroller's position
     * into mY and asks for another frame.
     */
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            mY = scroller.getCurrY();
            super.postInvalidateDelayed(0);
        }
    }

    public void adjustWriting(){
        char[] texts = this.texts;
        int length = texts.length;
        int row = 0;
        int chars = 0;
        // A line can hold as little as one character, so the line arrays need length + 2 slots.
        if (this.rows.length < length + 2) {
            // Old contents are dropped, because layout refills the slots it uses.
            this.rows = new int[length + 2];
            this.wps = new float[length + 2];
            this.lineHs = new float[length + 2];
        }
        if (this.widths.length < length) this.widths = new float[length];
        int[]rows = this.rows;
        float []lineHs = this.lineHs;
        float[]widths = this.widths;
        float[]wps = this.wps;
        float[]x1s = new float[length+1];//字母横坐标
        float[]y1s = new float[length+1];//字母纵坐标
        // Widths are measured with wPaint's current size, so a caller changing the size must set
        // the paint first.
        wPaint.getTextWidths(texts,0,length,widths);
        // W is the running line width including the next character, and w is the usable width.
        // This look-ahead breaks a line before the character that would overflow it.
        float W = widths[0]+wordSpace,w = (int)(width-padding);
        // Line height is 1.171875 times the text size in pixels; size 40 at density 2 gives 93.75
        // px.
        float h = textSize*1.171875f*density;

        wps[0] = 0;
        for (int i = 0;i<length;i++){//将后一个字间距加到前一个字宽上
            widths[i]+=wordSpace;
        }
        for (int i = 0;i<length;i++){//累计算每一行的字符数和字间距总和

            if(texts[i]=='\n'){//遇换行符
                if(i+1<length)//如果后面还有字符
                    W = widths[i+1];//行宽为之后一个字的宽度
                // The newline is counted in the line it ends, as recording() walks the chars by
                // these counts.
                rows[row] = chars+1;
                row++;//行数加1
                wps[row] = 0;//设置下一行的计算前字间距总和为0
                chars=0;//设置下一行字符数为0
            }
            if(texts[i]!='\n'){//不是换行符
                if(W>w){//行宽超过屏幕宽
                    W = widths[i];//设置行宽为当前字的宽度
                    if(i!=0){//不是首个字
                        row++;//行数加1
                        wps[row] = 0;//设置下一行的计算前字间距总和为0
                    }
                    chars = 0;//设置下一行的字符数为0
                }
                if(i+1<length)//后面还有字符
                    W+=widths[i+1];//行宽加上后一个字的宽度
                wps[row]+=widths[i];//当前行的字间距总和加上当前的字宽
                chars++;//此行字符数加1
            }
            // After a newline, this writes 0 for the new line, so a trailing or doubled newline
            // still yields an empty line with height.
            rows[row] = chars;//这一行的字符数
            lineHs[row+1] = lineHs[row]+h;
        }
        if(length==0)
            row=-1;
        for (int n = 0;n<=row;n++){  //每一行的起始横坐标
            // Each line width becomes a starting x, centred and shifted by half the border
            // difference; width 1080, a line of 800 and no borders give 140.
            wps[n] = (width - wps[n])/2+leftBorder/2-rightBorder/2;
        }
        int i=0;
        for (int n = 0;n<=row;n++){  //累计算每一个字符的横坐标
            x1s[i] = (width - wps[n])/2;
            i++;
            for (int j = 1;j<rows[n];j++){
                x1s[i] = x1s[i-1]+widths[i-1];
                i++;
            }
        }
        // recording draws from textChars and lineH, the text and line height this layout used.
        this.lineCount = row+1;
        this.textChars = texts;
        this.lineH = h;
    }

    public void recording(){
        int lineCount = this.lineCount;
        char[]texts = this.textChars;
        // Records at the view size w by h; w stays 0 until onSizeChanged runs.
        Canvas canvas = picture.beginRecording(w,h);
        canvas.drawColor(bitmapColor);

        bPaint.setShader(shader);
        bPaint.setAlpha(bitmapAlpha);
        // The gradient reaches from above the top to below all the text, covering the whole scroll
        // range.
        canvas.drawRect(0, -lineHs[lineCount]/2+lineHs[0], width, h + lineHs[lineCount], bPaint);
        if(insertBitmap!=null){
            // A loaded picture tiles mirrored over the gradient down to below the text, still at
            // bitmapAlpha.
            bPaint.setShader(new BitmapShader(insertBitmap,Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
            canvas.drawRect(0,0,width,h + lineHs[lineCount],bPaint);
        }
        if ((mainActivity.textSystemList!=null)&&((mainActivity.textSystemList.length>0))){
            multiWritingSystem.select(selectTexts,this,canvas);
        }
        // The text shader is the gradient, or the text picture once loaded, combined by
        // textPorterDuff with a layer whose two stops are both textColor, so it is one flat
        // colour.
        wPaint.setShader(textShader);
        if(textBitmap!=null)
            wPaint.setShader(new BitmapShader(textBitmap,Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
        wPaint.setShader(new ComposeShader(wPaint.getShader(), new LinearGradient(1, 1, 1, 1,textColor,textColor, Shader.TileMode.MIRROR), textPorterDuff));

        // Text taller than the view starts at the top, and shorter text is centred. Each baseline
        // sits a fifth of a line height above its line's bottom, and j advances by each line's
        // count, newline included, to that line's first character.
        if(lineHs[lineCount]>h){
            for (int i = 0,j = 0;i<lineCount;j+=rows[i],i++){
                canvas.drawText(texts,j,rows[i], wps[i], lineHs[i + 1] - lineH / 5 + padding / 2, wPaint);
            }
        }else {
            for (int i = 0,j = 0;i<lineCount;j+=rows[i],i++){
                canvas.drawText(texts,j,rows[i], wps[i], h/2-lineHs[lineCount]/2+lineHs[i + 1] - lineH / 5, wPaint);
            }
        }
        // Once the user's paid date has passed, a fixed label is drawn lower right with the text
        // shader. It goes at the screen bottom, or at the text bottom when that is lower.
        if(mainActivity.user.paidExpireDate < System.currentTimeMillis()) {
            textPaint.setShader(wPaint.getShader());
            if(lineHs[lineCount]<screenHeight)
                canvas.drawText("色彩文字",width-textPaint.getTextSize()*5,screenHeight -textPaint.getTextSize(),textPaint);
            else
                canvas.drawText("色彩文字",width-textPaint.getTextSize()*5,lineHs[lineCount]- textPaint.getTextSize(),textPaint);
        }

        picture.endRecording();
        // Invalidating makes onDraw replay the new recording.
        super.invalidate();

    }
    /**
     * Text and line height taken by adjustWriting for recording.
     */
    char[] textChars;
    float lineH;
    public void setTextSize(float textSize){
        // Sizes are kept within 36 to 455 and applied in pixels, then layout and recording are
        // redone.
        if(textSize>455)
            textSize = 455;
        if(textSize<36)
            textSize = 36;
        this.textSize = textSize;
        wPaint.setTextSize(textSize*density);
        adjustWriting();
        recording();
    }

    /**
     * Searches down from a guess for a text size, before density, whose wrapped lines fit within
     * textRectHeight minus padding.
     */
    public float getAdjustSize(){
        int lines;
        char[]texts = this.texts;
        int length = texts.length;
        if (this.widths.length < length) this.widths = new float[length];
        float[] widths = this.widths;
        float w = width, padding = this.padding
                , textRectHeight = this.textRectHeight;
        int size,padding2;
        lines=1;
        padding2 = (int) padding;
        w = (int) ((w - padding * 2));
        // The guess is the square root of the per-character area times 1.171875. With h 2000,
        // density 2, no padding, w 1000 and 100 characters, this gives 16880, then about 140.
        double x = (h - 156 *density - padding * 2)*w/length;
        size = (int)Math.sqrt(x*1.171875);
        // On entry, lines is 1 and the local height equals the field, so for a non-negative height
        // and padding the size drops at least once. The loop ends when the line count times the
        // new line height fits.
        if (length >=1)
            while((lines+1)*(textRectHeight)>=this.textRectHeight-padding2) {
                size--;
                // wPaint keeps the last size tried and widths is overwritten; wrapping follows
                // adjustWriting's rule without wordSpace.
                wPaint.setTextSize(size*density);
                wPaint.getTextWidths(texts,0,length,widths);

                textRectHeight = density*(size*1.171875f);
                lines = 0;
                float W = widths[0];
                for (int i = 0;i<length;i++){
                    if(texts[i]=='\n') {
                        if(i+1<length)
                            W = widths[i + 1];
                        lines++;
                    }
                    if(texts[i]!='\n') {
                        if(W>w){
                            W = widths[i];
                            if(i!=0)
                                lines++;
                        }
                        if(i+1<length)
                            W+=widths[i + 1];
                    }
                }
            }
        return size;
    }

    /**
     * Bundled picture n, stretched to the view's width and the screen height. It runs on worker
     * threads, so it scales with a matrix of its own.
     */
    Bitmap picture(String n){
        // Reads /picture/<n>.png from the classpath resources.
        Bitmap bitmap = BitmapFactory.decodeStream(BitmapTextView.class.getResourceAsStream("/picture/"+n+".png"));
        Matrix matrix = new Matrix();
        matrix.postScale(width /(float)bitmap.getWidth(),screenHeight /(float)bitmap.getHeight());
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
    }

    Matrix matrix = new Matrix();
    Bitmap getBitmap(Bitmap bitmap){
        // The shared matrix is reset so earlier scales don't add up; the result spans the view's
        // width and h.
        matrix.reset();
        matrix.postScale(width /(float)bitmap.getWidth(),h/(float)bitmap.getHeight());
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
    }

    void getColors(){
        int[] tColors = new int[128];
        int[] bColors = new int[128];

        Random random = new Random();
        for(int i = 0;i<128;i++){
            // Each channel is random in 0 to 254 with full alpha; the first four entries of each
            // table are then set to fixed colours.
            tColors[i] = 0xff000000|random.nextInt(255)<<16|random.nextInt(255)<<8|random.nextInt(255);
        }
        tColors[0] = 0xff00ff00;
        tColors[1] = 0xffff0000;
        tColors[2] = 0xffffff00;
        tColors[3] = 0xff0000ff;
        for(int i = 0;i<128;i++){
            bColors[i] = 0xff000000|random.nextInt(255)<<16|random.nextInt(255)<<8|random.nextInt(255);
        }
        bColors[0] = 0xffffffff;
        bColors[1] = 0xffffffff;
        bColors[0] = 0xffff0000;
        bColors[1] = 0xff00ff00;
        bColors[2] = 0xff0000ff;
        bColors[3] = 0xffffff00;
        this.tColors = tColors;
        this.bColors = bColors;
    }

    public Context context;
    public Paint tSPaint,bPaint,scrollBarPaint;
    public int[] tColors,bColors;
    public int bBColor;
    int selectTexts;
    float downX,moveX;
    float x,y,downY,moveY;
    /**
     * mY is the vertical offset onDraw applies; 0 keeps the text's top at the view's top.
     */
    float mX,mY;
    int isDown;
    VelocityTracker velocityTracker;
    public int[] select;
    String text;
    float[] wordSpaces;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The real size replaces the configuration estimate, textRectHeight becomes half the
        // height, and layout and recording are redone because both depend on width and h.
        width= w;
        this.w = w;
        this.h = h;
        textRectHeight = h/2;
        adjustWriting();
        recording();
    }

}
