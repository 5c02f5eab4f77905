/*
 * Image view that forwards its animation start and end callbacks to an optional listener, and
 * recolors shape-drawable backgrounds in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ShapeImageView extends ImageView {
   /**
    * Optional. When null, the animation callbacks run only the superclass behavior.
    */
   public Animation.AnimationListener animationListener;
   public int backgroundColor;

   /**
    * Runs the superclass first, then passes the view's current animation to the listener; that
    * animation may be null if it was cleared.
    */
   @Override
   public final void onAnimationEnd() {
      super.onAnimationEnd();
      Animation.AnimationListener listener = this.animationListener;
      if(listener != null) {
         listener.onAnimationEnd(this.getAnimation());
      }

   }

   @Override
   public final void onAnimationStart() {
      super.onAnimationStart();
      Animation.AnimationListener listener = this.animationListener;
      if(listener != null) {
         listener.onAnimationStart(this.getAnimation());
      }

   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   public final void setBackgroundColor(int color) {
      // Only shape backgrounds are recolored; other backgrounds are left untouched
      if(this.getBackground() instanceof ShapeDrawable) {
         ((ShapeDrawable) this.getBackground()).getPaint().setColor(color);
         // The field records only colors applied to a shape background, so it can differ from what
         // is shown once another kind of background is set.
         this.backgroundColor = color;
      }

   }

   public ShapeImageView(Context context) {
      super(context);
   }
}
