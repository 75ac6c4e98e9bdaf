/*
 * Draws a dialog with a fixed title, the wrapped body text `word`, and a bottom bar labelled
 * "知道了". setAdjustWriting runs from onSizeChanged because wrapping depends on the width. It splits
 * `word` into lines by per-character widths, drops line breaks, and stores the packed chars with
 * per-line lengths, x positions and tops. onDraw only reads these cached arrays, so a new `word`
 * appears only after setAdjustWriting runs again.
 */
package com.dormetor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DialogView extends View {
	Paint paint, textPaint;
	Paint rectPaint;
	float textSize = 14;
	int width, height;// 视图的宽和高
	int textWidth; // 文字区域的宽度

	float[] lineX;// 每行首列位置
	float[] lineTops;// 每行顶部位置
	float[] charHeights;
	float[] widths;
	char[] chars;
	int[] lineLengths;// 每行字数
	int lineCount;// 行数
	int startLine;// 开始位置
	float density;
	float leftBorder, rightBorder;
	public String word = "你好";

	public DialogView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		density = context.getResources().getDisplayMetrics().density;
		// textSize is scaled by density; it only drives line height, while the paints use
		// density * 14.
		textSize = textSize * density;
		paint = new Paint();
		paint.setColor(0xFF000000);
		paint.setTextSize(density * 14);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		textPaint = new Paint();
		textPaint.setColor(0xFF000000);
		textPaint.setTextSize(density * 14);
		textPaint.setAntiAlias(true);

		rectPaint = new Paint();
		rectPaint.setColor(0xFFFFEE00);
		// 左右边界
		leftBorder = density * 15;
		rightBorder = density * 15;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawText("变色文字", width / 2, density * 25, paint);
		// lineTops[lineCount] is the total text height. When it exceeds the view, lines are drawn
		// from the top and the rest run off the bottom.
		if (lineTops[lineCount] > height) {
			for (int i = 0, offset = 0; i < lineCount; offset += lineLengths[i], i++) {

				// offset walks the packed chars line by line. Each baseline sits one fifth of the
				// line height above that line's bottom.
				canvas.drawText(chars, offset, lineLengths[i], lineX[i], lineTops[i + 1] - charHeights[offset] / 5, textPaint);

			}
		} else {
			// 文字总高度未超出时垂直居中
			for (int i = 0, offset = 0; i < lineCount; offset += lineLengths[i], i++) {

				// Shifts every line by half the spare height. For example, with height 400 and
				// total text 100, the block starts at 150.
				canvas.drawText(chars, offset, lineLengths[i], lineX[i], height / 2 - lineTops[lineCount] / 2 + lineTops[i + 1] - charHeights[offset] / 5, textPaint);

			}
		}

		// The button bar is the bottom 50 dp, and its label baseline is 20 dp above the bottom.
		canvas.drawRect(0, height - (density * 50), width, height, rectPaint);
		canvas.drawText("知道了", width / 2, height - density * 20, paint);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		height = h;
		textWidth = w;
		width = w;

		setAdjustWriting();
	}

	public void setAdjustWriting() {

		char[] rawChars = word.toCharArray();
		int l = rawChars.length;
		// Arrays get one extra slot so the widths[i + 1] lookahead stays in bounds; l + 1 also keeps
		// arrays non-empty for an empty word. A word that starts with a line break has l + 1
		// lines, so lineTops[line + 1] needs one more.
		int[] lineLengths = new int[l + 1];
		float[] lineTops = new float[l + 2];

		float[] widths = new float[l + 1];
		float[] lineX = new float[l + 1];
		float[] charHeights = new float[l + 1];

		// Line-break characters also get a width here, but the loop below skips them.
		textPaint.getTextWidths(rawChars, 0, l, widths); // 获取字符集各个字符的宽度

		int line = 0, pos = 0, i = 0;// line当前是文本第几行,pos当前是文本第line行的第几个字符
		int count = 0;// count当前是去掉换行符后的第几个字符
		// For an empty word, widths has one slot still holding 0, so this read is in bounds.
		float sumWidth = widths[0];// 每行所有字符宽度
		textWidth = (int) (width - leftBorder - rightBorder);
		// This is the line height. At density 2: 28 × 1.171875 = 32.8125 px.
		float textHeight = textSize * 1.171875f;
		for (; i < l; i++) {
			// 如果是换行符
			if (rawChars[i] == '\n') {
				if (i + 1 < l) {
					sumWidth = widths[i + 1];
				}
				line++;
				pos = 0;
			}

			if (rawChars[i] != '\n') {
				// sumWidth holds the line width through char i. For example, with textWidth 100
				// and 40 px chars: 40, then 80, then 120 at the third char, which wraps it onto a
				// new line. So two chars fit per line.
				if (sumWidth > textWidth) {
					// 如果数据宽度超过文字区域宽度了
					if (i != 0) {
						line++;
					}
					sumWidth = widths[i];
					pos = 0;
				}

				if (i + 1 < l) {
					sumWidth = sumWidth + widths[i + 1];
				}
				charHeights[count] = textHeight;
				// remove enter
				widths[count] = widths[i];
				// lineX temporarily accumulates each line's total width. The loop after this one
				// turns it into a left x.
				lineX[line] += widths[i];
				// count never exceeds i, so compacting the chars in place overwrites only chars
				// already consumed.
				rawChars[count] = rawChars[i];
				pos++;
				count++;
			}
			lineLengths[line] = pos;
			lineTops[line + 1] = lineTops[line] + textHeight;
		}
		// An empty word never enters the loop and leaves line at 0. Setting -1 makes lineCount 0,
		// so no body lines are drawn.
		if (word.length() == 0) {
			line = -1;
		}
		for (i = 0; i <= line; i++) {
			// 这里计算每行距离
			lineX[i] = (width - lineX[i]) / 2 + leftBorder / 2 - rightBorder / 2;
		}
		startLine = 0;
		this.widths = widths;
		this.charHeights = charHeights;
		this.lineTops = lineTops;
		this.chars = rawChars;
		this.lineX = lineX;
		this.lineCount = line+1;
		this.lineLengths = lineLengths;

	}
}
