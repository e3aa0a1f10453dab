package com.mindorks.placeholderview;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.mindorks.placeholderview.annotations.swipe.SwipeHead;
import com.mindorks.placeholderview.annotations.swipe.SwipeIn;
import com.mindorks.placeholderview.annotations.swipe.SwipeOut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwipePlaceHolderViewTest {

    @Layout(android.R.layout.simple_list_item_1)
    static class Card {
        final List<String> calls;
        final String name;
        @View(android.R.id.text1)
        TextView text;

        Card(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        @Resolve
        void onResolved() {
            text.setText(name);
        }

        @SwipeHead
        void onHead() {
            calls.add(name + " head");
        }

        @SwipeIn
        void onSwipedIn() {
            calls.add(name + " in");
        }

        @SwipeOut
        void onSwipedOut() {
            calls.add(name + " out");
        }
    }

    @Test
    public void dragAndDoSwipeTakeCardsOffAndUndoBringsOneBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipePlaceHolderView stack = new SwipePlaceHolderView(activity);
        activity.setContentView(stack, new ViewGroup.LayoutParams(720, 1200));
        stack.getBuilder()
                .setDisplayViewCount(3)
                .setIsUndoEnabled(true)
                .setWidthSwipeDistFactor(15f)
                .setHeightSwipeDistFactor(15f)
                .setSwipeDecor(new SwipeDecor().setPaddingTop(48).setSwipeAnimTime(350).setSwipeAnimFactor(1f)
                        .setSwipeRotationAngle(15).setRelativeScale(0f));
        List<String> calls = new ArrayList<>();
        List<Integer> remaining = new ArrayList<>();
        stack.addItemRemoveListener(remaining::add);
        Card a = new Card("a", calls);
        Card b = new Card("b", calls);
        Card c = new Card("c", calls);
        Card d = new Card("d", calls);
        stack.addView(a).addView(b).addView(c).addView(d);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, stack.getChildCount());
        assertEquals("a", a.text.getText().toString());
        assertEquals(Arrays.asList("a head"), calls);

        // a finger drags the top card 200 px to the left and lets go
        long t = SystemClock.uptimeMillis();
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 600, 0));
        for (int x = 380; x >= 200; x -= 20) {
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 600, 0));
        }
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 600, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Arrays.asList("a head", "a out", "b head"), calls);
        assertEquals(Arrays.asList(b, c, d), stack.getAllResolvers());
        assertEquals(3, stack.getChildCount());
        assertEquals(Arrays.asList(3), remaining);
        assertSame(a, stack.getRestoreResolverOnUndo());

        stack.doSwipe(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("a head", "a out", "b head", "b in", "c head"), calls);
        assertEquals(Arrays.asList(3, 2), remaining);
        assertEquals(2, stack.getChildCount());

        stack.undoLastSwipe();
        assertEquals(Arrays.asList(b, c, d), stack.getAllResolvers());
        assertEquals("b head", calls.get(calls.size() - 1));
        assertEquals(null, stack.getRestoreResolverOnUndo());
        assertEquals(3, stack.getChildCount());
    }
}
