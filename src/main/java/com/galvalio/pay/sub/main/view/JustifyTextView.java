/*
 * Draws its own text instead of the default TextView rendering, spreading characters so that inner
 * lines fill the full width. onDraw walks the lines of the TextView's Layout. Each non-last line
 * that does not end in a newline is drawn character by character through drawJustifiedLine. All
 * other lines are drawn as-is from the left edge. Baselines start one text size down and advance
 * by the font height scaled with the layout's line spacing.
 */
package com.galvalio.pay.sub.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifyTextView extends TextView {

    private int viewWidth;
    private int lineY;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        lineY = 0;
        // The first baseline sits one text size below the top, and each following line moves down
        // by textHeight.
        lineY += getTextSize();
        Layout layout = getLayout();
        if (layout != null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Line step: for example, ascent -30 and descent 8 give 38. With a spacing multiplier
            // of 1.2 and add 0, that becomes 45 after truncating 45.6.
            int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
            textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
            for (int i = 0; i < layout.getLineCount(); i++) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                // The natural width of the line; the difference between this and the view width is
                // the space to distribute.
                float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                String line = text.substring(lineStart, lineEnd);
                // The last line and any line ending in a newline keep natural spacing, as in
                // justified paragraphs.
                if (i < layout.getLineCount() - 1) {
                    if (isNotParagraphEnd(line)) {
                        drawJustifiedLine(canvas, lineStart, line, width);
                    } else {
                        canvas.drawText(line, 0, lineY, paint);
                    }
                } else {
                    canvas.drawText(line, 0, lineY, paint);
                }
                lineY += textHeight;
            }
        }
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float width) {
        int spaceCount;
        float x = 0F;
        // A line starting with two ASCII spaces draws them first, then continues from the third
        // character.
        if (hasLeadingSpaces(lineStart, line)) {
            canvas.drawText("  ", 0, lineY, getPaint());
            x += StaticLayout.getDesiredWidth("  ", getPaint());
            line = line.substring(2);
        }
        // The number of gaps is one less than the character count left after removing leading
        // ASCII spaces; a leading ideographic-space pair still counts toward it.
        spaceCount = line.length() - 1;
        int newLineStart = 0;
        // Two leading ideographic spaces are drawn together as one unstretched indent.
        // Character-by-character drawing then resumes at index 2.
        if (line.length() > 2 && line.charAt(0) == '\u3000'
                            && line.charAt(1) == '\u3000') {
            String part = line.substring(0, 2);
            float partWidth = StaticLayout.getDesiredWidth(part, getPaint());
            canvas.drawText(part, x, lineY, getPaint());
            x += partWidth;
            newLineStart = 2;
        }
        // The extra width is shared evenly between gaps. For example, a view width of 300, a line
        // width of 260 and 4 gaps give 10 px added after each character.
        float gapWidth = (viewWidth - width) / spaceCount;

        for (int c = newLineStart; c < line.length(); c++) {
            String character = String.valueOf(line.charAt(c));
            float cw = StaticLayout.getDesiredWidth(character, getPaint());
            canvas.drawText(character, x, lineY, getPaint());
            x += cw + gapWidth;
        }
    }

    /**
     * Only lines longer than 3 characters qualify, so a very short line keeps its two spaces
     * inside the stretched text.
     */
    private boolean hasLeadingSpaces(int lineStart, String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    /**
     * A null or empty line returns false, so it is drawn without justification.
     */
    private boolean isNotParagraphEnd(String line) {
        return (line != null) && (line.length() != 0)
                && (line.charAt(line.length() - 1) != '\n');
    }
}
