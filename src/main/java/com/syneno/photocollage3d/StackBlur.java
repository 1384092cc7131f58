/*
 * Blurs a bitmap with a stack blur: a running weighted sum over a window of 2 x radius + 1 pixels,
 * where a pixel's weight falls linearly from radius+1 at the center to 1 at the edges. A
 * horizontal pass blurs each row into separate red, green and blue arrays. A vertical pass then
 * blurs those columns back into the pixel array, which is written into a mutable copy of the
 * input. Alpha is kept from the original pixels, not blurred.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.util.Log;

public class StackBlur
{

    public StackBlur()
    {
    }

    public Bitmap blur(Bitmap bitmap, int radius)
    {
        Bitmap result;
        // The input stays untouched: the work is done on a mutable copy, using ARGB_8888 when the
        // source reports no config.
        if(bitmap.getConfig() != null)
            result = bitmap.copy(bitmap.getConfig(), true);
        else
            result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns null rather than a copy.
        if(radius < 1)
        {
            result = null;
        } else
        {
            int width = result.getWidth();
            int height = result.getHeight();
            int pixels[] = new int[width * height];
            Log.e("pix", width + " " + height + " " + pixels.length);
            result.getPixels(pixels, 0, width, 0, 0, width, height);
            int widthMax = width - 1;
            int heightMax = height - 1;
            int pixelCount = width * height;
            // div is the window size and divSum is radius+1, so divSumSquared equals the sum of
            // all weights; with radius 35, div is 71 and the weights add up to 36*36 = 1296.
            int div = radius + radius + 1;
            int red[] = new int[pixelCount];
            int green[] = new int[pixelCount];
            int blue[] = new int[pixelCount];
            int offsets[] = new int[Math.max(width, height)];
            int divSum = div + 1 >> 1;
            int divSumSquared = divSum * divSum;
            // divTable turns a weighted channel sum into its average by table lookup. The largest
            // possible sum is 255 times the weight total, which stays inside the table of 256
            // times that total. For radius 1 and reds 0, 100, 200, the weights are 1, 2, 1, the
            // sum is 400, and divTable[400] is 400 / 4 = 100.
            int divTable[] = new int[divSumSquared * 256];
            for(int n = 0; n < divSumSquared * 256; n++)
                divTable[n] = n / divSumSquared;

            // stack is a ring of the div channel triples currently in the window; stackPointer
            // marks the center entry.
            int stack[][] = new int[div][3];
            int radiusPlusOne = radius + 1;
            int rowStart = 0;
            int index = 0;
            // horizontal pass
            for(int y = 0; y < height; y++)
            {
                int blueInSum = 0;
                int redInSum = 0;
                int blueOutSum = 0;
                int greenOutSum = 0;
                int redOutSum = 0;
                int blueSum = 0;
                int greenSum = 0;
                int redSum = 0;
                int greenInSum = 0;
                // Seed the window for a row, clamping positions left of 0 or right of widthMax to
                // the edge pixel. Entries at or left of the center go into the out sums, and those
                // to the right go into the in sums.
                for(int k = -radius; k <= radius; k++)
                {
                    int pixel = pixels[Math.min(widthMax, Math.max(k, 0)) + index];
                    int entry[] = stack[k + radius];
                    entry[0] = (0xff0000 & pixel) >> 16;
                    entry[1] = (0xff00 & pixel) >> 8;
                    entry[2] = pixel & 0xff;
                    int weight = radiusPlusOne - Math.abs(k);
                    redSum += entry[0] * weight;
                    greenSum += entry[1] * weight;
                    blueSum += weight * entry[2];
                    if(k > 0)
                    {
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                    } else
                    {
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                    }
                }

                int stackPointer = radius;
                for(int x = 0; x < width; x++)
                {
                    // Emit the average, then slide one step: drop the leftmost entry's
                    // contribution, reuse its stack slot for the pixel radius+1 to the right, and
                    // move the new center entry from the in sums to the out sums.
                    red[index] = divTable[redSum];
                    green[index] = divTable[greenSum];
                    blue[index] = divTable[blueSum];
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    int entry[] = stack[(stackPointer - radius + div) % div];
                    redOutSum -= entry[0];
                    greenOutSum -= entry[1];
                    blueOutSum -= entry[2];
                    // The clamped column offsets are the same for every row, so they are computed
                    // on row 0 and reused.
                    if(y == 0)
                        offsets[x] = Math.min(x + radius + 1, widthMax);
                    int pixel = pixels[offsets[x] + rowStart];
                    entry[0] = (0xff0000 & pixel) >> 16;
                    entry[1] = (0xff00 & pixel) >> 8;
                    entry[2] = pixel & 0xff;
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    stackPointer++;
                    stackPointer %= div;
                    entry = stack[stackPointer % div];
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                    redInSum -= entry[0];
                    greenInSum -= entry[1];
                    blueInSum -= entry[2];
                    index++;
                }

                rowStart += width;
            }

            // vertical pass
            for(int x = 0; x < width; x++)
            {
                int blueInSum = 0;
                int rowOffset = -radius * width;
                int redInSum = 0;
                int blueOutSum = 0;
                int greenOutSum = 0;
                int redOutSum = 0;
                int blueSum = 0;
                int greenSum = 0;
                int redSum = 0;
                int greenInSum = 0;
                for(int k = -radius; k <= radius; k++)
                {
                    // Vertical seeding reads from the horizontal results; rows above the top are
                    // clamped to row 0 by Math.max, and rowOffset stops advancing once k reaches
                    // heightMax.
                    int source = Math.max(0, rowOffset) + x;
                    int entry[] = stack[k + radius];
                    entry[0] = red[source];
                    entry[1] = green[source];
                    entry[2] = blue[source];
                    int weight = radiusPlusOne - Math.abs(k);
                    redSum += red[source] * weight;
                    greenSum += green[source] * weight;
                    blueSum += blue[source] * weight;
                    if(k > 0)
                    {
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                    } else
                    {
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                    }
                    if(k < heightMax)
                        rowOffset += width;
                }

                int target = x;
                int stackPointer = radius;
                for(int y = 0; y < height; y++)
                {
                    // The blurred red, green and blue replace those bits, while the pixel's own
                    // alpha byte is kept.
                    pixels[target] = 0xff000000 & pixels[target] | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    int entry[] = stack[(stackPointer - radius + div) % div];
                    redOutSum -= entry[0];
                    greenOutSum -= entry[1];
                    blueOutSum -= entry[2];
                    // offsets is reused here for row start offsets, filled on column 0; the
                    // horizontal values are no longer needed.
                    if(x == 0)
                        offsets[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                    int source = offsets[y] + x;
                    entry[0] = red[source];
                    entry[1] = green[source];
                    entry[2] = blue[source];
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    stackPointer++;
                    stackPointer %= div;
                    entry = stack[stackPointer];
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                    redInSum -= entry[0];
                    greenInSum -= entry[1];
                    blueInSum -= entry[2];
                    target += width;
                }

            }

            Log.e("pix", width + " " + height + " " + pixels.length);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        return result;
    }

}
