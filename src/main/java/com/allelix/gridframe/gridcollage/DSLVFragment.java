/*
 * Keeps the layer list in mListItemLayer and shows it through a DragSortListView built in code,
 * whose adapter reads that same list. Each change made here (drop, addItem, deleteItem) edits the
 * list first and then calls notifyDataSetChanged so the rows redraw. Drops, deletions and row taps
 * are also reported to the IDSLVFragment listener, which must be set before the user can touch a
 * row. The public mode and enable fields are read only in onCreateView, so they must be assigned
 * before the view is created.
 */
package com.allelix.gridframe.gridcollage;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

/**
 * The layer list: first row = top layer. Rows can be dragged to reorder, tapped to select, and
 * deleted with their delete icon.
 */
public class DSLVFragment extends Fragment implements DragSortListView.DropListener {

	/**
	 * Callbacks to the owner: deletions and taps carry the layer id, and a reorder hands over the
	 * whole list in its new order.
	 */
	public interface IDSLVFragment {
		void onDeleteItem(String id);

		void onAddItem();

		void onChangeData(ArrayList<ItemLayerListView> mListItemLayer);

		void onItemClick(String id);
	}

	public int removeMode, dragStartMode;
	public boolean removeEnabled, sortEnabled, dragEnabled;
	IDSLVFragment mIDSLVFragment;
	ArrayList<ItemLayerListView> mListItemLayer = new ArrayList<ItemLayerListView>();

	BaseAdapter mAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return mListItemLayer.size();
		}

		@Override
		public Object getItem(int position) {
			return mListItemLayer.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row positions serve as ids, so a row's id changes when rows move.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.row_layer, parent, false);
			}
			final ItemLayerListView mItem = mListItemLayer.get(position);
			((ImageView) convertView.findViewById(R.id.imgLayer))
					.setImageBitmap(mItem.getmBitmap());
			// The listener is set again on every call because a recycled row still holds the
			// listener of the layer it showed before.
			convertView.findViewById(R.id.btnDeleteLayer).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							deleteItem(mItem.getId());
						}
					});
			return convertView;
		}
	};

	// headers and footers: the callers ask for none
	public static DSLVFragment newInstance(MainGame mMainGame, int headers,
			int footers) {
		return new DSLVFragment();
	}

	public void setmIDSLVFragment(IDSLVFragment mIDSLVFragment) {
		this.mIDSLVFragment = mIDSLVFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DragSortListView mDslv = new DragSortListView(getActivity(), null);
		DragSortController mController = new DragSortController(mDslv);
		mController.setRemoveMode(removeMode);
		mController.setRemoveEnabled(removeEnabled);
		mController.setDragInitMode(dragStartMode);
		mController.setSortEnabled(sortEnabled);
		mDslv.setFloatViewManager(mController);
		mDslv.setOnTouchListener(mController);
		mDslv.setDragEnabled(dragEnabled);
		mDslv.setDropListener(this);
		mDslv.setAdapter(mAdapter);
		mDslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mIDSLVFragment.onItemClick(mListItemLayer.get(position).getId());
			}
		});
		return mDslv;
	}

	@Override
	public void drop(int from, int to) {
		// Example: with [A, B, C], drop(0, 2) removes A to leave [B, C] and inserts it at index 2,
		// giving [B, C, A].
		mListItemLayer.add(to, mListItemLayer.remove(from));
		mAdapter.notifyDataSetChanged();
		// The listener gets the field itself, so it sees later edits made here.
		mIDSLVFragment.onChangeData(mListItemLayer);
	}

	public void addItem(ItemLayerListView mItem) {
		// Index 0 is the top layer, so a new layer starts on top; the listener is not told of
		// additions here.
		mListItemLayer.add(0, mItem);
		mAdapter.notifyDataSetChanged();
	}

	public void deleteItem(String id) {
		for (ItemLayerListView mItem : mListItemLayer) {
			// Only the first row with a matching id is removed, and the loop stops right after the
			// removal so iteration does not continue over the changed list.
			if (mItem.getId().equals(id)) {
				mListItemLayer.remove(mItem);
				break;
			}
		}
		mAdapter.notifyDataSetChanged();
		// The listener is told of the id even when no row matched.
		mIDSLVFragment.onDeleteItem(id);
	}

	public ArrayList<ItemLayerListView> getmListItemLayer() {
		return mListItemLayer;
	}
}
