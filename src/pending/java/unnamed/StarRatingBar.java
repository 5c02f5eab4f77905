/*
 * Rating bar styled through the library's ratingBarStyle attribute; after a theme check it hands
 * attributes to RatingBarHelper, and whenever that helper holds a sample tile bitmap, measuring
 * widens the bar to one tile per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.facebook.R;

public final class StarRatingBar extends RatingBar {
    public final RatingBarHelper helper;

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        ContextHelper.verifyTheme(getContext(), this);
        this.helper = new RatingBarHelper(this);
        helper.loadFromAttributes(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = (Bitmap) helper.sampleTile;
        if (bitmap != null) {
            // A 24-pixel tile with 5 stars asks for 120 pixels, which resolveSizeAndState then
            // fits to the width spec; height keeps what super measured.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
