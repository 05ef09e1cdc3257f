// Stand-in for the mreram ShowCaseView library (showcaseviewlib), written for this app.
// Here: show() lays a dimmed overlay over the activity's content (android.R.id.content)
// with the title and text in TextViews next to the target view, outlined; a tap anywhere on
// the overlay removes it and calls GuideListener.onDismiss(targetView).
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {
    private final View target;
    private final Gravity gravity;
    private final PointerType pointerType;
    private final GuideListener listener;
    private final LinearLayout bubble;
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int margin;
    private boolean showing;

    private GuideView(Builder b) {
        super(b.context);
        target = b.targetView;
        gravity = b.gravity == null ? Gravity.auto : b.gravity;
        pointerType = b.pointerType == null ? PointerType.circle : b.pointerType;
        listener = b.guideListener;
        float density = getResources().getDisplayMetrics().density;
        margin = Math.round(12 * density);

        setBackgroundColor(0xB3000000);
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(v -> dismiss());
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(3 * density);
        outline.setColor(Color.WHITE);

        bubble = new LinearLayout(b.context);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setBackgroundColor(Color.WHITE);
        bubble.setPadding(margin, margin, margin, margin);
        TextView title = new TextView(b.context);
        title.setText(b.title);
        title.setTextColor(Color.BLACK);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        if (b.titleTextSize > 0) title.setTextSize(b.titleTextSize);
        bubble.addView(title);
        if (b.contentText != null) {
            TextView content = new TextView(b.context);
            content.setText(b.contentText);
            content.setTextColor(Color.DKGRAY);
            if (b.contentTextSize > 0) content.setTextSize(b.contentTextSize);
            bubble.addView(content);
        }
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        ViewGroup root = contentRoot();
        if (root == null || showing) {
            return;
        }
        showing = true;
        root.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onDismiss(target);
        }
    }

    private ViewGroup contentRoot() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        View root = c instanceof Activity
                ? ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content)
                : (target == null ? null : target.getRootView().findViewById(android.R.id.content));
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    /** The target's rectangle in this overlay's coordinates, or null if it has no size yet. */
    private int[] targetRect() {
        if (target == null || target.getWidth() == 0 || target.getHeight() == 0) {
            return null;
        }
        int[] t = new int[2];
        int[] me = new int[2];
        target.getLocationInWindow(t);
        getLocationInWindow(me);
        int left = t[0] - me[0];
        int top = t[1] - me[1];
        return new int[]{left, top, left + target.getWidth(), top + target.getHeight()};
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        int bw = bubble.getMeasuredWidth();
        int bh = bubble.getMeasuredHeight();
        int[] rect = targetRect();
        int x = (w - bw) / 2;
        int y = (h - bh) / 2;
        if (rect != null && gravity == Gravity.auto) {
            x = Math.max(0, Math.min(w - bw, (rect[0] + rect[2]) / 2 - bw / 2));
            y = rect[3] + margin + bh <= h ? rect[3] + margin : Math.max(0, rect[1] - margin - bh);
        }
        bubble.layout(x, y, x + bw, y + bh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] rect = targetRect();
        // Circle and arrow give the same rectangle outline here, while the library draws a pointer
        // of the chosen shape toward the target.
        if (rect != null && pointerType != PointerType.none) {
            canvas.drawRect(rect[0], rect[1], rect[2], rect[3], outline);
        }
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private Gravity gravity;
        private DismissType dismissType;
        private PointerType pointerType;
        private int titleTextSize;
        private int contentTextSize;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            targetView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Kept only: here any tap on the overlay dismisses it, whatever the type. */
        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setPointerType(PointerType pointerType) {
            this.pointerType = pointerType;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            titleTextSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            guideListener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
