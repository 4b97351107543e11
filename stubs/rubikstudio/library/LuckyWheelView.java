// Stand-in for the lucky wheel library's view, which no registry here serves: written from
// WheelFreeFireActivity, its only caller, with only the members that it calls.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

/**
 * A wheel of equal slices, one per item, with a pointer at the top. A spin turns it the set
 * number of rounds and stops with the target slice under the pointer. Indices are 1-based.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int round;
    private float angle;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context) {
        super(context);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Turns clockwise through the set rounds to the angle that puts the middle of slice index
     * under the pointer, then tells the listener that index.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        float end = 360f * (round + (int) (angle / 360) + 1) - (index - 0.5f) * sweep;
        ValueAnimator animator = ValueAnimator.ofFloat(angle, end);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.LuckyRoundItemSelected(index);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float sweep = 360f / Math.max(items.size(), 1);
        paint.setTextSize(r / 6);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < items.size(); i++) {
            // slice i starts at the top (-90 degrees) plus i slices, turned by the current angle
            float start = -90 + i * sweep + angle;
            paint.setColor(items.get(i).color);
            canvas.drawArc(oval, start, sweep, true, paint);
            double mid = Math.toRadians(start + sweep / 2);
            paint.setColor(Color.BLACK);
            canvas.drawText(items.get(i).text, cx + (float) Math.cos(mid) * r * 0.7f,
                    cy + (float) Math.sin(mid) * r * 0.7f, paint);
        }
        pointer.reset();
        pointer.moveTo(cx - r / 10, cy - r - r / 10);
        pointer.lineTo(cx + r / 10, cy - r - r / 10);
        pointer.lineTo(cx, cy - r + r / 8);
        pointer.close();
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
    }
}
