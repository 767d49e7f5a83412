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

    private RecyclerView mRecyclerView;
    private final View mHandle;
    // Bubble, gone until dragged
    private final TextView mBubble;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int handleWidth = (int) (8 * density);

        mBubble = new TextView(context);
        mBubble.setTextColor(Color.WHITE);
        mBubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mBubble.setGravity(Gravity.CENTER);
        mBubble.setMinWidth((int) (56 * density));
        mBubble.setMinHeight((int) (56 * density));
        mBubble.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        mBubble.setVisibility(GONE);
        LayoutParams bubbleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        // Left of the handle
        bubbleParams.rightMargin = handleWidth + (int) (8 * density);
        addView(mBubble, bubbleParams);

        mHandle = new View(context);
        addView(mHandle, new LayoutParams(handleWidth, (int) (48 * density), Gravity.TOP | Gravity.RIGHT));

        setBubbleAndHandleColor(Color.GRAY);
    }

    public void setRecyclerView(RecyclerView rv) {
        this.mRecyclerView = rv;
    }

    public void setBubbleAndHandleColor(int color) {
        mHandle.setBackgroundColor(color);
        mBubble.setBackgroundColor(color);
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
                setRecyclerViewPosition(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBubble.setVisibility(GONE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // Maps y over this view's height to a position, scrolls there, moves handle and bubble
    private void setRecyclerViewPosition(float y) {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        int count = adapter.getItemCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        float proportion = height > 0 ? Math.max(0f, Math.min(1f, y / height)) : 0f;
        int position = Math.min(count - 1, (int) (proportion * count));
        mRecyclerView.scrollToPosition(position);

        // Handle centred on the touch, kept inside this view
        int handleHeight = mHandle.getHeight();
        float handleY = Math.max(0, Math.min(height - handleHeight, y - handleHeight / 2f));
        mHandle.setTranslationY(handleY);

        String text = adapter instanceof FlexibleAdapter
                ? ((FlexibleAdapter) adapter).onCreateBubbleText(position) : null;
        mBubble.setText(text != null ? text : "");
        mBubble.setVisibility(VISIBLE);
        // Bubble level with the handle, kept inside this view
        int bubbleHeight = mBubble.getHeight();
        float bubbleY = handleY + handleHeight / 2f - bubbleHeight / 2f;
        mBubble.setTranslationY(Math.max(0, Math.min(height - bubbleHeight, bubbleY)));
    }
}
