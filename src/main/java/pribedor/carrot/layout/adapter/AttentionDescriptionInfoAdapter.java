/*
 * RecyclerView adapter that lists the string-array descriptions, each paired by index with an
 * optional emoji drawable from a parallel typed array. Both arrays are read once in the
 * constructor. The description array sets the row count, and the emoji array may be shorter.
 */
package pribedor.carrot.layout.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pribedor.carrot.production.R;

public class AttentionDescriptionInfoAdapter
		extends RecyclerView.Adapter<AttentionDescriptionInfoAdapter.ViewHolder> {

	private final String[] descriptions;
	private final int[] emojiResourceIds;

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.attention_info_footer_item_emoji)
		public AppCompatImageView emojiIconImageView;

		@BindView(R.id.attention_info_footer_item_text)
		public TextView desciptionTextView;

		public ViewHolder(ViewGroup parent, int layoutResId) {
			super(
					LayoutInflater.from(parent.getContext())
							.inflate(layoutResId, parent, false)
			);
			ButterKnife.bind(this, itemView);

		}
	}

	public AttentionDescriptionInfoAdapter(Context context) {
		super();
		{
			final String[] temp = context.getResources().getStringArray(R.array.attention_description);
			this.descriptions = temp;
		}
		{
			// Resource ids are copied into a plain int array; entries that are not resource
			// references come back as 0, which onBindViewHolder treats as no icon.
			final TypedArray emojiArray = context.getResources().obtainTypedArray(R.array.attention_emoji);
			final int length = emojiArray.length();
			final int[] temp = new int[length];
			for(int i=0; i<length; ++i) {
				temp[i] = emojiArray.getResourceId(i, 0);
			}
			this.emojiResourceIds = temp;
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(parent, R.layout.attention_info_footer_item);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final String desc = descriptions[position];
		final int resId;
		final int visibility;
		// Rows past the end of the emoji array get -1, e.g. 5 descriptions with 3 emoji leave rows
		// 3 and 4 without an icon.
		if(emojiResourceIds.length > position) {
			resId = emojiResourceIds[position];
		} else {
			resId = -1;
		}

		if(resId > 0) {
			holder.emojiIconImageView.setImageResource(resId);
			visibility = View.VISIBLE;
		} else {
			// The icon is hidden explicitly because a recycled holder may still show an earlier
			// row's image.
			visibility = View.GONE;
		}
		holder.emojiIconImageView.setVisibility(visibility);

		holder.desciptionTextView.setText(desc);
	}

	@Override
	public int getItemCount() {
		return descriptions.length;
	}
}
