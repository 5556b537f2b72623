/*
 * Supplies the four pages of the alert dialog's gallery; each page is a full-size ImageView
 * showing one picture. Positions 0 to 3 show rest mode, temperature report, busybox and info.
 * Recycled views are reused, and only their image is reset.
 */
package pj.ishuaji.temp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import pj.ishuaji.R;

final class GalleryAdapter extends BaseAdapter {
	final TempAlertDialog dialog;

	GalleryAdapter(TempAlertDialog outer) {
		dialog = outer;
	}

	public final int getCount() {
		// Fixed at 4 to match the four positions that GalleryItemSelectedListener handles.
		return 4;
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	public final View getView(int postion, View convertView, ViewGroup parent) {
		ImageView imageView;

		if (convertView == null) {
			imageView = new ImageView(dialog.getContext());
			Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			imageView.setLayoutParams(layoutParams);

		} else {
			imageView = (ImageView) convertView;
		}

		// A position outside 0 to 3 would keep a recycled view's old image; the count of 4 keeps
		// positions within range.
		if (postion == 0) {
			imageView.setImageResource(R.drawable.tempdialog_resetmode);
		} else if (postion == 1) {
			imageView.setImageResource(R.drawable.tempdialog_temp_report);
		} else if (postion == 2) {
			imageView.setImageResource(R.drawable.tempdialog_busybox);
		} else if (postion == 3) {
			imageView.setImageResource(R.drawable.tempdialog_info);
		}
		return imageView;
	}
}
