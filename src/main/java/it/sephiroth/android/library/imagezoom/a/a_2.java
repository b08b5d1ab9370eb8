/*
 * Drawable that paints a Bitmap at its natural size from the top-left corner and reports the
 * bitmap's dimensions as both its intrinsic and its minimum size; alpha and color filter are
 * applied to one shared Paint.
 */
package it.sephiroth.android.library.imagezoom.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class a_2 extends Drawable
{
  protected Bitmap a;
  protected Paint a_7;
  protected int a_6;
  protected int b;
  
  public a_2(Bitmap bitmap)
  {
    a = bitmap;
    // Sizes are captured once here; a null bitmap gives a 0x0 drawable that draws nothing.
    if (a != null) {
      a_6 = a.getWidth();
      b = a.getHeight();
    } else {
      b = (this.a_6 = 0);
    }
    a_7 = new Paint();
    a_7.setDither(true);
    // Filtering smooths the bitmap when the canvas is scaled, and dithering reduces banding on
    // surfaces with low colour depth.
    a_7.setFilterBitmap(true);
  }
  
  @Override
  public void draw(Canvas canvas)
  {
    // Drawing a recycled bitmap throws, so a recycled or null bitmap is skipped without error.
    if ((a != null) && (!a.isRecycled())) {
      canvas.drawBitmap(a, 0.0F, 0.0F, a_7);
    }
  }
  
  @Override
  public int getIntrinsicHeight()
  {
    return b;
  }
  
  @Override
  public int getIntrinsicWidth()
  {
    return a_6;
  }
  
  @Override
  public int getMinimumHeight()
  {
    return b;
  }
  
  @Override
  public int getMinimumWidth()
  {
    return a_6;
  }
  
  @Override
  public int getOpacity()
  {
    return -3;
  }
  
  @Override
  public void setAlpha(int alpha)
  {
    a_7.setAlpha(alpha);
  }
  
  @Override
  public void setColorFilter(ColorFilter colorFilter)
  {
    a_7.setColorFilter(colorFilter);
  }
}
