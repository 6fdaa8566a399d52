/*
 * GridView that wraps any adapter set on it in FooterAdapter, which appends blank padding cells
 * and footer rows after the items. The column count learned in onMeasure is pushed into the
 * wrapper, since its position math depends on it, and footers added later also notify it. Each
 * footer sits in a FrameLayout that measures itself to the grid's inner width so it spans the row,
 * while blank cells borrow the height of the cells to their left so rows line up.
 */
package com.wellevex.babyact.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView that shows footer views after its items, each across the full width. The items keep
 * their adapter positions; the last row of items is padded with blank cells, and each footer row
 * is the footer in the first column followed by blank cells.
 */
public class GridViewWithHeaderAndFooter extends GridView {
	/**
	 * Holds the FrameLayout containers built in addFooterView, not the caller's views.
	 */
	private final List<View> mFooters = new ArrayList<View>();
	/**
	 * Null until setAdapter receives a non-null adapter.
	 */
	private FooterAdapter mWrapper;

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void addFooterView(View v) {
		FrameLayout container = new FrameLayout(getContext()) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// The width GridView offers the column cell is ignored; the grid's measured width
				// minus its horizontal padding is used instead. Grid 720 px with 16 px padding
				// each side: the footer is 688 px wide.
				int w = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
						- GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
				super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), heightMeasureSpec);
			}
		};
		container.addView(v, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mFooters.add(container);
		// A footer added after setAdapter changes getCount, so the grid has to be told.
		if (mWrapper != null) mWrapper.notifyDataSetChanged();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter clears the wrapper; a new wrapper starts with one column until the next
		// measure sets the real count.
		mWrapper = adapter == null ? null : new FooterAdapter(adapter);
		super.setAdapter(mWrapper);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int n = getNumColumns();
		// A non-positive count is skipped, and notifying only on a change keeps each measure from
		// requesting yet another layout.
		if (mWrapper != null && n > 0 && n != mWrapper.mColumns) {
			mWrapper.mColumns = n;
			mWrapper.notifyDataSetChanged();
		}
	}

	/** A blank cell as tall as the cells before it in its row (GridView takes a row's height from its last cell). */
	private static class BlankCell extends View {
		/**
		 * Position of this cell within its row, also the number of siblings it looks back at.
		 */
		private final int mColumn;

		BlankCell(Context context, int column) {
			super(context);
			mColumn = column;
			// INVISIBLE keeps the cell's space but draws nothing.
			setVisibility(INVISIBLE);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int h = 0;
			ViewGroup parent = (ViewGroup) getParent();
			int i = parent == null ? -1 : parent.indexOfChild(this);
			// Takes the tallest of up to mColumn children just before it in the parent, the
			// earlier cells of its row; column 2 checks indexes i-1 and i-2. With no parent the
			// height stays 0.
			for (int k = 1; k <= mColumn && i - k >= 0; k++) {
				h = Math.max(h, parent.getChildAt(i - k).getMeasuredHeight());
			}
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h);
		}

		@Override
		public void layout(int l, int t, int r, int b) {
			super.layout(l, t, r, b);
			forceLayout(); // measured again on every pass, as the row it follows may change
		}
	}

	private class FooterAdapter extends BaseAdapter {
		private final ListAdapter mAdapter;
		/**
		 * Column count from the last measure; every position calculation uses it.
		 */
		int mColumns = 1;

		FooterAdapter(ListAdapter adapter) {
			mAdapter = adapter;
			// Forwards the wrapped adapter's changes so the grid refreshes with it.
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		private int paddedCount() {
			// Item count rounded up to a whole row: 7 items in 3 columns give (7+2)/3*3 = 9, so
			// positions 7 and 8 are blank cells.
			return (mAdapter.getCount() + mColumns - 1) / mColumns * mColumns;
		}

		@Override
		public int getCount() {
			// Each footer takes a whole row: with 9 padded cells and 2 footers in 3 columns the
			// count is 9 + 2*3 = 15.
			return paddedCount() + mFooters.size() * mColumns;
		}

		@Override
		public Object getItem(int position) {
			return position < mAdapter.getCount() ? mAdapter.getItem(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position < mAdapter.getCount() ? mAdapter.getItemId(position) : -1;
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			// Blank cells and footers are never enabled, so they cannot be clicked; items keep the
			// wrapped adapter's setting.
			return position < mAdapter.getCount() && mAdapter.isEnabled(position);
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			// Footers and blanks take the header/footer type, which the grid does not put in its
			// recycle bin, so they are never handed to the wrapped adapter as convertView.
			return position < mAdapter.getCount() ? mAdapter.getItemViewType(position)
					: AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position < mAdapter.getCount()) return mAdapter.getView(position, convertView, parent);
			int column = position % mColumns;
			// Past the items, column 0 of a footer row returns that footer's container and every
			// other cell is a new blank cell. With 9 padded cells and 3 columns, position 12 gives
			// (12-9)/3 = footer 1.
			if (position >= paddedCount() && column == 0) return mFooters.get((position - paddedCount()) / mColumns);
			return new BlankCell(parent.getContext(), column);
		}
	}
}
