package r2;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Stand-in for androidx.compose.ui.text.android.style.TypefaceSpan (R8 kind 1): sets its typeface. */
public class b_2 extends MetricAffectingSpan {
    public final Typeface typeface;

    public b_2(int kind, Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
