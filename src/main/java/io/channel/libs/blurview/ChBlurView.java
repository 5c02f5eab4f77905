package io.channel.libs.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A view that shows a blurred copy of what its root (set with setupWith) draws behind it: the root
 * is drawn at 1/8 scale into a bitmap, offset to this view's place, and blurred; with auto update
 * this repeats before every frame.
 */
public class ChBlurView extends FrameLayout {
    private static final float SCALE = 8f;

    private ViewGroup root;
    private BlurAlgorithm algorithm;
    private float radius = 8f;
    private boolean autoUpdate;
    private boolean fixedMatrix;
    private Bitmap blurred;
    private boolean drawingRoot;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        updateBlur();
        return true;
    };

    public ChBlurView(Context context) {
        this(context, null);
    }

    public ChBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public ChBlurView setupWith(ViewGroup root) {
        this.root = root;
        return this;
    }

    public ChBlurView setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public ChBlurView setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public ChBlurView setBlurAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        if (autoUpdate && isAttachedToWindow()) getViewTreeObserver().addOnPreDrawListener(preDraw);
        return this;
    }

    /** True when neither this view nor its root moves or scales, so the offset is read once. */
    public ChBlurView setHasFixedTransformationMatrix(boolean fixed) {
        this.fixedMatrix = fixed;
        return this;
    }

    private int[] offset;

    private void updateBlur() {
        if (root == null || algorithm == null || drawingRoot || getWidth() == 0 || getHeight() == 0) return;
        int w = Math.max(1, (int) (getWidth() / SCALE)), h = Math.max(1, (int) (getHeight() / SCALE));
        if (blurred == null || blurred.getWidth() != w || blurred.getHeight() != h) {
            blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        if (offset == null || !fixedMatrix) {
            int[] mine = new int[2], rootAt = new int[2];
            getLocationInWindow(mine);
            root.getLocationInWindow(rootAt);
            offset = new int[]{mine[0] - rootAt[0], mine[1] - rootAt[1]};
        }
        blurred.eraseColor(0);
        Canvas canvas = new Canvas(blurred);
        canvas.scale(1 / SCALE, 1 / SCALE);
        canvas.translate(-offset[0], -offset[1]);
        drawingRoot = true;
        try {
            root.draw(canvas);
        } finally {
            drawingRoot = false;
        }
        algorithm.blur(blurred, radius / SCALE);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Skipped while the root is drawn into the blur bitmap, so the view does not blur itself.
        if (drawingRoot) return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurred != null) {
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(blurred, 0, 0, paint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoUpdate) getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }
}
