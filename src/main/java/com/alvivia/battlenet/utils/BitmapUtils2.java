/*
 * Static bitmap helpers that share no state and can be called in any order. loadBitmap decodes a
 * raw resource into a low-memory bitmap. toRoundBitmap crops a bitmap to a centred square and
 * masks it to a circle. createErrorListener wraps a string resource in an ErrorToastListener for
 * use with Volley.
 */
package com.alvivia.battlenet.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.android.volley.Response;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils2 {

	public static Bitmap loadBitmap(Context context, int resId) {
		InputStream is = null;
		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// RGB_565 stores two bytes per pixel and no alpha, half the size of ARGB_8888.
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			is = context.getResources().openRawResource(resId);
			// Returns null if the stream cannot be decoded; the finally block still closes the
			// stream, and a failure to close is only printed.
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}
	
	public static Bitmap toRoundBitmap(Bitmap bitmap) {  
        int width = bitmap.getWidth();  
        int height = bitmap.getHeight(); 
        float roundPx; 
        float left,top,right,bottom,dst_left,dst_top,dst_right,dst_bottom;  
        // The shorter side sets the square. For a 100x60 bitmap the else branch gives roundPx 30,
        // clip 20 and a source rect from 20,0 to 80,60, drawn into a 60x60 output.
        if (width <= height) {  
            roundPx = width / 2;  
            left = 0;  
            top = 0;  
            right = width;  
            bottom = width;  
            height = width;  
            dst_left = 0;  
            dst_top = 0;  
            dst_right = width;  
            dst_bottom = width;  
        } else {  
            roundPx = height / 2;  
            float clip = (width - height) / 2;  
            left = clip;  
            right = width - clip;  
            top = 0;  
            bottom = height;  
            width = height;  
            dst_left = 0;  
            dst_top = 0;  
            dst_right = height;  
            dst_bottom = height;  
        } 
        Bitmap output = null;
        try {
        	output = Bitmap.createBitmap(width,  
                    height, Bitmap.Config.ARGB_4444);  
              
            Canvas canvas = new Canvas(output);  
              
            final int color = 0xff424242;  
            final Paint paint = new Paint();  
            final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);  
            final Rect dst = new Rect((int)dst_left, (int)dst_top, (int)dst_right, (int)dst_bottom);  
            final RectF rectF = new RectF(dst);  
            paint.setAntiAlias(true);  
      
            // Clear to transparent, then fill a round rect whose radius is half the side, which
            // makes a circle; SRC_IN then keeps the bitmap's pixels only where that circle was
            // drawn.
            canvas.drawARGB(0x00, 0x00, 0x00, 0x00);  
            paint.setColor(color);  
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);  
      
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  
            canvas.drawBitmap(bitmap, src, dst, paint);  
        } finally {
            // The input bitmap is recycled even when creation or drawing throws, so callers must
            // not use it after this call.
            bitmap.recycle();
        }
          
        return output;  
    } 
	
	public static Response.ErrorListener createErrorListener(int resId){
		return new ErrorToastListener(resId);
	}
}
