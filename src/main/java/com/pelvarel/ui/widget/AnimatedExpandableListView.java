/*
 * Animates group expansion and collapse by showing, for the animating group, a single child row
 * whose height a ValueAnimator drives. The view and its adapter share the adapter's animations
 * map, keyed by group position: an entry makes the adapter report one child of type
 * TYPE_ANIMATING, and getChildView fills that row with the real child views and starts the
 * animator on its first build. When the animator ends, finishAnimation removes the entry,
 * collapses the group if it was collapsing, and refreshes the list. setAdapter must come first,
 * because the animated calls fall back to plain expandGroup/collapseGroup while adapter is null.
 */
package com.pelvarel.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

/**
 * An ExpandableListView whose groups can open and close with their children sliding in and out.
 * It takes an AnimatedExpandableListAdapter. While a group animates, the adapter shows one
 * stand-in row in place of the group's children; the row holds the real child views and its
 * height runs from 0 to their total height (expanding) or back to 0 (collapsing).
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * Duration of each height animation in milliseconds, as ValueAnimator.setDuration takes it.
     */
    private static final int ANIMATION_DURATION = 300;

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // A null adapter also fails this test, because instanceof is false for null, so the
        // message then reads "null must extend ...".
        if (!(adapter instanceof AnimatedExpandableListAdapter)) {
            throw new ClassCastException(adapter + " must extend AnimatedExpandableListAdapter");
        }
        this.adapter = (AnimatedExpandableListAdapter) adapter;
        // The back-reference lets the animator's end listener reach finishAnimation.
        this.adapter.listView = this;
        super.setAdapter(adapter);
    }

    /** Expands the group, sliding its children open. */
    public boolean expandGroupWithAnimation(int groupPosition) {
        // There is nothing to slide if the group is already open or has no real children, so it
        // just expands.
        if (adapter == null || isGroupExpanded(groupPosition)
                || adapter.getRealChildrenCount(groupPosition) == 0) {
            return expandGroup(groupPosition);
        }
        // Registering before expandGroup means that when the list asks for children, it gets the
        // animating row, which starts at height 0.
        adapter.startAnimation(groupPosition, true);
        return expandGroup(groupPosition);
    }

    /** Collapses the group once its children have slid shut. */
    public boolean collapseGroupWithAnimation(int groupPosition) {
        if (adapter == null || !isGroupExpanded(groupPosition)
                || adapter.getRealChildrenCount(groupPosition) == 0) {
            return collapseGroup(groupPosition);
        }
        // The group stays expanded while its row shrinks; the refresh rebuilds the children as the
        // animating row, and the real collapseGroup waits for finishAnimation. The method
        // therefore returns true before the collapse happens.
        adapter.startAnimation(groupPosition, false);
        adapter.notifyDataSetChanged();
        return true;
    }

    /** Called when a group's animation has run to its end. */
    private void finishAnimation(int groupPosition, boolean expanding) {
        // The entry is removed first, so getChildrenCount reports the real children again before
        // the collapse and the refresh.
        adapter.stopAnimation(groupPosition);
        if (!expanding) {
            collapseGroup(groupPosition);
        }
        adapter.notifyDataSetChanged();
    }

    /** The running animation of one group. */
    private static class GroupAnimation {
        final boolean expanding;
        /**
         * Null until getChildView first builds the row.
         */
        ValueAnimator animator;
        /**
         * Last animated value; it is reapplied whenever the list rebinds the row.
         */
        int height;
        LinearLayout row;

        GroupAnimation(boolean expanding) {
            this.expanding = expanding;
        }
    }

    /**
     * Adapter for AnimatedExpandableListView. Subclasses give the real children through
     * getRealChildrenCount (one per group unless overridden) and getRealChildView.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /** View type of the stand-in row shown while a group animates. */
        private static final int TYPE_ANIMATING = 0;
        /** View type of real children. */
        private static final int TYPE_CHILD = 1;

        /**
         * Entry present means that group currently shows one animating row.
         */
        private final SparseArray<GroupAnimation> animations = new SparseArray<GroupAnimation>();
        private AnimatedExpandableListView listView;

        /** Number of children the group really has. */
        public int getRealChildrenCount(int groupPosition) {
            return 1;
        }

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                View convertView, ViewGroup parent);

        /** View type of the group's real children. */
        public int getChildType(int groupPosition) {
            return TYPE_CHILD;
        }

        private void startAnimation(int groupPosition, boolean expanding) {
            GroupAnimation old = animations.get(groupPosition);
            // cancel() fires onAnimationEnd while the old entry is still in the map, so its
            // listener would finish the group mid-restart; removing the listeners first prevents
            // that.
            if (old != null && old.animator != null) {
                old.animator.removeAllListeners();
                old.animator.cancel();
            }
            animations.put(groupPosition, new GroupAnimation(expanding));
        }

        private void stopAnimation(int groupPosition) {
            animations.remove(groupPosition);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            if (animations.get(groupPosition) != null) {
                return 1;
            }
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final int getChildTypeCount() {
            // Separate view types keep the list from recycling a real child view as the animating
            // row, or the other way round.
            return 2;
        }

        @Override
        public final int getChildType(int groupPosition, int childPosition) {
            if (animations.get(groupPosition) != null) {
                return TYPE_ANIMATING;
            }
            return getChildType(groupPosition);
        }

        @Override
        public final View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
                View convertView, ViewGroup parent) {
            final GroupAnimation animation = animations.get(groupPosition);
            if (animation == null) {
                return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            }

            LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView
                    : new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.removeAllViews();
            // Before layout the parent may report 0 width; with 16 px of padding that gives -16,
            // which is clamped to 0.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
            // An unspecified height lets each child report its natural height; children of 48 and
            // 96 px give a totalHeight of 144.
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int totalHeight = 0;
            int count = getRealChildrenCount(groupPosition);
            for (int i = 0; i < count; i++) {
                // Children are built without a convertView because removeAllViews above has
                // discarded the previous ones.
                View child = getRealChildView(groupPosition, i, i == count - 1, null, row);
                if (child.getLayoutParams() == null) {
                    child.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                child.measure(widthSpec, heightSpec);
                totalHeight += child.getMeasuredHeight();
                row.addView(child);
            }

            animation.row = row;
            // Only the first build creates the animator, and totalHeight is fixed there; later
            // rebinds keep it running and take the current height.
            if (animation.animator == null) {
                animation.height = animation.expanding ? 0 : totalHeight;
                animation.animator = animation.expanding
                        ? ValueAnimator.ofInt(0, totalHeight) : ValueAnimator.ofInt(totalHeight, 0);
                animation.animator.setDuration(ANIMATION_DURATION);
                animation.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        animation.height = (Integer) animator.getAnimatedValue();
                        if (animation.row != null) {
                            setRowHeight(animation.row, animation.height);
                        }
                    }
                });
                animation.animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // This identity check ignores the end of an animation that has since been
                        // replaced or removed.
                        if (animations.get(groupPosition) == animation && listView != null) {
                            listView.finishAnimation(groupPosition, animation.expanding);
                        }
                    }
                });
                animation.animator.start();
            }
            // The row gets the animated height at once, instead of its content height, when it is
            // rebound.
            setRowHeight(row, animation.height);
            return row;
        }

        private static void setRowHeight(View row, int height) {
            ViewGroup.LayoutParams params = row.getLayoutParams();
            // On first use the row gets AbsListView.LayoutParams, the type a list row carries;
            // after that only the height changes, and layout is requested only when the height
            // differs.
            if (params == null) {
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } else if (params.height != height) {
                params.height = height;
                row.requestLayout();
            }
        }
    }
}
