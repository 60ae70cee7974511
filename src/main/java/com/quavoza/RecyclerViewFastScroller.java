/*
 * Builds, from fast_scroller, a bubble, a drag handle and a letter column beside a RecyclerView.
 * setRecyclerView must be called before any touch reaches this view, because dragging reads that
 * list's adapter and layout manager, casting them to BubbleTextGetter and LinearLayoutManager.
 * While the bubble is hidden, list scrolling moves the handle to the scrolled proportion; while a
 * drag shows the bubble, the finger's y instead drives both handle and list. setUpAlphabet fills
 * the letter column from AlphabetItem entries, and tapping a letter marks it active and jumps the
 * list to its position.
 */
package com.quavoza;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavoza.models.AlphabetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fast scroller beside a RecyclerView: a column of letters that jump to their first item, and a
 * handle that scrolls the list while dragged, showing the adapter's bubble text.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    private final TextView bubble;
    private final View handle;
    private final RecyclerView alphabetList;
    private RecyclerView recyclerView;
    /**
     * setUpAlphabet stores the given list itself, so letter taps change isActive on the caller's
     * items.
     */
    private List<AlphabetItem> alphabet = new ArrayList<>();

    /**
     * The list adapter gives the text shown in the bubble for a position.
     */
    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Lets children moved with setY draw past this layout's bounds instead of being cut off.
        setClipChildren(false);
        LayoutInflater.from(context).inflate(R.layout.fast_scroller, this, true);
        bubble = (TextView) findViewById(R.id.fastscroller_bubble);
        handle = findViewById(R.id.fastscroller_handle);
        alphabetList = (RecyclerView) findViewById(R.id.alphabet);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // A visible bubble means a drag is under way, so the handle follows the finger and
                // not the scrolls it causes. Example: range 3000, extent 1000 and offset 500 give
                // 500 / 2000 = 0.25, so the handle centers a quarter of the way down. Content that
                // fits gives range 0 and proportion 0.
                if (bubble.getVisibility() != VISIBLE) {
                    int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                    float proportion = range > 0 ? (float) rv.computeVerticalScrollOffset() / range : 0f;
                    setHandlePosition(proportion * getHeight());
                }
            }
        });
    }

    public void setUpAlphabet(List<AlphabetItem> items) {
        alphabet = items;
        alphabetList.setLayoutManager(new LinearLayoutManager(getContext()));
        alphabetList.setAdapter(new AlphabetAdapter());
    }

    /**
     * Dragging the handle's column moves the handle and scrolls the list to the same proportion
     * of its items; the bubble shows while the finger is down. Touches left of it reach the list.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press left of the handle is not consumed, so it goes to views below. Otherwise
                // there is no break, and the press falls into ACTION_MOVE, so the handle jumps
                // straight to the finger.
                if (event.getX() < handle.getX()) {
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                setHandlePosition(event.getY());
                setRecyclerViewPosition(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hiding the bubble also lets onScrolled move the handle again.
                bubble.setVisibility(INVISIBLE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void setHandlePosition(float y) {
        // Centers the handle on y, clamped to [0, height − handle height]. Example: height 1000
        // and handle 100 give y 30 → −20 → 0 and y 990 → 940 → 900. The bubble sits just above it,
        // never above 0.
        float top = Math.max(0, Math.min(y - handle.getHeight() / 2f, getHeight() - handle.getHeight()));
        handle.setY(top);
        bubble.setY(Math.max(0, top - bubble.getHeight()));
    }

    private void setRecyclerViewPosition(float y) {
        int itemCount = recyclerView.getAdapter().getItemCount();
        // Maps y to the same fraction of the items. Example: height 1000, y 250 and 40 items give
        // 0.25 × 40 = 10. Past the bottom it clamps to 39; with 0 items it comes out 0.
        float proportion = getHeight() > 0 ? y / getHeight() : 0f;
        int position = Math.max(0, Math.min((int) (proportion * itemCount), itemCount - 1));
        scrollTo(position);
        String text = ((BubbleTextGetter) recyclerView.getAdapter()).getTextToShowInBubble(position);
        bubble.setText(text);
        // A null text keeps the bubble hidden, and then scroll events keep moving the handle.
        bubble.setVisibility(text == null ? INVISIBLE : VISIBLE);
    }

    /**
     * Offset 0 puts the item's top at the list's top edge.
     */
    private void scrollTo(int position) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /**
     * Reads the outer alphabet field at each call, so its rows match whatever list setUpAlphabet
     * last stored.
     */
    private class AlphabetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alphabet_layout, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        /**
         * A tap scrolls the list to the letter's first item and marks that letter as the active one.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AlphabetItem item = alphabet.get(position);
            TextView word = (TextView) holder.itemView.findViewById(R.id.tv_word);
            word.setText(item.word);
            word.setTextColor(ContextCompat.getColor(getContext(), item.isActive ? R.color.alphabet_text_selected_color : R.color.alphabet_text_color));
            // Activates only the tapped item, compared by identity. It then rebinds every row so
            // their colors change, and scrolls the main list to that letter's first item.
            holder.itemView.setOnClickListener(v -> {
                for (AlphabetItem other : alphabet) {
                    other.isActive = other == item;
                }
                notifyDataSetChanged();
                scrollTo(item.position);
            });
        }

        @Override
        public int getItemCount() {
            return alphabet.size();
        }
    }
}
