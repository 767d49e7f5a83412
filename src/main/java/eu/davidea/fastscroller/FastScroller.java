package eu.davidea.fastscroller;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Fast scroller for a RecyclerView: a handle on the right edge and a bubble with the text
 * of the current position. Touching or dragging anywhere on this view scrolls the list to
 * the position matching the touch's height.
 */
public class FastScroller extends FrameLayout {

    private RecyclerView a;
    // Handle
    private final View b;
    // Bubble, gone until dragged
    private final TextView c;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int handleWidth = (int) (8 * density);

        c = new TextView(context);
        c.setTextColor(Color.WHITE);
        c.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        c.setGravity(Gravity.CENTER);
        c.setMinWidth((int) (56 * density));
        c.setMinHeight((int) (56 * density));
        c.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        c.setVisibility(GONE);
        LayoutParams bubbleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        // Left of the handle
        bubbleParams.rightMargin = handleWidth + (int) (8 * density);
        addView(c, bubbleParams);

        b = new View(context);
        addView(b, new LayoutParams(handleWidth, (int) (48 * density), Gravity.TOP | Gravity.RIGHT));

        setBubbleAndHandleColor(Color.GRAY);
    }

    public void setRecyclerView(RecyclerView rv) {
        this.a = rv;
    }

    public void setBubbleAndHandleColor(int color) {
        b.setBackgroundColor(color);
        c.setBackgroundColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keep the drag away from the list
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                a(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                c.setVisibility(GONE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // Maps y over this view's height to a position, scrolls there, moves handle and bubble
    private void a(float y) {
        if (a == null || a.getAdapter() == null) {
            return;
        }
        RecyclerView.Adapter adapter = a.getAdapter();
        int count = adapter.getItemCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        float proportion = height > 0 ? Math.max(0f, Math.min(1f, y / height)) : 0f;
        int position = Math.min(count - 1, (int) (proportion * count));
        a.scrollToPosition(position);

        // Handle centred on the touch, kept inside this view
        int handleHeight = b.getHeight();
        float handleY = Math.max(0, Math.min(height - handleHeight, y - handleHeight / 2f));
        b.setTranslationY(handleY);

        String text = adapter instanceof FlexibleAdapter
                ? ((FlexibleAdapter) adapter).onCreateBubbleText(position) : null;
        c.setText(text != null ? text : "");
        c.setVisibility(VISIBLE);
        // Bubble level with the handle, kept inside this view
        int bubbleHeight = c.getHeight();
        float bubbleY = handleY + handleHeight / 2f - bubbleHeight / 2f;
        c.setTranslationY(Math.max(0, Math.min(height - bubbleHeight, bubbleY)));
    }
}
