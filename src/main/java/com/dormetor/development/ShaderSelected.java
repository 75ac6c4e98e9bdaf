/*
 * Rewrites a gradient's color array in place using a pattern chosen from the touch position in a
 * ShadersView, then makes the view re-record. The pattern number s picks solid, two alternating
 * colors, a linear blend from first to last, all random, or the first four or first eight colors
 * repeated. Each random color is opaque with every channel taken from nextInt(255), so 0..254.
 */
package com.dormetor.development;

import java.util.Random;

public class ShaderSelected {
    Random rand = new Random();

    public void selected(ShadersView shadersView, int[] mColorAB) {
        // 得到选定的渐变颜色
        shadersView.s = (int) (shadersView.x - shadersView.mX + (shadersView.w/8)) / (shadersView.w/4);

        selectedFunction(shadersView, mColorAB);

        shadersView.recording();
    }

    void selectedFunction(ShadersView shadersView, int[] colorAB) {
        int color0 = colorAB[0];
        int colorSum = colorAB.length;
        // Values of s outside 1..6 leave the array unchanged.
        switch (shadersView.s) {
            case 1:
                for (int i = 0; i < colorSum; i++)
                    colorAB[i] = color0;
                break;
            case 2:
                int color1 = colorAB[1];
                // A random opaque color replaces the second one when both match, so the stripes
                // differ.
                if (color0 == color1)
                    color1 = 0xff000000 | ((rand.nextInt(255)) << 16 |
                            (rand.nextInt(255)) << 8 | (rand.nextInt(255)));
                // Writes pairs, so an odd-length array keeps its last entry as it was.
                for (int i = 0; i < colorSum - 1; i++) {
                    colorAB[i] = color0;
                    i++;
                    colorAB[i] = color1;
                }
                break;
            case 3:
                // Arrays of one or two colors are left as they are.
                if (colorSum > 2) {
                    int colorX = colorAB[colorSum - 1];
                    if (color0 == colorX)
                        colorX = 0xff000000 | ((rand.nextInt(255)) << 16 |
                                (rand.nextInt(255)) << 8 | (rand.nextInt(255)));
                    // The unsigned shift keeps the alpha in 0..255 instead of sign-extending it.
                    int color0A = color0>>>24;
                    int color0R = (color0>> 16) & 0xFF;
                    int color0G = (color0>> 8) & 0xFF;
                    int color0B = color0 & 0xFF;
                    int colorXA = colorX>>>24;
                    int colorXR = (colorX>>> 16) & 0xFF;
                    int colorXG = (colorX>> 8) & 0xFF;
                    int colorXB = colorX & 0xFF;

                    //计算出首尾颜色差值，每一格按比例取得，最后一格正好是末色
                    int colorA = colorXA - color0A;
                    int colorR = colorXR - color0R;
                    int colorG = colorXG - color0G;
                    int colorB = colorXB - color0B;

                    // Entry i gets start + i * diff / (n - 1) in each channel, with truncating
                    // division; e.g. n = 5 and red 0 to 200 give 100 at i = 2, and i = n - 1 gives
                    // exactly the end color.
                    for (int i = 1; i < colorSum; i++)
                        colorAB[i] = ((i*colorA/(colorSum - 1) + color0A)<< 24)
                                | ((i*colorR/(colorSum - 1) + color0R)<< 16)
                                | ((i*colorG/(colorSum - 1) + color0G)<< 8)
                                | (i*colorB/(colorSum - 1) + color0B);
                }
                break;
            case 4:
                for (int i = 0; i < colorSum; i++)
                    colorAB[i] = 0xff000000 | ((rand.nextInt(255)) << 16 |
                            (rand.nextInt(255)) << 8 | (rand.nextInt(255)));
                break;
            case 5:
                // Re-rolls any of the first four colors that matches an earlier one, then copies
                // those four into each following block of four.
                for (int i = 0; i <=2; i++)
                    for (int j = 1; j < 4 - i; j++)
                        if (colorAB[i] == colorAB[i + j])
                            colorAB[i + j] = 0xff000000 | ((rand.nextInt(255)) << 16 |
                                    (rand.nextInt(255)) << 8 | (rand.nextInt(255)));
                for (int i = 0; i < colorSum - 1; i = i + 4) {
                    colorAB[i] = colorAB[0];

                    colorAB[i + 1] = colorAB[1];

                    colorAB[i + 2] = colorAB[2];

                    colorAB[i + 3] = colorAB[3];
                }
                break;
            case 6:
                // Does the same with the first eight colors and blocks of eight.
                for (int i = 0; i <=6; i++)
                    for (int j = 1; j < 8 - i; j++)
                        if (colorAB[i] == colorAB[i + j])
                            colorAB[i + j] = 0xff000000 | ((rand.nextInt(255)) << 16 |
                                    (rand.nextInt(255)) << 8 | (rand.nextInt(255)));
                for (int i = 0; i < colorSum - 1; i = i + 8) {
                    colorAB[i] = colorAB[0];

                    colorAB[i + 1] = colorAB[1];

                    colorAB[i + 2] = colorAB[2];

                    colorAB[i + 3] = colorAB[3];

                    colorAB[i + 4] = colorAB[4];

                    colorAB[i + 5] = colorAB[5];

                    colorAB[i + 6] = colorAB[6];

                    colorAB[i + 7] = colorAB[7];
                }
                break;
        }
    }
}
